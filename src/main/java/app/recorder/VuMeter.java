/*
 * Turns a buffer of 16-bit PCM samples into a VU meter reading with needle ballistics and a peak
 * hold. Each measure call computes the buffer's RMS level, maps it to a 0 to 1 target, eases the
 * needle toward that target over the elapsed time and then updates the peak marker. needle, peak
 * and peakHoldTimer persist between calls, so for one stream the calls must come in time order.
 */
package app.recorder;

import app.work.storage.Clamping;

public final class VuMeter {
    public float needle;
    public float peak;
    public float peakHoldTimer;

    public final app.recorder.VuMeterReading measure(short[] samples, int count, float dtMs) {
        double levelDb;
        // count is clamped to the array, so a count that is too large reads the whole array and a
        // negative count reads nothing.
        int n = Clamping.clampInt(count, 0, samples.length);
        if (n == 0) {
            levelDb = -60.0d;
        } else {
            double sumSquares = 0.0d;
            for (int idx = 0; idx < n; idx++) {
                // Dividing by 32768 scales each sample to about -1..1. A constant half-scale
                // signal of 16384 gives rms 0.5, which is about -6 dBFS.
                double normalizedSample = ((double) samples[idx]) / 32768.0d;
                sumSquares += normalizedSample * normalizedSample;
            }
            double rms = Math.sqrt(sumSquares / ((double) n));
            // Silence and near-silence floor at -60 dB instead of taking log10 of zero.
            levelDb = rms <= 1.0E-6d ? -60.0d : 20.0d * Math.log10(rms);
        }
        // dtMs is bounded to 1..500 ms, so a long gap between calls moves the needle at most as
        // far as 500 ms would.
        float dtClamped = Clamping.clampFloat(dtMs, 1.0f, 500.0f);
        float dbfsRaw = Clamping.clampFloat((float) levelDb, -60.0f, 0.0f);
        float dbfsClipped = Clamping.clampFloat(dbfsRaw, -48.0f, 0.0f);
        // Maps -48..0 dBFS linearly onto 0..1. For example, -24 dBFS gives 0.5, and anything below
        // -48 rests at 0.
        float target = Clamping.clampFloat((dbfsClipped - (-48.0f)) / 48.0f, 0.0f, 1.0f);
        // A rising needle uses a 45 ms time constant and a falling one uses 220 ms, so it climbs
        // quickly and drops slowly.
        float tau = target > this.needle ? 45.0f : 220.0f;
        // Exponential smoothing factor. With dt 45 ms on a rise, alpha = 1 - e^-1 ≈ 0.63, so the
        // needle covers 63% of the gap to the target.
        float alpha = 1.0f - ((float) Math.exp(-dtClamped / tau));
        float updatedNeedle = Clamping.clampFloat(this.needle + ((target - this.needle) * alpha), 0.0f, 1.0f);
        this.needle = updatedNeedle;
        // A new high resets a 320 ms hold. Otherwise the hold counts down by dt, and only after it
        // reaches 0 does the peak fall, at 0.75 per second and never below the needle.
        if (updatedNeedle >= this.peak) {
            this.peak = updatedNeedle;
            this.peakHoldTimer = 320.0f;
        } else if (this.peakHoldTimer > 0.0f) {
            float holdRemaining = this.peakHoldTimer - dtClamped;
            if (holdRemaining < 0.0f) {
                holdRemaining = 0.0f;
            }
            this.peakHoldTimer = holdRemaining;
        } else {
            float decayed = this.peak - (((dtClamped / 1000.0f) * 0.75f) * 1.0f);
            if (decayed < this.needle) {
                decayed = this.needle;
            }
            this.peak = decayed;
        }
        // dbfs reports the -48 floor rather than the raw -60 floor. Overload means the level is
        // within 3 dB of full scale.
        return new app.recorder.VuMeterReading(this.needle, this.peak, dbfsClipped, dbfsClipped >= -3.0f);
    }
}
