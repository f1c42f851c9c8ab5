// Stand-in for Flutter's MethodChannel.Result under its obfuscated name Q1.j_2: b = success, c = notImplemented, d = error.
package Q1;

import io.flutter.plugin.common.MethodChannel;

public interface j_2 extends MethodChannel.Result {
    default void b(Object result) {
        success(result);
    }

    default void c() {
        notImplemented();
    }

    default void d(String errorCode, String errorMessage, Object errorDetails) {
        error(errorCode, errorMessage, errorDetails);
    }

    /** The given Result as a j_2: itself when it is one, else a j_2 that hands each reply on to it. */
    static j_2 of(MethodChannel.Result result) {
        if (result == null || result instanceof j_2) {
            return (j_2) result;
        }
        return new j_2() {
            @Override public void success(Object value) { result.success(value); }
            @Override public void error(String code, String message, Object details) { result.error(code, message, details); }
            @Override public void notImplemented() { result.notImplemented(); }
        };
    }
}
