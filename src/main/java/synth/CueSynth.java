/*
 * Renders the UI sound cues as mono 16-bit PCM at 44.1 kHz and returns each as a complete WAV file.
 * Every cue is built from decaying sine partials and a short burst of seeded noise, so the same cue
 * always renders to the same bytes.
 */
package synth;

import app.recorder.SoundCue;
import app.recorder.WavFileUtil;

import java.util.Random;

public final class CueSynth {
    private static final int SAMPLE_RATE = 44100;

    private CueSynth() {
    }

    public static byte[] render(SoundCue cue) {
        float[] signal;
        switch (cue) {
            case BEZEL_TICK:
                // A bright 12 ms click: noise transient over a 3.2 kHz ping.
                signal = new float[ms(12)];
                addNoise(signal, 0, ms(2), 0.5f, 0.6f, 1L);
                addPartial(signal, 0, 3200f, 0.6f, 1.6f);
                addPartial(signal, 0, 5100f, 0.25f, 0.9f);
                break;
            case KEY_TOCK:
                // A woody 45 ms tock: low body partials under a soft click.
                signal = new float[ms(45)];
                addNoise(signal, 0, ms(3), 0.35f, 0.9f, 2L);
                addPartial(signal, 0, 880f, 0.7f, 9f);
                addPartial(signal, 0, 1730f, 0.3f, 5f);
                addPartial(signal, 0, 240f, 0.25f, 14f);
                break;
            default:
                // The cassette latch: the catch clicks, the lid thumps, the latch settles 70 ms later.
                signal = new float[ms(190)];
                addNoise(signal, 0, ms(4), 0.6f, 0.7f, 3L);
                addPartial(signal, 0, 2600f, 0.35f, 2.5f);
                addPartial(signal, ms(6), 170f, 0.6f, 28f);
                addPartial(signal, ms(6), 410f, 0.3f, 16f);
                addNoise(signal, ms(70), ms(3), 0.45f, 0.7f, 4L);
                addPartial(signal, ms(70), 3400f, 0.3f, 1.8f);
                addPartial(signal, ms(72), 620f, 0.25f, 8f);
                break;
        }
        return toWav(signal);
    }

    private static int ms(int millis) {
        return SAMPLE_RATE * millis / 1000;
    }

    // A sine partial starting at offset with an exponential decay of time constant tauMs.
    private static void addPartial(float[] out, int offset, float hz, float amplitude, float tauMs) {
        double step = 2.0 * Math.PI * hz / SAMPLE_RATE;
        double decay = Math.exp(-1000.0 / (tauMs * SAMPLE_RATE));
        double env = amplitude;
        for (int i = offset; i < out.length && env > 1e-4; i++) {
            out[i] += (float) (Math.sin(step * (i - offset)) * env);
            env *= decay;
        }
    }

    // White noise, high-passed by brightness (0 = dull, 1 = bright), fading linearly over length.
    private static void addNoise(float[] out, int offset, int length, float amplitude, float brightness, long seed) {
        Random random = new Random(seed);
        float previous = 0f;
        for (int i = 0; i < length && offset + i < out.length; i++) {
            float white = random.nextFloat() * 2f - 1f;
            float shaped = white - (1f - brightness) * previous;
            previous = white;
            out[offset + i] += shaped * amplitude * (1f - (float) i / length);
        }
    }

    // Normalises to 0.9 of full scale, fades the last 2 ms out and writes header plus PCM.
    private static byte[] toWav(float[] signal) {
        float peak = 0f;
        for (float v : signal) {
            peak = Math.max(peak, Math.abs(v));
        }
        float gain = peak > 0f ? 0.9f / peak : 0f;
        int fade = Math.min(ms(2), signal.length);
        int dataSize = signal.length * 2;
        byte[] wav = new byte[44 + dataSize];
        System.arraycopy(WavFileUtil.wavHeader(dataSize, SAMPLE_RATE), 0, wav, 0, 44);
        for (int i = 0; i < signal.length; i++) {
            float v = signal[i] * gain;
            int fromEnd = signal.length - 1 - i;
            if (fromEnd < fade) {
                v *= (float) fromEnd / fade;
            }
            int sample = Math.round(Math.max(-1f, Math.min(1f, v)) * 32767f);
            wav[44 + i * 2] = (byte) sample;
            wav[45 + i * 2] = (byte) (sample >> 8);
        }
        return wav;
    }
}
