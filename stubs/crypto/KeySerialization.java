// Stand-in for Tink's com.google.crypto.tink.Key under the name crypto.KeySerialization; it is one, handing on to the real key it holds.
package crypto;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;

public abstract class KeySerialization extends Key {
    public final Key tink;

    protected KeySerialization(Key tink) {
        this.tink = tink;
    }

    @Override
    public Parameters getParameters() {
        return tink.getParameters();
    }

    @Override
    public Integer getIdRequirementOrNull() {
        return tink.getIdRequirementOrNull();
    }

    @Override
    public boolean equalsKey(Key other) {
        return tink.equalsKey(other instanceof KeySerialization ? ((KeySerialization) other).tink : other);
    }
}
