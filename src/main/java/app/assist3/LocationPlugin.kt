/*
 * Serves location requests that arrive over a Flutter method channel: handleCall dispatches on the
 * method name, replies through the given Result, and returns false for names it does not handle.
 * One-shot fixes register listeners on the network and GPS providers on the main looper and race
 * them against a timeout posted on the main-thread handler. A shared BooleanRef lets only the
 * first finisher reply and unregister the listeners. Cached fixes are filtered by age and accuracy
 * in the companion helpers, and place search and reverse geocoding run on a background thread.
 */
package app.assist3

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LocationPlugin(context: Context) {
    /**
     * Keeping the application context rather than the caller's context avoids holding an Activity
     * for the plugin's lifetime.
     */
    @JvmField
    val context: Context = context.applicationContext
    /**
     * Timeouts are posted here; stopUpdates and finishAndReply remove only the one-shot request's
     * own timeout, so a pending locationForPicker timeout still runs.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single thread runs place searches and reverse geocodes one at a time, in arrival order.
     */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Set only while a locationRequestOnce call is pending.
     */
    var locationManager: LocationManager? = null
    val listeners = mutableListOf<LocationListener>()
    /** The pending locationRequestOnce's timeout; run early, it answers that call null once. */
    var pendingTimeout: Runnable? = null

    /**
     * Cancels a pending locationRequestOnce by removing its listeners and timeout, answering its
     * Result null. A failure on one removal is ignored so the rest are still removed.
     */
    fun stopUpdates() {
        pendingTimeout?.run()
        val lm = locationManager
        if (lm != null) {
            for (listener in listeners) {
                try { lm.removeUpdates(listener) } catch (_: Exception) {}
            }
        }
        locationManager = null
        listeners.clear()
        pendingTimeout = null
    }

    fun handleCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "locationRequestOnce" -> {
                // A new one-shot request first tears down the previous one, so at most one set of
                // plugin listeners is active.
                stopUpdates()
                val lm: LocationManager = try {
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                } catch (_: Exception) { result.success(null); return true }

                // Only enabled providers count, and a failed lookup becomes an empty list, which
                // leads to a null reply below.
                val list = try { lm.getProviders(true) } catch (_: Exception) { emptyList() }
                val p = buildList {
                    if (list.contains(LocationManager.NETWORK_PROVIDER)) add(LocationManager.NETWORK_PROVIDER)
                    if (list.contains(LocationManager.GPS_PROVIDER)) add(LocationManager.GPS_PROVIDER)
                }

                // With neither provider enabled, the call answers null at once instead of waiting
                // for the timeout.
                if (p.isEmpty()) { result.success(null); return true }

                // The timeout and every listener get this same flag, listener list and Result, so
                // they share one completion state.
                val provider = Ref.BooleanRef()
                val sl = ArrayList<LocationListener>()
                for (item in p) {
                    val l: LocationListener = LocationMapListener(this, provider, sl, lm, result)
                    sl.add(l)
                    // A failed request for one provider is ignored, and the other provider or the
                    // timeout still completes the call.
                    try { lm.requestLocationUpdates(item, 0, 0F, l, Looper.getMainLooper()) } catch (_: Exception) {}
                }
                locationManager = lm
                listeners.clear()
                listeners.addAll(sl)
                // After 5 s the call completes with null data. finishAndReply removes this
                // timeout, so an earlier finish through it cancels it.
                handler.postDelayed(Runnable { finishAndReply(provider, this, sl, lm, result, null) }.also { pendingTimeout = it }, 5000)
                return true
            }
            "locationForPicker" -> {
                val lm: LocationManager = try {
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                } catch (_: Exception) { result.success(null); return true }

                // A cached fix up to 15 minutes old (900,000 ms) answers at once without starting
                // any provider.
                val last = findLastKnownLocation(lm, 15 * 60 * 1000L)
                if (last != null) {
                    result.success(toLocationMap(last))
                    return true
                }

                val list = try { lm.getProviders(true) } catch (_: Exception) { emptyList() }
                val p = buildList {
                    if (list.contains(LocationManager.NETWORK_PROVIDER)) add(LocationManager.NETWORK_PROVIDER)
                    if (list.contains(LocationManager.GPS_PROVIDER)) add(LocationManager.GPS_PROVIDER)
                }

                // When no provider is enabled, a cached fix up to six hours old is still accepted
                // before answering null.
                if (p.isEmpty()) {
                    val fallback = findLastKnownLocation(lm, 6 * 60 * 60 * 1000L)
                    result.success(if (fallback != null) toLocationMap(fallback) else null)
                    return true
                }

                val provider = Ref.BooleanRef()
                val sl = ArrayList<LocationListener>()
                for (item in p) {
                    val l = SingleLocationListener(provider, sl, lm, result)
                    sl.add(l)
                    try { lm.requestLocationUpdates(item, 0, 0F, l, Looper.getMainLooper()) } catch (_: Exception) {}
                }
                // After 3.2 s the call finishes with no live fix, so finishWithLocation falls back
                // to a six-hour cached fix. If a reply already went out, the flag makes this a
                // no-op.
                handler.postDelayed({ finishWithLocation(provider, sl, lm, result, null) }, 3200)
                return true
            }
            "locationLastKnown" -> {
                val lm: LocationManager? = try {
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                } catch (_: Exception) { null }

                var bestLoc: Location? = null
                try {
                    if (lm != null) {
                        val manager: LocationManager = lm
                        // Each provider is read only if enabled, and among the fixes passing
                        // isRecentAccurate the newest by time wins.
                        val providers = listOf(
                            android.location.LocationManager.GPS_PROVIDER,
                            android.location.LocationManager.NETWORK_PROVIDER,
                            "passive"
                        )
                        for (p in providers) {
                            if (!manager.isProviderEnabled(p)) continue
                            val loc = try { manager.getLastKnownLocation(p) } catch (_: SecurityException) { null }
                            if (loc != null && isRecentAccurate(loc)) {
                                // The strict comparison means equal times keep the provider
                                // earlier in this list.
                                if (bestLoc == null || loc.time > bestLoc.time) {
                                    bestLoc = loc
                                }
                            }
                        }
                    }
                } catch (_: Exception) {}
                if (bestLoc != null) {
                    result.success(toLocationMap(bestLoc))
                } else {
                    result.success(null)
                }
                return true
            }
            "nearbyPlaces" -> {
                // Missing coordinates default to 0.0.
                val lat = call.argument<Double>("lat") ?: 0.0
                val lng = call.argument<Double>("lng") ?: 0.0
                val query = call.argument<String>("query")?.trim() ?: ""

                try {
                    // If the executor rejects the task, the caller still gets an empty list rather
                    // than no reply.
                    executor.execute { LocationSearchTask(this, query, lat, lng, result).run() }
                } catch (_: Exception) {
                    try { result.success(emptyList<Any>()) } catch (_: Exception) {}
                }
                return true
            }
            "reverseGeocode" -> {
                val lat = call.argument<Double>("lat") ?: 0.0
                val lng = call.argument<Double>("lng") ?: 0.0

                try {
                    executor.execute { ReverseGeocodeTask(this, lat, lng, result).run() }
                } catch (_: Exception) {
                    try { result.success(null) } catch (_: Exception) {}
                }
                return true
            }
        }
        // Unknown method names return false, and no reply is sent for them.
        return false
    }

    companion object {
        /**
         * Adds a place map unless the name is blank, shorter than two characters, only digits, or
         * already seen. For example, "12" and "A" are dropped, and a second "Cafe" is ignored even
         * with another address.
         */
        @JvmStatic
        fun addPlace(
            seen: MutableSet<String>,
            userLat: Double,
            userLng: Double,
            list: MutableList<Map<String, Any?>>,
            name: String?,
            address: String?,
            lat: Double,
            lng: Double,
            category: String?
        ) {
            val trimmedName = name?.trim()?.toString()
            if (trimmedName.isNullOrEmpty()) return
            if (trimmedName.length < 2) return
            // Drop names that consist only of digits
            if ("^\\d+$".toRegex().matches(trimmedName)) return
            // Deduplicate by exact name, keeping the first one seen
            if (!seen.add(trimmedName)) return
            // Distance stays 0 when the user position is unknown
            val distArr = FloatArray(1)
            // A user position of exactly 0.0, 0.0 counts as unknown, so the distance stays 0.0.
            if (userLat != 0.0 || userLng != 0.0) {
                Location.distanceBetween(userLat, userLng, lat, lng, distArr)
            }
            // A null address becomes an empty string, while category may stay null.
            val addr = address?.trim()?.toString() ?: ""
            list.add(mapOf(
                "name" to trimmedName,
                "address" to addr,
                "lat" to lat,
                "lng" to lng,
                "distanceMeters" to distArr[0].toDouble(),
                "category" to category
            ))
        }

        // Accurate to within 500 m and no older than two minutes
        @JvmStatic
        fun isRecentAccurate(loc: Location): Boolean {
            val hasAccuracy = loc.hasAccuracy()
            val accuracy = loc.accuracy
            val ts = loc.elapsedRealtimeNanos
            val nowTs = SystemClock.elapsedRealtimeNanos()
            val nowWall = System.currentTimeMillis()
            // Age comes from the monotonic elapsed-realtime clock, converted from ns to ms, when
            // the fix has it, and from wall-clock time otherwise. For example, a fix 90 s old
            // gives 90,000 ms, within the 120,000 ms limit, while a missing or zero accuracy
            // fails.
            return hasAccuracy && accuracy > 0F && accuracy <= 500F &&
                ((if (ts > 0L) (nowTs - ts) / 1_000_000 else (nowWall - loc.time)) <= 2 * 60 * 1000)
        }

        /**
         * Unlike isRecentAccurate, this ignores whether providers are enabled and measures age by
         * wall clock only. It rejects only fixes reporting worse than 2,500 m, so a fix with no
         * accuracy passes, and it returns the newest remaining fix or null.
         */
        fun findLastKnownLocation(lm: LocationManager, maxAgeMs: Long): Location? {
            var best: Location? = null
            val providers = listOf(
                LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER
            )
            val now = System.currentTimeMillis()
            for (p in providers) {
                val loc = try { lm.getLastKnownLocation(p) } catch (e: Exception) { null }
                if (loc != null) {
                    val age = now - loc.time
                    if (age <= maxAgeMs) {
                        // For example, a 3,000 m network fix is skipped even when it is the only
                        // candidate.
                        if (loc.hasAccuracy() && loc.accuracy > 2500f) continue
                        if (best == null || loc.time > best!!.time) best = loc
                    }
                }
            }
            return best
        }

        private fun toLocationMap(loc: Location): Map<String, Any?> {
            return mapOf(
                "lat" to loc.latitude, "lng" to loc.longitude,
                "accuracy" to loc.accuracy, "time" to loc.time
            )
        }

        /**
         * Completes a locationForPicker call once, since later calls see the flag and return. A
         * null location triggers the six-hour cached fallback before the reply.
         */
        @JvmStatic
        fun finishWithLocation(
            provider: Ref.BooleanRef,
            listeners: ArrayList<LocationListener>,
            lm: LocationManager,
            result: MethodChannel.Result,
            location: Location?
        ) {
            if (provider.element) return
            provider.element = true
            for (l in listeners) { try { lm.removeUpdates(l) } catch (_: Exception) {} }
            val loc = location ?: findLastKnownLocation(lm, 6 * 60 * 60 * 1000L)
            try {
                result.success(loc?.let { toLocationMap(it) })
            } catch (_: Exception) {}
        }

        /**
         * Completes a locationRequestOnce call once, replying with data as given, which is null
         * when reached from the timeout.
         */
        @JvmStatic
        fun finishAndReply(
            provider: Ref.BooleanRef,
            plugin: LocationPlugin,
            listeners: ArrayList<LocationListener>,
            lm: LocationManager,
            result: MethodChannel.Result,
            data: Map<String, Any?>?
        ) {
            if (provider.element) return
            provider.element = true
            // This removes the pending 5 s timeout.
            plugin.pendingTimeout?.let { plugin.handler.removeCallbacks(it) }
            for (l in listeners) { try { lm.removeUpdates(l) } catch (_: Exception) {} }
            // Plugin state is cleared only while it still refers to this request's manager.
            if (plugin.locationManager === lm) {
                plugin.listeners.clear()
                plugin.locationManager = null
            }
            try { result.success(data) } catch (_: Exception) {}
        }
    }
}
