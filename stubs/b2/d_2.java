// Stands in for Play services' GoogleApi.Settings (c is DEFAULT_SETTINGS) of the watch's DataClient.
package b2;

public final class d_2 {
    public static final d_2 c = new d_2();

    private d_2() {
    }
}
