// Stand-in for Flutter's io.flutter.plugin.common.BasicMessageChannel: only its Reply callback is used.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    private BasicMessageChannel() {}

    public interface Reply<T> {
        void reply(T reply);
    }
}
