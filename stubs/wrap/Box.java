// Stand-in for Tink's com.google.crypto.tink.util.SecretBytes under the name wrap.Box: secret key bytes, value a secret.KeyBytes.
package wrap;

public final class Box {
    public final Object value;

    /** kind is R8's tag for the merged class; 29, the only one used, is secret key bytes. */
    public Box(int kind, Object value) {
        this.value = value;
    }
}
