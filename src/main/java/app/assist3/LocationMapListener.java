/*
 * Listens for location updates and, for an update that LocationPlugin.isRecentAccurate accepts,
 * packs it into a map and passes it to LocationPlugin.finishAndReply with the owning plugin,
 * provider cache, entry list, location manager and result callback. Updates that fail the check
 * are dropped without any reply. Provider and status callbacks do nothing beyond checking their
 * arguments.
 */
package app.assist3;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;
import collections.MapUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import pairs.KeyValue;

public final class LocationMapListener implements LocationListener {
    public final LocationPlugin owner;
    public final Ref.BooleanRef cache;
    public final ArrayList entries;
    public final LocationManager locationManager;
    public final MethodChannel.Result callback;

    public LocationMapListener(LocationPlugin locationPlugin, Ref.BooleanRef locationProvider, ArrayList arrayList, LocationManager locationManager, MethodChannel.Result methodResult) {
        this.owner = locationPlugin;
        this.cache = locationProvider;
        this.entries = arrayList;
        this.locationManager = locationManager;
        this.callback = methodResult;
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // The callback is only answered from finishAndReply, so an update rejected here sends no
        // reply at all.
        if (LocationPlugin.isRecentAccurate(location)) {
            // The reply map has the keys lat and lng in degrees, accuracy as the Float from
            // getAccuracy in meters, and time from getTime in milliseconds since the epoch; each
            // primitive is boxed so it can go into the map.
            KeyValue[] keyValueArr = new KeyValue[4];
            Double lat = location.getLatitude();
            keyValueArr[0] = new KeyValue("lat", lat);
            Double lng = location.getLongitude();
            keyValueArr[1] = new KeyValue("lng", lng);
            Float faccuracy = location.getAccuracy();
            keyValueArr[2] = new KeyValue("accuracy", faccuracy);
            Long time = location.getTime();
            keyValueArr[3] = new KeyValue("time", time);
            Map address = MapUtils.mapOfPairs(keyValueArr);
            LocationPlugin.finishAndReply(this.cache, this.owner, this.entries, this.locationManager, this.callback, address);
        }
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
