/*
 * Immutable holder for three values: an envelope JSON string, an audio digest string and the audio
 * size in bytes. Equality and hashing cover all three.
 */
package app.assist3;

import kotlin.jvm.internal.Intrinsics;

public final class FramedAudioReadResult {
    public final String audioSha256Hex;
    public final long audioSizeBytes;
    public final String envelopeJson;

    public FramedAudioReadResult(String envelopeJson, String audioSha256Hex, long audioSizeBytes) {
        this.envelopeJson = envelopeJson;
        this.audioSha256Hex = audioSha256Hex;
        this.audioSizeBytes = audioSizeBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FramedAudioReadResult)) {
            return false;
        }
        FramedAudioReadResult framedAudioReadResult = (FramedAudioReadResult) obj;
        // Intrinsics.areEqual accepts null on either side, so equals never throws on a null
        // string.
        if (!Intrinsics.areEqual(this.envelopeJson, framedAudioReadResult.envelopeJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioSha256Hex, framedAudioReadResult.audioSha256Hex)) {
            return false;
        }
        return this.audioSizeBytes == framedAudioReadResult.audioSizeBytes;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, hashCode dereferences both strings, so an instance holding a null string
        // throws here.
        return Long.hashCode(this.audioSizeBytes) + (this.audioSha256Hex.hashCode() + this.envelopeJson.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "FramedAudioReadResult(envelopeJson=" + this.envelopeJson + ", audioSha256Hex=" + this.audioSha256Hex + ", audioSizeBytes=" + this.audioSizeBytes + ")";
    }
}
