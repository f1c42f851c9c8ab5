// Stand-in for Tink's com.google.crypto.tink.util.Bytes under the name secret.KeyBytes: holds the real Bytes.
package secret;

import com.google.crypto.tink.util.Bytes;

public final class KeyBytes {
    public final Bytes tink;

    private KeyBytes(Bytes tink) {
        this.tink = tink;
    }

    /** Bytes.copyFrom. */
    public static KeyBytes copyOf(byte[] data) {
        return new KeyBytes(Bytes.copyFrom(data));
    }

    public byte[] toByteArray() {
        return tink.toByteArray();
    }
}
