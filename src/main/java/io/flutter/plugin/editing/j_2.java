/*
 * Writes text to the file g through a ".tmp" sibling that is then renamed over it, so a reader
 * never sees a half-written file.
 */
package io.flutter.plugin.editing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class j_2 {
    public File g;

    public void w(String text) {
        File target = this.g;
        File tmp = new File(target.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.getFD().sync();
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
        }
    }
}
