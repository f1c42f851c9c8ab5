/*
 * Waits for a location update and, once one arrives with finite latitude and longitude, hands it
 * to LocationPlugin.finishWithLocation together with the provider cache, entry list, location
 * manager and result callback it was built with. Provider and status callbacks only validate their
 * arguments; nothing else in the listener reacts to them.
 */
package app.assist3;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.ArrayList;

import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SingleLocationListener implements LocationListener {
    /**
     * All four fields are passed unchanged to finishWithLocation; this listener never reads or
     * modifies them itself.
     */
    public final Ref.BooleanRef cache;
    public final ArrayList entries;
    public final LocationManager locationManager;
    public final MethodChannel.Result callback;

    public SingleLocationListener(Ref.BooleanRef locationProvider, ArrayList arrayList, LocationManager locationManager, MethodChannel.Result methodResult) {
        this.cache = locationProvider;
        this.entries = arrayList;
        this.locationManager = locationManager;
        this.callback = methodResult;
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Only finite coordinates are accepted (NaN and infinity are skipped).
        double latitude = location.getLatitude();
        // An update with a non-finite coordinate returns before finishWithLocation, so that update
        // delivers nothing and a later update can still be used.
        if (!(Math.abs(latitude) <= Double.MAX_VALUE)) {
            return;
        }
        double longitude = location.getLongitude();
        if (!(Math.abs(longitude) <= Double.MAX_VALUE)) {
            return;
        }
        LocationPlugin.finishWithLocation(this.cache, this.entries, this.locationManager, this.callback, location);
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
