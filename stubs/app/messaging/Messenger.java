// Stand-in for Flutter's BinaryMessenger under the name app.messaging.Messenger (what a DartExecutor's messenger is cast to).
package app.messaging;

public interface Messenger extends io.flutter.plugin.common.BinaryMessenger {
}
