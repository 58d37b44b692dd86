/*
 * At process start, opens the private preferences file named after the package and publishes it
 * statically.
 */
package com.demo.carhudspeedometer.ads;

import android.app.Application;
import android.content.SharedPreferences;

public class MyApplication extends Application {

    public static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }
}
