// Stands in for kotlin.io.FilesKt (A writeText in UTF-8, y readText); hands on to it.
package m2;

import java.io.File;
import java.nio.charset.Charset;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class k_2 {
    private k_2() {
    }

    public static void A(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static String y(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }
}
