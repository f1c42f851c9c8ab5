// Stands in for kotlin.random.Random's companion: where the shared default random source is found.
package random;

public final class RandomSource {
    public static final DefaultRandom DEFAULT = new DefaultRandom();
    public static final DefaultRandom instance = DEFAULT;

    private RandomSource() {
    }
}
