/*
 * Click handler for dialog buttons whose action depends on mode: modes 0 and 1 play the activity's
 * fadeAnimation on the clicked view and dismiss the dialog, and any other mode opens
 * MapMainActivity from the activity and then dismisses the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.MapMainActivity;

public final class DialogButtonListener implements View.OnClickListener
{
   public final Dialog dialog;
   public final int mode;

   public final DigitalMainActivity activity;

   public DialogButtonListener(DigitalMainActivity activity, Dialog dialog, int mode)
   {
      this.mode = mode;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v)
   {
      switch(mode)
      {
         case 0:
            v.startAnimation(activity.fadeAnimation);
            dialog.dismiss();
            break;
         case 1:
            v.startAnimation(activity.fadeAnimation);
            dialog.dismiss();
            break;
         default:
         {
            // The activity serves as the Context for building and starting the Intent.
            Context c = activity;
            c.startActivity(new Intent(c, MapMainActivity.class));
            dialog.dismiss();
            break;
         }
      }
   }
}
