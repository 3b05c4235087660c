/*
 * Stand-in for the Google Maps SDK (renderer), which runs only with the Google Play services app
 * that this machine lacks. Only the members the app calls; the project README names it.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
