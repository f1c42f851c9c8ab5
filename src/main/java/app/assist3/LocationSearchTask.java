/*
 * Turns either a typed query or a bare coordinate into a list of place entries and always hands
 * that list to the callback through the host's handler. A non-empty query runs a forward name
 * search, bounded to a box around the coordinate when one is given. An empty query with a
 * coordinate runs reverse lookups at the point and four neighbours. Each lookup's addresses become
 * tagged entries through LocationPlugin.addPlace, which every call feeds with the same results
 * list and seen set. Whatever has been collected is sorted and posted, even when the geocoder
 * throws.
 */
package app.assist3;

import android.location.Address;
import android.location.Geocoder;

import app.tasks.TaskRunnable;
import io.flutter.plugin.common.MethodChannel;
import math.AudioMath;
import model.SearchPoint;
import collections.ArrayUtils;
import collections.ByteStrings;
import collections.CollectionUtils;
import collections.SortUtils;
import collections.EmptyList;
import comparators.AddressComparator;
import text.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Geocodes a free-text query, or the surroundings of a coordinate, and posts the found places to the callback.
 */
public final class LocationSearchTask implements Runnable {

    /**
     * Supplies the context for the Geocoder and the handler that delivers results back to the
     * callback.
     */
    public final LocationPlugin host;
    /**
     * Its emptiness alone picks the mode: any non-empty text means a name search, and empty text
     * means a coordinate lookup.
     */
    public final String query;
    public final double latitude;
    /**
     * Together with latitude, the value 0.0 for both means no coordinate was given, so an
     * unbounded name search is used, or nothing is searched when the query is empty too.
     */
    public final double longitude;
    public final MethodChannel.Result callback;

