/*
 * Checks the path of the device location from HomeActivity to the backend. Home reads the last
 * known GPS fix only after the location permissions are granted and keeps the latitude and
 * longitude in preferences. The next login sends them, and the test reads them back from the test
 * backend's user record by reflection.
 */
package com.daldarix.app.logic;

import static com.daldarix.app.live.LiveRoomSupport.field;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.daldarix.app.TestSupport;
import com.daldarix.app.preference.PrefUtil;
import com.daldarix.app.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Map;

public class ApiLogicTest extends TestSupport {

    @Test
    public void homeAsksForTheLocationOnceGrantedAndALoginSendsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.5);
        // The GPS provider is enabled and given a fixed last-known location, 30.25 and 120.5, for
        // Home to read.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        login("13800000001", "123456");

        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("not granted: no fix is read", "", PrefUtil.getString("header_latitude", ""));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A fresh Home after the grant; the fix is read asynchronously, hence the wait below.
        Robolectric.buildActivity(HomeActivity.class).setup();
        await("the fix to be kept", () -> "30.25".equals(PrefUtil.getString("header_latitude", "")));
        assertEquals("120.5", PrefUtil.getString("header_longitude", ""));

        // the next login sends it (POST account/setLocation)
        login("13800000001", "123456");
        // Reflection into the backend's api.users map, keyed by uid 10001, finds the record the
        // location is sent to.
        Object account = ((Map<?, ?>) field(field(backend(), "api"), "users")).get(10001L);
        // The backend keeps the values as strings, so "30.25" is compared as text.
        await("the location sent", () -> "30.25".equals(field(account, "latitude")));
        assertEquals("120.5", field(account, "longitude"));
    }
}
