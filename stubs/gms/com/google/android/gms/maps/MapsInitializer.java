/*
 * Stand-in for the Google Maps SDK (renderer), which runs only with the Google Play services app
 * that this machine lacks. Only the members the app calls; the project README names it.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    /** Nothing to set up in the stand-in; 0 is success. */
    public static int initialize(Context context) {
        return 0;
    }
}