    public LocationSearchTask(LocationPlugin host, String query, double latitude, double longitude,
                       MethodChannel.Result callback) {
        this.host = host;
        this.query = query;
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    @Override
    /** Runs geocoder lookup for free-text queries, detected POIs, street candidates, address strings, and district candidates. */
    public void run() {
        LocationPlugin source = host;
        String query = this.query;
        double latitude = this.latitude;
        double longitude = this.longitude;
        // These two collections live for the whole run; every addPlace call appends to results and
        // gets the same seen set, across all points and all kinds of entry.
        List<Map<String, Object>> results = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        try {
            // Without a geocoder backend, an empty list is posted at once under the same code 10
            // as a normal finish, so the callback always gets exactly one reply.
            if (!Geocoder.isPresent()) {
                source.handler.post(new TaskRunnable(callback, 10, results));
                return;
            }

            Locale locale = Locale.getDefault();
            Geocoder geocoder = new Geocoder(source.context, locale);

            if (query.length() > 0) {
                List<Address> addresses;
                // Both coordinates must be exactly 0.0 to skip the box; a point on the equator or
                // the prime meridian alone still gets a bounded search.
                if (latitude == 0.0 && longitude == 0.0) {
                    addresses = geocoder.getFromLocationName(query, 10);
                } else {
                    // The box is ±0.15 degrees around the point, with edges limited to ±89.9 and
                    // ±179.9. For 40.0, 116.0 it spans 39.85 to 40.15 and 115.85 to 116.15, and
                    // this search asks for up to 12 matches instead of 10.
                    double degreeRange = 0.15;
                    double minLat = AudioMath.clamp(latitude - degreeRange, -89.9, 89.9);
                    double minLng = AudioMath.clamp(longitude - degreeRange, -179.9, 179.9);
                    double maxLat = AudioMath.clamp(latitude + degreeRange, -89.9, 89.9);
                    double maxLng = AudioMath.clamp(longitude + degreeRange, -179.9, 179.9);
                    addresses = geocoder.getFromLocationName(query, 12, minLat, minLng, maxLat, maxLng);
                }
                // A null reply is treated as no matches, so the loop simply does not run.
                if (addresses == null) {
                    addresses = EmptyList.INSTANCE;
                }
                for (Address address : addresses) {
                    // A match without a position falls back to the origin coordinate, which in the
                    // unbounded case is 0.0, 0.0.
                    double resultLatitude = address.hasLatitude() ? address.getLatitude() : latitude;
                    double resultLongitude = address.hasLongitude() ? address.getLongitude() : longitude;
                    // The first address line becomes the subtitle once the country and postal code
                    // are removed and it is trimmed; it stays null when the address has no line.
                    String label = address.getAddressLine(0);
                    if (label != null) {
                        String country = address.getCountryName();
                        if (country == null) {
                            country = "";
                        }
                        label = StringUtil.replace(label, country, "");
                        String postalCode = address.getPostalCode();
                        if (postalCode == null) {
                            postalCode = "";
                        }
                        label = StringUtil.trim(StringUtil.replace(label, postalCode, "")).toString();
                    }
                    String feature;
                    String streetName = address.getFeatureName();
                    if (streetName != null) {
                        // A feature name made only of digits, such as "42", is discarded so that a
                        // bare house number never becomes the title.
                        Pattern digitsPattern = java.util.regex.Pattern.compile("^\\d+$");
                        boolean digitsOnly = digitsPattern.matcher(streetName).matches();
                        if (digitsOnly) {
                            streetName = null;
                        }
                        feature = streetName;
                    } else {
                        feature = null;
                    }
                    // Title fallback order: usable feature name, then premises, then thoroughfare,
                    // then the cleaned label, which may itself be null.
                    String title = feature != null ? feature
                            : address.getPremises() != null ? address.getPremises()
                                : address.getThoroughfare() != null ? address.getThoroughfare() : label;
                    LocationPlugin.addPlace(seen, latitude, longitude, results, title, label, resultLatitude, resultLongitude, "search");
                }
            } else if (latitude != 0.0 || longitude != 0.0) {  // 经纬度地址解析
                // The centre asks for up to 10 addresses, and four neighbours offset by ±0.0009 in
                // latitude and ±0.0011 in longitude ask for 4 each, so at most 26 addresses are
                // examined.
                List<SearchPoint> points = CollectionUtils.toList(
                        new SearchPoint[]{
                                new SearchPoint(latitude, longitude, 10),
                                new SearchPoint(latitude + 9.0E-4, longitude, 4),
                                new SearchPoint(latitude - 9.0E-4, longitude, 4),
                                new SearchPoint(latitude, longitude + 0.0011, 4),
                                new SearchPoint(latitude, longitude - 0.0011, 4)
                        });
                for (SearchPoint point : points) {
                    double searchLatitude = point.latitude.doubleValue();
                    double searchLongitude = point.longitude.doubleValue();
                    int maxResults = point.maxResults.intValue();
                    List<Address> addresses = null;
                    // A failure at one point is swallowed here so that the remaining points are
                    // still queried.
                    try {
                        addresses = geocoder.getFromLocation(searchLatitude, searchLongitude, maxResults);
                    } catch (Exception ignored) {
                    }
                    if (addresses != null) {
                        for (Address address : addresses) {
                            double resultLatitude = address.hasLatitude() ? address.getLatitude() : searchLatitude;
                            double resultLongitude = address.hasLongitude() ? address.getLongitude() : searchLongitude;
                            String locality = address.getLocality();
                            // Blank locality and sub-locality values are turned into null so that
                            // filterNotNull drops them from the joined area.
                            if (locality != null && !StringUtil.isBlank(locality)) {
                                // keep it
                            } else {
                                locality = null;
                            }
                            String subLocality = address.getSubLocality();
                            if (subLocality != null && !StringUtil.isBlank(subLocality)) {
                            } else {
                                subLocality = null;
                            }
                                // Locality and sub-locality, with duplicates removed, are joined
                                // with " · "; for example "A" and "B" give "A · B", while "A" and
                                // "A" give just "A".
                                String area = ByteStrings.join(ByteStrings.distinct(ArrayUtils.filterNotNull(new String[]{locality, subLocality})), " \u00B7 ", null, null, null, 62);
                                String thoroughfare = address.getThoroughfare();
                                if (thoroughfare != null && !StringUtil.isBlank(thoroughfare)) {
                                } else {
                                    thoroughfare = null;
                                }
                                String subThoroughfare = address.getSubThoroughfare();
                                if (subThoroughfare != null && !StringUtil.isBlank(subThoroughfare)) {
                                } else {
                                    subThoroughfare = null;
                                }
                                // Thoroughfare and number are joined with no separator, which
                                // suits forms like "中山路" plus "5号" giving "中山路5号".
                                String street = ByteStrings.join(ArrayUtils.filterNotNull(new String[]{thoroughfare, subThoroughfare}), "", null, null, null, 62);
                                // The details line also has the admin area removed, unlike the
                                // label in the name search, then it is trimmed.
                                String details = address.getAddressLine(0);
                                if (details != null) {
                                    String country = address.getCountryName();
                                    if (country == null) {
                                        country = "";
                                    }
                                    details = StringUtil.replace(details, country, "");
                                    String admin = address.getAdminArea();
                                    if (admin == null) {
                                        admin = "";
                                    }
                                    details = StringUtil.replace(details, admin, "");
                                    String postalCode = address.getPostalCode();
                                    if (postalCode == null) {
                                        postalCode = "";
                                    }
                                    details = StringUtil.trim(StringUtil.replace(details, postalCode, "")).toString();
                                }
                                // The POI title is premises, else the feature name, unless that
                                // name is only digits and dashes with an optional trailing 号, such
                                // as "12-3" or "12号", or just repeats the sub-locality or
                                // locality.
                                String title = address.getPremises();
                                if (title != null && !StringUtil.isBlank(title)) {
                                } else {
                                    title = address.getFeatureName();
                                    if (title != null && !StringUtil.isBlank(title)) {
                                        Pattern numberPattern = Pattern.compile("^[0-9\\-]+号?$");
                                        Matcher m = numberPattern.matcher(title);
                                        boolean digitOnly = m.matches();
                                        if (digitOnly || title.equals(address.getSubLocality()) || title.equals(address.getLocality())) {
                                            title = null;
                                        }
                                    } else {
                                        title = null;
                                    }
                                }
                                if (title != null) {
                                    // The POI subtitle is sub-locality plus street, joined by a
                                    // space; when both are missing it falls back to the area.
                                    String poiAddress = ByteStrings.join(ArrayUtils.filterNotNull(new String[]{address.getSubLocality(), !StringUtil.isBlank(street) ? street : null}), " ", null, null, null, 62);
                                    if (StringUtil.isBlank(poiAddress)) {
                                        poiAddress = area;
                                    }
                                    LocationPlugin.addPlace(seen, latitude, longitude, results, title, poiAddress, resultLatitude, resultLongitude, "poi");
                                }
                                if (!StringUtil.isBlank(street)) {
                                    String displayStreet = street;
                                    String subLocality1 = address.getSubLocality();
                                    if (subLocality1 != null && !StringUtil.isBlank(subLocality1)) {
                                        String subLocality2 = address.getSubLocality();
                                        // The sub-locality is put in front of the street, as in "X
                                        // · Y Road", unless the street text already contains it.
                                        boolean has = StringUtil.contains(street, subLocality2, false);
                                        if (!has) {
                                            displayStreet = address.getSubLocality() + " \u00B7 " + street;
                                        }
                                    }
                                    LocationPlugin.addPlace(seen, latitude, longitude, results, displayStreet, area, resultLatitude, resultLongitude, "street");
                                }
                                // Details shorter than 4 characters are skipped as too thin to be
                                // a useful address entry.
                                if (details != null && !StringUtil.isBlank(details) && details.length() >= 4) {
                                    LocationPlugin.addPlace(seen, latitude, longitude, results, details, area, resultLatitude, resultLongitude, "address");
                                }
                                // Each address can thus yield up to four entries, tagged poi,
                                // street, address and district; the district entry carries the
                                // admin area as its subtitle.
                                if (!StringUtil.isBlank(area)) {
                                LocationPlugin.addPlace(seen, latitude, longitude, results, area, address.getAdminArea(), resultLatitude, resultLongitude, "district");
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Sorting runs with AddressComparator(1) only when there are at least two entries to
        // order.
        if (results.size() > 1) {
            SortUtils.sortWith(results, new AddressComparator(1));
        }
        // This is reached after success and after any caught exception alike, so partial results
        // gathered before a failure are still delivered.
        source.handler.post(new TaskRunnable(callback, 10, results));
    }
}
