/*
 * Merged callbacks, chosen by kind. Kind 2 answers a Dart "pick" call from the assist overlay's
 * photo channel with the ImagePicker's outcome: the picked path (null when cancelled) or the
 * PickError's code and message.
 */
package app.callbacks;

import app.assist3.PickError;
import callbacks.PickCallback;
import io.flutter.plugin.common.MethodChannel;

public final class ResultCallback implements PickCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(String path, PickError error) {
        MethodChannel.Result result = (MethodChannel.Result) this.target;
        if (error != null) {
            result.error(error.code, error.message, null);
        } else {
            result.success(path);
        }
    }
}
