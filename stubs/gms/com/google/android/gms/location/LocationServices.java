/*
 * Stand-in for the fused location provider, which runs only with the Google Play services app that
 * this machine lacks: it answers from Android's LocationManager. The project README names it.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
