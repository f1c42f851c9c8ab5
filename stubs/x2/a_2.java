// Stands in for kotlin.text.Charsets (a UTF_8, b US_ASCII for the WAV chunk ids); hands on to it.
package x2;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;
    public static final Charset b = Charsets.US_ASCII;

    private a_2() {
    }
}
