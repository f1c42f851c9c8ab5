// Stands in for kotlin.random.Random.Default, backed by the platform generator of the calling
// thread.
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class DefaultRandom {
    DefaultRandom() {
    }

    public final Random javaRandom() {
        return ThreadLocalRandom.current();
    }
}
