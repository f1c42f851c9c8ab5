// Stand-in for Tink's com.google.crypto.tink.internal.ConscryptUtil.providerOrNull() under the name ProviderLookup.
package app.assist2;

import com.google.crypto.tink.internal.ConscryptUtil;
import java.security.Provider;

public final class ProviderLookup {
    private ProviderLookup() {
    }

    public static Provider find() {
        return ConscryptUtil.providerOrNull();
    }
}
