/*
 * Stand-in for the Google Maps SDK (renderer), which runs only with the Google Play services app
 * that this machine lacks. Only the members the app calls; the project README names it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
