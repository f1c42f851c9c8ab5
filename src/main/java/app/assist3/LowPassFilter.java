/*
 * One step of a state-variable filter: the low output lands in lowState, the band in bandState and
 * the high in residual.
 */
package app.assist3;

public final class LowPassFilter {
    public double lowState;
    public double bandState;
    public double residual;

    public final void process(double input, double cutoffHz, double q) {
        // The cutoff is capped at 18522 and the coefficient at 0.85, and q is floored at 0.5, so
        // damping is at most 2. For example, 1000 Hz gives 2·sin(0.0712), about 0.142.
        double clampedCutoff = Math.min(cutoffHz, 18522.0d);
        double frequency = Math.min(0.85d, Math.sin((3.141592653589793d * clampedCutoff) / 44100.0d) * 2.0d);
        double damping = 1.0d / Math.max(0.5d, q);
        double low = this.lowState;
        double band = this.bandState;
        double newLow = (frequency * band) + low;
        this.lowState = newLow;
        double high = input - newLow - damping * band;
        this.residual = high;
        this.bandState = (frequency * high) + band;
    }
}
