/*
 * Dialog button listener whose kind, fixed at construction, picks one of four actions on the
 * untyped target: read an activity field, store the pressed button index, run an action, or open a
 * support page.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.net.Uri;

import admenu.ActionRunnable;
import admenu.LinkOpener;
import admenu.SupportLinkTarget;
import adruntime.AdRuntime;

import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class ClickAction2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own cases, and any other value opens
     * the support page.
     */
    public final int kind;
    /**
     * Cast according to kind, so a target of the wrong type throws ClassCastException when the
     * button is clicked.
     */
    public final Object target;

    public ClickAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ((AlaramSpeedActivity) this.target).alarmSettings.getClass();
                return;
            // Records which button was pressed, as the button constant or list index that the
            // dialog passes in.
            case 1:
                ((AtomicInteger) this.target).set(which);
                return;
            case 2:
                ((ActionRunnable) this.target).perform();
                return;
            default:
                LinkOpener linkOpener = AdRuntime.instance.linkOpener;
                LinkOpener.open(((SupportLinkTarget) this.target).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
