// Stand-in for the quick_actions plugin's FlutterError (code, message, details) under the name app.wear.bridge.ShortcutError.
package app.wear.bridge;

public class ShortcutError extends RuntimeException {
    public final String code;
    public final Object details;

    public ShortcutError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
