// Stand-in for Play services' GoogleApi.Settings.DEFAULT_SETTINGS under the name settings.ChannelClock.
package settings;

public final class ChannelClock {
    public static final ChannelClock instance = new ChannelClock();

    private ChannelClock() {}
}
