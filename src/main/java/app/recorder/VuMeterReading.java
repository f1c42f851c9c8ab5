/*
 * Value object for one meter update: needle and peak positions on a 0 to 1 scale, the level in
 * dBFS and an overload flag. The no-argument form is the resting reading, with both positions at 0
 * and the level at the meter's -48 dBFS floor.
 */
package app.recorder;

import common.HashUtil;

public final class VuMeterReading {
    public final float dbfs;
    public final boolean isOverload;
    public final float needleNormalized;
    public final float peakNormalized;

    public VuMeterReading() {
        this(0.0f, 0.0f, -48.0f, false);
    }

    public VuMeterReading(float needleNormalized, float peakNormalized, float dbfs, boolean isOverload) {
        this.needleNormalized = needleNormalized;
        this.peakNormalized = peakNormalized;
        this.dbfs = dbfs;
        this.isOverload = isOverload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VuMeterReading)) {
            return false;
        }
        VuMeterReading vuMeterReading = (VuMeterReading) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // the float hashes used in hashCode.
        return Float.compare(this.needleNormalized, vuMeterReading.needleNormalized) == 0 && Float.compare(this.peakNormalized, vuMeterReading.peakNormalized) == 0 && Float.compare(this.dbfs, vuMeterReading.dbfs) == 0 && this.isOverload == vuMeterReading.isOverload;
    }

    @Override
    public final int hashCode() {
        // Folds needle, peak and dbfs with multiplier 31 in that order, then adds the hash of the
        // overload flag.
        return Boolean.hashCode(this.isOverload) + HashUtil.hashFloat(this.dbfs, HashUtil.hashFloat(this.peakNormalized, Float.hashCode(this.needleNormalized) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "VuMeterReading(needleNormalized=" + this.needleNormalized + ", peakNormalized=" + this.peakNormalized + ", dbfs=" + this.dbfs + ", isOverload=" + this.isOverload + ")";
    }
}
