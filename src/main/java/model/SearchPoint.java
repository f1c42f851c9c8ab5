/*
 * One point of LocationSearchTask's reverse-geocoding sweep: where to look and how many addresses
 * to ask for there.
 */
package model;

public final class SearchPoint {
    public final Double latitude;
    public final Double longitude;
    public final Integer maxResults;

    public SearchPoint(double latitude, double longitude, int maxResults) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.maxResults = maxResults;
    }
}
