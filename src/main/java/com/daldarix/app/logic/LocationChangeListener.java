/*
 * Forwards each location update from the Android location service to ApiLogic.recordLocation, and
 * takes no action on status or provider changes.
 */
package com.daldarix.app.logic;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class LocationChangeListener implements LocationListener {
    final ApiLogic logic;

    LocationChangeListener(ApiLogic logic) {
        this.logic = logic;
    }

    /**
     * Every update from requestLocationUpdates overwrites the stored location.
     */
    @Override
    public void onLocationChanged(Location location) {
        logic.recordLocation(location);
    }

    /**
     * Status and provider changes are not handled, so the last recorded location stays as it was.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
