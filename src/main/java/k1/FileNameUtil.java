/*
 * Filter and noise steps shared by the synthesized feedback sounds in u0.VibratorHelper.
 */
package k1;

public final class FileNameUtil {
    private FileNameUtil() {
    }

    /** One band update of a state-variable filter: band + coeff * (input - damping * band). */
    public static double resonate(double damping, double band, double input, double coeff, double previousBand) {
        return previousBand + coeff * (input - damping * band);
    }

    /** The filter angle for a cutoff: min(frequency, maxFrequency) * pi / sampleRate. */
    public static double cutoffAngle(double frequency, double maxFrequency, double pi, double sampleRate) {
        return Math.min(frequency, maxFrequency) * pi / sampleRate;
    }

    /** Random bits scaled to a unit value and shifted: bits * scale * multiplier - offset. */
    public static double toSignedUnit(long bits, double scale, double multiplier, double offset) {
        return (double) bits * scale * multiplier - offset;
    }
}
