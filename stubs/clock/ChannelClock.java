// Stand-in for Play services' GoogleApi.Settings.DEFAULT_SETTINGS under the name clock.ChannelClock.
package clock;

public final class ChannelClock {
    public static final ChannelClock INSTANCE = new ChannelClock();

    private ChannelClock() {}
}
