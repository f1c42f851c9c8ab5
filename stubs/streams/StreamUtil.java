// Stands in for kotlin.io's InputStream.copyTo: copies a stream to another.
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtil {
    private StreamUtil() {
    }

    /** Copies every remaining byte of the input to the output; returns the count. */
    public static long copy(InputStream input, OutputStream output) {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        try {
            while ((n = input.read(buffer)) >= 0) {
                output.write(buffer, 0, n);
                total += n;
            }
        } catch (IOException e) {
            throw StreamUtil.<RuntimeException>unchecked(e);
        }
        return total;
    }

    /** Lets an IOException pass without a throws clause, as in the Kotlin callers. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T unchecked(Throwable e) throws T {
        throw (T) e;
    }
}
