// Stands in for Play services' com.google.android.gms.common.api.Api (Wearable.API) under the name the phone code uses.
package api;

public final class ShortcutHost {
    public final String name;

    public ShortcutHost(String name) {
        this.name = name;
    }
}
