/*
 * Reverse-geocodes a tapped map position and shows the result on LocationActivity. onPreExecute
 * copies the LatLng into the activity's latitude and longitude fields, doInBackground reads those
 * fields to look up one address off the main thread, and onPostExecute writes the address, a short
 * locality and the coordinates into the activity's text views. Data passes between the steps
 * through those activity fields and this task's address and locality fields.
 */
package app.callbacks;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.view.View;

import com.demo.carhudspeedometer.activity.LocationActivity;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class GeocodeTask extends AsyncTask {
    public final LocationActivity activity;
    public final LatLng latLng;
    public String address;
    public String locality;

    public GeocodeTask(LocationActivity locationActivity, LatLng latLng) {
        this.address = "";
        this.locality = "";
        this.activity = locationActivity;
        this.latLng = latLng;
    }

    public final Object doInBackground(Object[] objArr) {
        LocationActivity locationActivity = this.activity;
        try {
            // Only the first result is requested; a null or empty list leaves both strings empty.
            List fromLocation = new Geocoder(locationActivity, Locale.getDefault()).getFromLocation(locationActivity.latitude, locationActivity.longitude, 1);
            if (fromLocation != null && fromLocation.size() != 0) {
                this.address = ((Address) fromLocation.get(0)).getAddressLine(0);
                String[] parts = this.address.split(",");
                // The locality is taken from the comma-split address: "A, B, C, D" gives " B, C",
                // trimmed to "B, C"; "A, B" gives "B"; an address with no comma is used as is.
                this.locality = parts.length >= 3 ? parts[1] + "," + parts[2] : parts.length == 2 ? parts[1] : parts[0];
                this.locality = this.locality.trim();
            }
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
        return null;
    }

    public final void onPostExecute(Object obj) {
        LocationActivity locationActivity = this.activity;
        // A coordinate of -1.0 counts as no position, so the texts are cleared and the loading bar
        // shown instead of results.
        if (locationActivity.latitude == -1.0d || locationActivity.longitude == -1.0d) {
            locationActivity.labelText.setText("");
            locationActivity.speedText.setText("");
            locationActivity.unitText.setText("");
            locationActivity.loadingBar.setVisibility(View.VISIBLE);
        } else {
            if (this.locality.isEmpty()) {
                locationActivity.labelText.setText(locationActivity.getResources().getString(2132017283));
            } else {
                locationActivity.labelText.setText(this.locality);
            }
            locationActivity.speedText.setText(this.address);
            locationActivity.unitText.setText(Location.convert(locationActivity.latitude, 0) + ", " + Location.convert(locationActivity.longitude, 0));
            locationActivity.loadingBar.setVisibility(View.GONE);
            locationActivity.findViewById(2131428295).setVisibility(View.VISIBLE);
            super.onPostExecute(obj);
        }
    }

    public final void onPreExecute() {
        LatLng latLng = this.latLng;
        // This runs on the main thread before doInBackground, so the background lookup reads the
        // coordinates set here.
        this.activity.latitude = latLng.latitude;
        this.activity.longitude = latLng.longitude;
        super.onPreExecute();
    }
}
