/*
 * Routes a dialog item click by mode. In mode 0, item 0 starts a fresh autocomplete search in
 * SearchActivity with an empty query. Any later item picks an entry from the SensorSample list
 * held in second and returns its first and second values and its label as the destination. Any
 * other mode forwards the dialog, item and Uri to v0_2.b.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.net.Uri;

import app.navigation.SensorSample;

import com.applovin.impl.v0_2;
import com.demo.carhudspeedometer.activity.SearchActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public ChoiceClickListener(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object obj1 = this.first;
        Object obj2 = this.second;

        switch (this.mode) {
            case 0:
                // Items are offset by one because index 0 is the search entry; for example which=3
                // reads list element 2.
                if (which == 0) {
                    ((SearchActivity) obj1).launchAutocomplete("");
                } else {
                    LatLng placeLatLng = new LatLng(((SensorSample) ((ArrayList) obj2).get(which - 1)).first, ((SensorSample) ((ArrayList) obj2).get(which - 1)).second);
                    ((SearchActivity) obj1).returnDestination(placeLatLng.latitude, placeLatLng.longitude, ((SensorSample) ((ArrayList) obj2).get(which - 1)).label);
                }
                break;

            default:
                v0_2.b((v0_2) obj1, (Uri) obj2, dialog, which);
                break;
        }
    }
}
