// Stands in for kotlin.random.Random.Default's platform random (a() is the java.util.Random behind it); extends kotlin.random.Random.
package s2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class a_2 extends kotlin.random.Random {
    public Random a() {
        return ThreadLocalRandom.current();
    }

    @Override
    public int nextBits(int bitCount) {
        return a().nextInt() >>> (32 - bitCount) & -bitCount >> 31;
    }
}
