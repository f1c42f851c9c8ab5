// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger: carries method calls by channel name as Java objects (no byte codec, no Dart).
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers (or with null removes) the native handler for calls that Dart sends on channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a native call to the Dart side of channel; callback may be null. */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback);
}
