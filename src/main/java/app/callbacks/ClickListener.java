/*
 * Handles a dialog button press; the action depends on kind, and target must match that kind. Kind
 * 0 expects a SearchActivity and closes it with result code 0. Kind 1 expects a u3_2 instance, and
 * any other kind expects a Uri; each is handed, with the dialog and the button index, to a static
 * helper in the AppLovin impl package.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import com.applovin.impl.u3_2;
import com.demo.carhudspeedometer.activity.SearchActivity;

public final class ClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // A target of the wrong type for its kind throws ClassCastException at this cast.
                Activity activity = (SearchActivity) this.target;
                activity.setResult(0);
                activity.finish();
                break;
            case 1:
                u3_2.a((u3_2) this.target, dialogInterface, which);
                break;
            default:
                com.applovin.impl.v0_2.d((Uri) this.target, dialogInterface, which);
                break;
        }
    }
}
