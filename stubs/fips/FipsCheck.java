// Stand-in for Tink's TinkFipsUtil.AlgorithmFipsCompatibility checks: algorithm 1 ALGORITHM_NOT_FIPS, 2 ALGORITHM_REQUIRES_BORINGCRYPTO.
package fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility;

public final class FipsCheck {
    private FipsCheck() {
    }

    public static boolean isAllowed(int algorithm) {
        return compatibility(algorithm).isCompatible();
    }

    public static boolean isAvailable(int algorithm) {
        return compatibility(algorithm).isCompatible();
    }

    private static AlgorithmFipsCompatibility compatibility(int algorithm) {
        switch (algorithm) {
            case 1:
                return AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
            case 2:
                return AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
            default:
                throw new IllegalArgumentException("Unknown algorithm " + algorithm);
        }
    }
}
