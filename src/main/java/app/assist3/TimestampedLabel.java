/*
 * Immutable pair of a label and a millisecond timestamp, with identity-based equality.
 */
package app.assist3;

public final class TimestampedLabel {
    public final String label;
    public final long timestampMs;

    public TimestampedLabel(String label, long timestampMs) {
        this.label = label;
        this.timestampMs = timestampMs;
    }
}
