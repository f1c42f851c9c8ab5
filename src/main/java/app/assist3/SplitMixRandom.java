/*
 * Produces pseudo-random doubles from a 64-bit seed. Each call advances state by a fixed step,
 * then scrambles the new value with xor-shifts and multiplications.
 */
package app.assist3;

public final class SplitMixRandom {
    public long state;

    public SplitMixRandom(long seed) {
        this.state = seed + -7046029254386353131L;
    }

    public final double nextDouble() {
        long z = this.state + -7046029254386353131L;
        this.state = z;
        long mixed1 = (z ^ (z >>> 30)) * -4658895280553007687L;
        long mixed2 = (mixed1 ^ (mixed1 >>> 27)) * -7723592293110705685L;
        // The unsigned shift by 11 keeps 53 bits, which a constant factor scales into the returned
        // double.
        return ((mixed2 ^ (mixed2 >>> 31)) >>> 11) * 1.1102230246251565E-16d;
    }
}
