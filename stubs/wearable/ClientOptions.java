// Stands in for Play services' Wearable.WearableOptions (the default options) under the name the phone bridge helper uses.
package wearable;

public final class ClientOptions {
    public static final ClientOptions defaults = new ClientOptions();

    private ClientOptions() {}
}
