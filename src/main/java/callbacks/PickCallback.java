/*
 * The answer to one ImagePicker.pick: the picked file's path, or null with a PickError, or null
 * with no error when the user cancelled.
 */
package callbacks;

import app.assist3.PickError;

public interface PickCallback {
    void onResult(String path, PickError error);
}
