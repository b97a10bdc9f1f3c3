/*
 * Stand-in for the Google Maps Android API (play-services-maps). The only served build of it is
 * based on AndroidX, so it cannot sit in this support-library app, and it draws nothing without
 * Google Play services on the device. This keeps just the members the app calls: a map that holds
 * a camera position and reports each camera stop.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Map scale as on a web map: the world is 256 pixels wide at zoom 0 and twice as wide at each
 * further zoom level.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                return new CameraPosition(latLng, zoom);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                return new CameraPosition(from.target, zoom);
            }
        };
    }

    /**
     * Centres the bounds and zooms so that their larger span, in degrees, fills 256 pixels less the
     * padding on both sides.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                        bounds.northeast.longitude - bounds.southwest.longitude);
                double pixels = Math.max(1, 256 - 2 * padding);
                float zoom = span <= 0 ? 21 : (float) Math.min(21, Math.log(360 * pixels / (256 * span)) / Math.log(2));
                return new CameraPosition(bounds.getCenter(), Math.max(0, zoom));
            }
        };
    }

    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                double degreesPerPixel = 360 / (256 * Math.pow(2, from.zoom));
                return new CameraPosition(new LatLng(from.target.latitude - yPixel * degreesPerPixel,
                        from.target.longitude + xPixel * degreesPerPixel), from.zoom);
            }
        };
    }
}
