// Stand-in for Tink's com.google.crypto.tink.internal.OutputPrefixUtil under the name OutputPrefixes.
package app.assist2;

import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.util.Bytes;

public final class OutputPrefixes {
    public static final Bytes EMPTY = OutputPrefixUtil.EMPTY_PREFIX;

    private OutputPrefixes() {
    }

    public static Bytes legacyPrefix(Integer id) {
        return OutputPrefixUtil.getLegacyOutputPrefix(id);
    }

    public static Bytes tinkPrefix(Integer id) {
        return OutputPrefixUtil.getTinkOutputPrefix(id);
    }
}
