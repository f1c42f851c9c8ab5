// Stands in for Play services' GoogleApi.Settings (DEFAULT_SETTINGS) under the name the phone bridge helper uses.
package channel;

public final class ChannelClock {
    public static final ChannelClock DEFAULT = new ChannelClock();

    private ChannelClock() {}
}
