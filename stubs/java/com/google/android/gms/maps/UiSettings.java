/*
 * Stand-in for the Google Maps Android API (play-services-maps). The only served build of it is
 * based on AndroidX, so it cannot sit in this support-library app, and it draws nothing without
 * Google Play services on the device. This keeps just the members the app calls: a map that holds
 * a camera position and reports each camera stop.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    /**
     * Nothing is drawn, so there are no zoom controls to show or hide.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
