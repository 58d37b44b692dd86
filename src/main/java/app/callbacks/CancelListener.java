/*
 * When a SearchActivity dialog is cancelled, the activity finishes with result code 0, the same
 * outcome as ClickListener kind 0 and PlaceSearchCallback failures.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import com.demo.carhudspeedometer.activity.SearchActivity;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final SearchActivity activity;

    public CancelListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Activity activity = this.activity;
        activity.setResult(0);
        activity.finish();
    }
}
