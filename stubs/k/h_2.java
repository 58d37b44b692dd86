// Stand-in for AndroidX AlertDialog, obfuscated name (outside code): a title view, a list whose
// rows report their position to the click listener and close the dialog, and a negative button.
package k;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

import dialog.AlertParams;

/**
 * Builds a framework android.app.AlertDialog rather than an AppCompat dialog, so AppCompat theming
 * does not apply; f only holds the list view set here and the negative button looked up after
 * onCreate.
 */
public class h_2 extends AlertDialog {
    public final f_2 f = new f_2();

    public h_2(final AlertParams params) {
        super(params.context);
        if (params.customTitleView != null) {
            setCustomTitle(params.customTitleView);
        } else if (params.title != null) {
            setTitle(params.title);
        }
        if (params.adapter != null) {
            AlertController$RecycleListView list = new AlertController$RecycleListView(params.context);
            list.setAdapter(params.adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (params.onClickListener != null) params.onClickListener.onClick(h_2.this, position);
                    dismiss();
                }
            });
            f.e = list;
            setView(list);
        }
        if (params.negativeButtonText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        setCancelable(params.cancelable);
        setOnCancelListener(params.onCancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f.k = getButton(DialogInterface.BUTTON_NEGATIVE);
    }
}
