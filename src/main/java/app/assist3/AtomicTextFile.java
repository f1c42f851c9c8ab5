/*
 * Writes text to the file through a ".tmp" sibling that is then renamed over it, so a reader
 * never sees a half-written file. A failed write or rename leaves the file as it was.
 */
package app.assist3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class AtomicTextFile {
    public File file;

    public void write(String text) {
        File target = this.file;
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
