/*
 * Looks up the single best address for a coordinate and posts one place name, or null, to the
 * callback through the host's handler under code 11. The name is the first non-blank value of
 * locality, sub-locality, sub-admin area and admin area, in that order; no geocoder, no address or
 * any exception yields null.
 */
package app.assist3;

import android.location.Address;
import android.location.Geocoder;

import app.tasks.TaskRunnable;
import io.flutter.plugin.common.MethodChannel;
import collections.ByteStrings;
import kotlin.jvm.internal.Ref;
import text.StringUtil;

import java.util.List;
import java.util.Locale;

/**
 * Converts coordinates to a readable locality name.
 */
public final class ReverseGeocodeTask implements Runnable {

    /**
     * Provides the context for the Geocoder and the handler on which the result is posted.
     */
    public final LocationPlugin host;
    public final double latitude;
    public final double longitude;
    public final MethodChannel.Result callback;

    public ReverseGeocodeTask(LocationPlugin host, double latitude, double longitude, MethodChannel.Result callback) {
        this.host = host;
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    @Override
    /** Reverse geocodes coordinates and posts the first non-blank locality/subLocality/subAdminArea/adminArea name. */
    public void run() {
        LocationPlugin source = host;
        double latitude = this.latitude;
        double longitude = this.longitude;
        // The holder's element starts unset and is only assigned inside the try, so without a
        // geocoder backend it is posted as created.
        Ref.ObjectRef value = new Ref.ObjectRef();
        try {
            if (Geocoder.isPresent()) {
                Geocoder geocoder = new Geocoder(source.context, Locale.getDefault());
                // Only one address is requested, since just the first one is used.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                Address address = addresses != null ? (Address) ByteStrings.firstOrNull(addresses) : null;
                String result = null;
                if (address != null) {
                    String locality = address.getLocality();
                    if (locality != null) {
                        String candidate = locality;
                        // A locality made only of blanks is discarded here, so the next field in
                        // the chain is tried.
                        boolean hasText = StringUtil.isBlank(candidate);
                        if (hasText) {
                            candidate = null;
                        }
                        if (candidate != null) {
                            result = candidate;
                        }
                    }
                }
                // Each later field is consulted only while nothing has been chosen yet. For
                // example, a blank locality, no sub-locality and a sub-admin area "X" give "X".
                if (result == null && address != null) {
                    String subLocality = address.getSubLocality();
                    if (subLocality != null && !StringUtil.isBlank(subLocality)) {
                        result = subLocality;
                    }
                }
                if (result == null && address != null) {
                    String adminArea = address.getSubAdminArea();
                    if (adminArea != null && !StringUtil.isBlank(adminArea)) {
                        result = adminArea;
                    }
                }
                if (result == null && address != null) {
                    String admin = address.getAdminArea();
                    if (admin != null && !StringUtil.isBlank(admin)) {
                        result = admin;
                    }
                }
                value.element = result;
            }
        } catch (Exception ignored) {
            // Any geocoder failure clears the holder, so the callback sees null rather than a
            // partial value.
            value.element = null;
        }
        // Exactly one post happens per run, whether a name was found, none was found or the lookup
        // failed.
        source.handler.post(new TaskRunnable(callback, 11, value));
    }
}
