/*
 * Turns named interaction events into vibrations and short synthesized click sounds. play handles
 * each request in two independent parts. playHaptic composes Android vibration primitives when the
 * device supports them, and otherwise hands off to playFallbackHaptic, which uses amplitude
 * waveforms from waveformFor, plain timed pulses or predefined effects. playSound starts a
 * SoundPool stream when the sample for the name is already loaded, and otherwise queues the
 * request. The render methods build each sound at 44100 Hz from noise, damped sines and resonant
 * filters, and all of them end in normalizeToPcm, whose 16-bit output writeWav can store as a mono
 * WAV file. The sound id tables, the pending queue, disabled and generation are shared static
 * state guarded by the soundIds lock, and generation lets setDisabled cancel plays already in
 * flight.
 */
package u0;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.assist3.FeedbackSoundLoader;
import app.assist3.HapticPresets;
import app.assist3.LowPassFilter;
import app.assist3.PendingSound;
import app.assist3.PrimitiveSteps;
import app.assist3.SplitMixRandom;
import app.assist3.VibrationCompositions;
import app.assist3.VibrationTask;
import math.AudioMath;
import k1.FileNameUtil;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds only static state. preload, playSound and play are instance methods called on INSTANCE,
 * and preload uses that instance as its lock, so a second instance would bring a second lock with
 * no state of its own.
 */
public final class VibratorHelper {
    public static final VibratorHelper INSTANCE = new VibratorHelper();

    /**
     * Filled in the static block from eight pairs, each pairing a resource name with an int
     * resource id.
     */
    public static final Object soundEffects;
    /**
     * Filled from 26 pairs that map an event name to one of the eight resource names keyed in
     * soundEffects, so several events share one recording; for example six names, from
     * ratchet_tick to card_dispatch, all lead to the same resource name.
     */
    public static final Object hapticEffects;

    /**
     * The 29 event names that have sound renders. Every one of them has a case in renderSound;
     * spring_stretch, spring_rebound and roller_feed have no entry in hapticEffects.
     */
    public static final List soundKeys;
    /**
     * Both flags are volatile because preload reads them without a lock first and then again
     * inside the synchronized block, so a write from any thread is seen by the next unlocked
     * check.
     */
    public static volatile boolean preloading;
    public static volatile boolean preloaded;
    /**
     * Set, like preloaded, by the loading task FeedbackSoundLoader that preload starts. playSound
     * copies it into a local once per call, and while it is null playSound never starts a stream.
     */
    public static volatile SoundPool soundPool;

    /**
     * preload casts the result of getValue() to an ExecutorService and submits the loading task to
     * it.
     */
    public static final Lazy executorHolder;
    /**
     * The result of getValue() is cast to a Handler and used only by playFallbackHaptic to post
     * delayed follow-up pulses.
     */
    public static final Lazy mainHandler;
    /**
     * Maps an event name to an Integer SoundPool id. It is also the monitor that setDisabled and
     * playSound lock, so every change to disabled, generation and recentEvents happens under it.
     */
    public static final HashMap soundIds;
    /**
     * Integer ids counted as playable. A name whose id is missing from this set is treated as
     * still loading, and the request is queued instead of played.
     */
    public static final HashSet loadedSoundIds;
    /**
     * Read without the lock as a fast early exit, and changed only under the soundIds lock in
     * setDisabled.
     */
    public static volatile boolean disabled;
    /**
     * Raised by one each time the helper switches to disabled. A request records the value it saw
     * and is dropped if the value has moved: a request taken at 3, then setDisabled(true) making
     * it 4, fails the check in playLoaded.
     */
    public static volatile long generation;
    /**
     * Requests waiting for their sample to load, each held as a PendingSound. playSound bounds the
     * queue and setDisabled(true) empties it.
     */
    public static final c2.g_2 recentEvents;

    static {
        // Event name to resource name. Each right-hand name must also be a key in the resource
        // pairs below, or the chain from event to resource id breaks.
        kotlin.Pair[] soundPairs = new kotlin.Pair[26];
        soundPairs[0] = new kotlin.Pair("tape_latch", "braun_rec_down");
        soundPairs[1] = new kotlin.Pair("broadcast_stop", "braun_rec_up");
        soundPairs[2] = new kotlin.Pair("carriage_commit", "braun_rec_up");
        soundPairs[3] = new kotlin.Pair("detent_clunk", "braun_switch_detent");
        soundPairs[4] = new kotlin.Pair("dish_click", "braun_switch_detent");
        soundPairs[5] = new kotlin.Pair("keycap_down", "braun_switch_detent");
        soundPairs[6] = new kotlin.Pair("rocker_snap", "braun_switch_heavy");
        soundPairs[7] = new kotlin.Pair("safety_latch_open", "braun_switch_heavy");
        soundPairs[8] = new kotlin.Pair("spring_latch", "braun_switch_heavy");
        soundPairs[9] = new kotlin.Pair("end_stop_thud", "braun_switch_heavy");
        soundPairs[10] = new kotlin.Pair("check_mark", "braun_toggle_snap");
        soundPairs[11] = new kotlin.Pair("check_unmark", "braun_toggle_snap");
        soundPairs[12] = new kotlin.Pair("stamp_ink", "braun_toggle_snap");
        soundPairs[13] = new kotlin.Pair("paperclip_pin", "braun_toggle_snap");
        soundPairs[14] = new kotlin.Pair("stage_arm", "braun_toggle_snap");
        soundPairs[15] = new kotlin.Pair("ratchet_tick", "braun_knob_tick");
        soundPairs[16] = new kotlin.Pair("rolodex_flip", "braun_knob_tick");
        soundPairs[17] = new kotlin.Pair("keycap_up", "braun_knob_tick");
        soundPairs[18] = new kotlin.Pair("rail_creep", "braun_knob_tick");
        soundPairs[19] = new kotlin.Pair("grab_contact", "braun_knob_tick");
        soundPairs[20] = new kotlin.Pair("card_dispatch", "braun_knob_tick");
        soundPairs[21] = new kotlin.Pair("paper_tear", "braun_paper_tear");
        soundPairs[22] = new kotlin.Pair("paper_shred", "braun_paper_tear");
        soundPairs[23] = new kotlin.Pair("polaroid_shutter", "braun_shutter_pentax");
        soundPairs[24] = new kotlin.Pair("polaroid_shutter_eject", "braun_shutter_pentax");
        soundPairs[25] = new kotlin.Pair("polaroid_eject", "braun_shutter_pentax");
        hapticEffects = kotlin.collections.MapsKt.mapOf(soundPairs);
        // Resource name to int resource id, for the eight distinct right-hand names used above.
        kotlin.Pair[] resourcePairs = new kotlin.Pair[8];
        resourcePairs[0] = new kotlin.Pair("braun_rec_down", 2131623938);
        resourcePairs[1] = new kotlin.Pair("braun_rec_up", 2131623939);
        resourcePairs[2] = new kotlin.Pair("braun_switch_detent", 2131623941);
        resourcePairs[3] = new kotlin.Pair("braun_switch_heavy", 2131623942);
        resourcePairs[4] = new kotlin.Pair("braun_toggle_snap", 2131623943);
        resourcePairs[5] = new kotlin.Pair("braun_knob_tick", 2131623936);
        resourcePairs[6] = new kotlin.Pair("braun_paper_tear", 2131623937);
        resourcePairs[7] = new kotlin.Pair("braun_shutter_pentax", 2131623940);
        soundEffects = kotlin.collections.MapsKt.mapOf(resourcePairs);
        // Every name here has a render case in renderSound.
        soundKeys = kotlin.collections.CollectionsKt.listOf(new String[]{"ratchet_tick", "rolodex_flip", "end_stop_thud", "spring_stretch", "spring_latch", "spring_rebound",
            "paper_shred", "roller_feed", "tape_latch", "keycap_down", "keycap_up", "dish_click", "carriage_commit", "detent_clunk", "rocker_snap",
            "paper_tear", "rail_creep", "safety_latch_open", "polaroid_shutter", "polaroid_eject", "polaroid_shutter_eject", "grab_contact", "stage_arm", "stamp_ink", "paperclip_pin", "check_mark", "check_unmark", "broadcast_stop",
            "card_dispatch"});
        kotlin.collections.CollectionsKt.listOf(new String[]{"grab_contact", "ratchet_tick", "rolodex_flip", "end_stop_thud", "card_dispatch", "stage_arm", "stamp_ink",
            "paperclip_pin", "check_mark", "check_unmark", "broadcast_stop", "keycap_down", "keycap_up", "spring_step", "spring_latch", "spring_rebound", "rail_creep", "safety_latch_open", "polaroid_shutter", "polaroid_eject", "polaroid_shutter_eject", "carriage_commit", "roller_feed", "detent_clunk", "rocker_snap", "paper_tear",
            "paper_shred"});
        // Both holders are lazy: the loading thread and the main-thread Handler are made at their
        // first use, through getValue().
        executorHolder = LazyKt.lazy(Executors::newSingleThreadExecutor);

        mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
        soundIds = new HashMap();
        loadedSoundIds = new HashSet();
        recentEvents = new c2.g_2();
    }

    /**
     * Every vibration in this class passes through here. From API level 33 the overload that takes
     * VibrationAttributes is used, with attributes built by HapticPresets.setHapticUsage; older levels
     * use the plain overload. Every caller shown reaches this only at API level 26 or above, where
     * VibrationEffect exists.
     */
    public static void vibrateEffect(Vibrator vibrator, VibrationEffect vibrationEffect) {
        if (Build.VERSION.SDK_INT >= 33) {
            VibrationAttributes attributes = HapticPresets.setHapticUsage(new VibrationAttributes.Builder()).build();
            vibrator.vibrate(vibrationEffect, attributes);
        }
        else {
            vibrator.vibrate(vibrationEffect);
        }
    }

    // Decaying tone with its second and third harmonics.
    public static double dampedSine(double t, double freq, double decay) {
        // t is in seconds and decay is per second. With decay 210 at t = 0.01 the envelope is
        // exp(-2.1), about 0.12, so the tone is nearly gone after about 20 ms.
        double env = Math.exp(-t * decay);
        // 6.283185307179586 is 2π, so freq is in hertz. The three partial weights 0.52, 0.34 and
        // 0.14 sum to 1, so the result never exceeds the envelope in magnitude and is exactly 0 at
        // t = 0.
        double tone = Math.sin(freq * 6.283185307179586 * t) * 0.52;
        double tone2 = Math.sin(2.0 * freq * 6.283185307179586 * t) * 0.34 + tone;
        return (Math.sin(freq * 3.0 * 6.283185307179586 * t) * 0.14 + tone2) * env;
    }

    /**
     * Writes the standard 44-byte RIFF/WAVE header for mono 16-bit PCM at 44100 Hz, then the
     * samples, all little-endian. Example: 1000 samples give dataSize 2000, a 2044-byte buffer and
     * a RIFF chunk size of 2036, which is the file length minus the 8 bytes of the RIFF id and
     * size.
     */
    public static void writeWav(File outputFile, short[] shorts) throws IOException {
        // Two bytes per 16-bit sample. The int product overflows once the array holds more than
        // Integer.MAX_VALUE / 2 samples.
        int dataSize = shorts.length * 2;
        ByteBuffer buffer = ByteBuffer.allocate(dataSize + 44).order(ByteOrder.LITTLE_ENDIAN);
        // Each chunk id must encode to exactly four bytes in this charset, or every later header
        // offset shifts.
        Charset charset = kotlin.text.Charsets.US_ASCII;

        byte[] riff = "RIFF".getBytes(charset);
        buffer.put(riff);
        buffer.putInt(dataSize + 36);

        byte[] wave = "WAVE".getBytes(charset);
        buffer.put(wave);

        byte[] fmt = "fmt ".getBytes(charset);
        buffer.put(fmt);
        // The fmt chunk holds: size 16, format 1 (integer PCM), 1 channel, the sample rate, byte
        // rate 44100 × 2 = 88200, block align 2 and 16 bits per sample. The byte rate and block
        // align must change together with the channel count or bit depth.
        buffer.putInt(16);
        buffer.putShort((short) 1);
        buffer.putShort((short) 1);
        buffer.putInt(44100);
        buffer.putInt(44100 * 2);
        buffer.putShort((short) 2);
        buffer.putShort((short) 16);

        byte[] data = "data".getBytes(charset);
        buffer.put(data);
        // The data chunk size counts only sample bytes, so it is 8 less than the 36 + dataSize
        // written after RIFF, minus 36.
        buffer.putInt(dataSize);

        for (short sample : shorts) {
            buffer.putShort(sample);
        }

        // The whole file goes out in one write of the buffer's backing array. On success the
        // stream is closed after the try; on failure the error is rethrown after it and the stream
        // have been passed to CloseableKt.closeFinally.
        FileOutputStream output = new FileOutputStream(outputFile);
        try {
            output.write(buffer.array());
        }
        catch (Throwable error) {
            try {
                throw error;
            } finally {
                kotlin.io.CloseableKt.closeFinally(output, error);
            }
        }
        output.close();
    }

    /**
     * Scales a vibration amplitude on the 0–255 scale by the intensity level. The product goes
     * through MathKt.roundToInt and then RangesKt.coerceIn with 28 and 255. Example: level 0.5 and 215 give 107.5
     * before those two steps.
     */
    public static final int scaledAmplitude(float scale, int amplitude) {
        return kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt(amplitude * scale), 28, 255);
    }

    /**
     * Builds the waveform used on devices with amplitude control. It returns a pair whose first
     * value is the long[] of segment lengths in milliseconds and whose second is the int[] of
     * amplitudes, and playFallbackHaptic casts them back that way. Each array starts with a 0 ms
     * gap at amplitude 0 and then alternates pulse and gap, so both arrays always have the same
     * even length.
     */
    public static kotlin.Pair waveformFor(String name, float intensity) {
        // The intensity goes through RangesKt.coerceIn with 0.15 and 1.0 once, and every amplitude below is
        // scaled by this level.
        float level = kotlin.ranges.RangesKt.coerceIn(intensity, 0.15F, 1.0F);
        // The nested labels share patterns between names. A break to a label resumes right after
        // that label's block, so a plain break reaches the innermost shared pattern and break
        // lightTick reaches the outermost one.
        lightTick: {
            mediumTap: {
                feedPattern: {
                    softTick: {
                        // A null name throws NullPointerException from the string switch.
                        // playFallbackHaptic catches it and returns false.
                        switch (name) {
                            // rail_creep and grab_contact share the lightest pattern, 8 ms at 72
                            // before scaling.
                            case "rail_creep":
                                break lightTick;
                            // carriage_commit and roller_feed both break to feedPattern and get
                            // the same ten-segment pattern.
                            case "carriage_commit":
                                break feedPattern;
                            case "end_stop_thud":
                                {
                                    // At level 1.0 this is a 20 ms pulse at 255, a 24 ms gap, then
                                    // 15 ms at 215, 59 ms in all. At level 0.5 the amplitudes
                                    // start from 127.5 and 107.5.
                                    long[] timings = {0L, 20L, 24L, 15L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 255), 0, scaledAmplitude(level, 215)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "rolodex_flip":
                                {
                                    long[] timings = {0L, 11L, 14L, 9L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 190), 0, scaledAmplitude(level, 125)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "rocker_snap":
                                {
                                    long[] timings = {0L, 12L, 18L, 8L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 205), 0, scaledAmplitude(level, 120)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            // keycap_up, spring_step and check_unmark break softTick and get the
                            // single 9 ms pulse at 108.
                            case "keycap_up":
                                break softTick;
                            case "keycap_down":
                                {
                                    long[] timings = {0L, 14L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 192)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "spring_rebound":
                                {
                                    // Three pulses fading from 215 through 135 to 80, about 85 ms
                                    // including the gaps.
                                    long[] timings = {0L, 15L, 28L, 10L, 24L, 8L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 215), 0, scaledAmplitude(level, 135), 0, scaledAmplitude(level, 80)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "ratchet_tick":
                                {
                                    long[] timings = {0L, 10L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 170)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "paper_shred":
                                {
                                    // Eight pulses with gaps of 40–52 ms, 409 ms in all. The
                                    // amplitudes waver between 182 and 240 rather than fading.
                                    long[] timings = {0L, 16L, 44L, 11L, 42L, 12L, 40L, 13L, 40L, 13L, 42L, 12L, 46L, 11L,
                                            52L, 15L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 240), 0, scaledAmplitude(level, 182), 0, scaledAmplitude(level, 198), 0, scaledAmplitude(level, 214), 0,
                                            scaledAmplitude(level, 220), 0, scaledAmplitude(level, 208), 0, scaledAmplitude(level, 190), 0, scaledAmplitude(level, 228)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "spring_latch":
                                {
                                    long[] timings = {0L, 16L, 22L, 11L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 240), 0, scaledAmplitude(level, 165)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "spring_step":
                                break softTick;
                            case "check_mark":
                                {
                                    long[] timings = {0L, 9L, 12L, 13L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 140), 0, scaledAmplitude(level, 215)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "polaroid_eject":
                                {
                                    // Six pulses over 463 ms. The weak middle pulses, 110–130
                                    // before scaling, lead to a strong 225 closing pulse after the
                                    // longest gap, 102 ms.
                                    long[] timings = {0L, 11L, 45L, 10L, 82L, 11L, 82L, 12L, 82L, 10L, 102L, 16L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 170), 0, scaledAmplitude(level, 110), 0, scaledAmplitude(level, 125), 0, scaledAmplitude(level, 130), 0,
                                            scaledAmplitude(level, 115), 0, scaledAmplitude(level, 225)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            // card_dispatch and paperclip_pin use a plain break, which leaves only
                            // the switch and lands on the two-pulse pattern right after it.
                            case "card_dispatch":
                                break;
                            case "paperclip_pin":
                                break;
                            case "check_unmark":
                                break softTick;
                            case "safety_latch_open":
                                {
                                    long[] timings = {0L, 14L, 30L, 12L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 225), 0, scaledAmplitude(level, 175)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "broadcast_stop":
                                {
                                    long[] timings = {0L, 18L, 16L, 18L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 240), 0, scaledAmplitude(level, 255)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "paper_tear":
                                {
                                    // Eight pulses whose amplitudes climb from 120 to 255 while
                                    // the gaps shrink from 56 to 28 ms, then one 38 ms gap before
                                    // the last pulse; 380 ms in all.
                                    long[] timings = {0L, 10L, 56L, 10L, 48L, 11L, 42L, 12L, 36L, 13L, 30L, 14L, 28L, 14L,
                                            38L, 18L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 120), 0, scaledAmplitude(level, 145), 0, scaledAmplitude(level, 168), 0, scaledAmplitude(level, 188), 0,
                                            scaledAmplitude(level, 208), 0, scaledAmplitude(level, 225), 0, scaledAmplitude(level, 236), 0, scaledAmplitude(level, 255)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "detent_clunk":
                                {
                                    long[] timings = {0L, 15L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 215)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "roller_feed":
                                break feedPattern;
                            case "polaroid_shutter_eject":
                                {
                                    // Seven pulses over 501 ms: a full-strength 255 opening,
                                    // quieter middle pulses, and a 225 close.
                                    long[] timings = {0L, 14L, 26L, 11L, 74L, 10L, 76L, 12L, 76L, 13L, 76L, 11L, 86L, 16L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 255), 0, scaledAmplitude(level, 165), 0, scaledAmplitude(level, 115), 0, scaledAmplitude(level, 128), 0,
                                            scaledAmplitude(level, 136), 0, scaledAmplitude(level, 120), 0, scaledAmplitude(level, 225)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "stage_arm":
                                {
                                    long[] timings = {0L, 12L, 14L, 15L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 150), 0, scaledAmplitude(level, 235)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "polaroid_shutter":
                                {
                                    long[] timings = {0L, 14L, 18L, 13L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 255), 0, scaledAmplitude(level, 215)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "stamp_ink":
                                {
                                    long[] timings = {0L, 18L, 22L, 8L};
                                    int[] amplitudes = {0, scaledAmplitude(level, 220), 0, scaledAmplitude(level, 95)};
                                    return new kotlin.Pair(timings, amplitudes);
                                }
                            case "grab_contact":
                                break lightTick;
                            // Any other name, including tape_latch, dish_click and null-free
                            // unknown strings, goes to the 13 ms pulse at 180.
                            default:
                                break mediumTap;
                        }
                        // Reached only by the plain breaks of card_dispatch and paperclip_pin: 9
                        // ms at 155, a 16 ms gap, then 12 ms at 205.
                        long[] timings = {0L, 9L, 16L, 12L};
                        int[] amplitudes = {0, scaledAmplitude(level, 155), 0, scaledAmplitude(level, 205)};
                        return new kotlin.Pair(timings, amplitudes);
                    }
                    // The soft tick shared by keycap_up, spring_step and check_unmark.
                    long[] timings = {0L, 9L};
                    int[] amplitudes = {0, scaledAmplitude(level, 108)};
                    return new kotlin.Pair(timings, amplitudes);
                }
                // The feed pattern shared by carriage_commit and roller_feed: five pulses over 250
                // ms, a strong first and last pulse with weaker ones between.
                long[] timings = {0L, 16L, 44L, 10L, 42L, 11L, 42L, 12L, 58L, 15L};
                int[] amplitudes = {0, scaledAmplitude(level, 245), 0, scaledAmplitude(level, 142), 0, scaledAmplitude(level, 152), 0, scaledAmplitude(level, 162), 0, scaledAmplitude(level, 225)};
                return new kotlin.Pair(timings, amplitudes);
            }
            // The default for names with no case of their own.
            long[] timings = {0L, 13L};
            int[] amplitudes = {0, scaledAmplitude(level, 180)};
            return new kotlin.Pair(timings, amplitudes);
        }
        // The lightest pattern, for rail_creep and grab_contact.
        long[] timings = {0L, 8L};
        int[] amplitudes = {0, scaledAmplitude(level, 72)};
        return new kotlin.Pair(timings, amplitudes);
    }

    /**
     * Turns a rendered float signal into 16-bit PCM in this order: a DC-blocking high-pass, a
     * fixed low-pass filter, peak normalization to targetPeak, tanh soft saturation, short linear
     * fades at both ends, and scaling to ±32760. An empty input returns an empty array. Every
     * render method ends here, and the shutter-eject mix feeds its own output back through.
     */
    public static short[] normalizeToPcm(double[] input, double targetPeak) {
        int sampleCount = input.length;
        double[] filtered = new double[sampleCount];
        int idx;
        double peak = 0.0;
        double previousInput = 0.0;
        double highpass = 0.0;
        double low = 0.0;
        double band = 0.0;
        for (idx = 0; idx < sampleCount; ++idx) {
            double sample;
            // NaN and both infinities fail this test, so they enter the filters as 0 and cannot
            // spread through the filter state.
            if (Math.abs(input[idx]) <= Double.MAX_VALUE) {
                sample = input[idx];
            } else {
                sample = 0.0;
            }
            // One-pole DC blocker: the output is 0.995 times the last output plus the change in
            // input. A constant input decays to zero here, so an offset never reaches the
            // normalization.
            highpass = highpass * 0.995 + (sample - previousInput);
            // The coefficient and damping do not depend on the sample. The coefficient is
            // 2·sin(2400π/44100), about 0.34, well under the 0.85 cap, and the damping is 1/0.707,
            // about 1.414.
            double coeff = Math.min(0.85, Math.sin(Math.min(2400.0, 18522.0) * 3.141592653589793 / 44100) * 2.0);
            double damping = 1.0 / Math.max(0.5, 0.707);
            // Low advances from the previous band before band is updated, the order every filter
            // in this class uses. Only the low output is stored.
            low += coeff * band;
            band = FileNameUtil.resonate(damping, band, highpass - low, coeff, band);
            filtered[idx] = low;
            // The peak is taken after filtering, so normalization scales what will actually be
            // written.
            double amp = Math.abs(low);
            if (amp > peak) {
                peak = amp;
            }
            previousInput = sample;
        }
        // Example: a filtered peak of 0.5 with target 0.94 gives norm 1.88. A peak at or below
        // 1e-6, such as silence, keeps norm 1 instead of dividing by almost nothing.
        double norm = peak > 1.0E-6 ? targetPeak / peak : 1.0;
        // Only buffers of more than 16 samples get the 4-sample fade-in, and only buffers of more
        // than 48 get the 24-sample fade-out, so very short buffers are left unfaded.
        int fadeIn = sampleCount > 16 ? 4 : 0;
        int fadeOut = sampleCount > 48 ? 24 : 0;
        short[] pcm = new short[sampleCount];
        for (int idx2 = 0; idx2 < sampleCount; ++idx2) {
            // Dividing by tanh(1.08) maps a normalized value of exactly 1 back to 1. Worked
            // example: the peak sample at target 0.94 becomes tanh(0.94 × 1.08 = 1.0152) ≈ 0.768,
            // divided by about 0.793 gives about 0.968, so the loudest sample lands a little above
            // the target.
            double shaped = Math.tanh(filtered[idx2] * norm * 1.08) / Math.tanh(1.08);
            if (fadeIn > 0 && idx2 < fadeIn) {
                // The first four samples are multiplied by 0.25, 0.5, 0.75 and 1.
                shaped *= ((double) (idx2 + 1)) / fadeIn;
            }
            if (fadeOut > 0 && idx2 >= sampleCount - fadeOut) {
                // Sample n − 24 gets 23/24 and the final sample gets 0/24, so every buffer longer
                // than 48 samples ends at exactly zero.
                shaped *= ((double) ((sampleCount - 1) - idx2)) / fadeOut;
            }
            // The value goes through RangesKt.coerceIn with −1 and 1, is scaled by 32760, then narrowed to
            // int and to short. The shutter-eject mix divides by the same 32760 to get the float
            // level back.
            pcm[idx2] = (short) (int) (kotlin.ranges.RangesKt.coerceIn(shaped, -1.0, 1.0) * 32760.0);
        }
        return pcm;
    }

    /**
     * Returns true when sound should be skipped: the ringer mode is silent (0) or vibrate (1), or
     * the audio mode is in-call (2) or in-communication (3), following the AudioManager constants.
     * It returns false when no AudioManager is available or any call throws, so a failure leads to
     * playing rather than muting.
     */
    public static boolean shouldMuteSound(Context context) {
        try {
            // "audio" is the service name behind Context.AUDIO_SERVICE.
            Object systemService = context.getSystemService("audio");
            AudioManager manager;
            if (systemService instanceof AudioManager) {
                manager = (AudioManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                int ringerMode = manager.getRingerMode();
                if (ringerMode != 0 && ringerMode != 1) {
                    int mode = manager.getMode();
                    if (mode != 2 && mode != 3) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable ignored) {}
        return false;
    }

    /**
     * Plays the named vibration and returns whether one was requested. The vibrator comes from
     * VibratorManager at API level 31 and above, and from the older vibrator service below that.
     * Lookup failures are swallowed, and they and a device without a vibrator both give false.
     * With API level 30 and support for primitives 1 and 7 it builds a composition per name; names
     * with no case, older devices and any exception go to playFallbackHaptic instead.
     */
    public static boolean playHaptic(Context context, String hapticName, double intensity) {
        Vibrator vibrator = null;
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                Object systemService = context.getSystemService("vibrator_manager");
                VibratorManager manager;
                if (systemService instanceof VibratorManager) {
                    manager = (VibratorManager) systemService;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    vibrator = manager.getDefaultVibrator();
                }
            } else {
                Object systemService = context.getSystemService("vibrator");
                if (systemService instanceof Vibrator) {
                    vibrator = (Vibrator) systemService;
                }
            }
        } catch (Throwable ignored) {}
        // Stays 0 unless the rise/fall check below succeeds; only check_unmark, safety_latch_open
        // and stage_arm read it.
        int riseFallSupported = 0;
        if (vibrator == null || !vibrator.hasVibrator()) {
            return false;
        }
        // A non-finite intensity becomes 1.0 before going through RangesKt.coerceIn with 0.15 and 1.0. The
        // resulting level scales every primitive below.
        float level = kotlin.ranges.RangesKt.coerceIn((float) (Math.abs(intensity) <= Double.MAX_VALUE ? intensity : 1.0), 0.15F, 1.0F);
        try {
            int sdk = Build.VERSION.SDK_INT;
            // CLICK and TICK are the two primitives every composed case here may rely on.
            if (sdk >= 30 && vibrator.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_CLICK, VibrationEffect.Composition.PRIMITIVE_TICK)) {
                // LOW_TICK falls back to TICK, and THUD falls back to CLICK, when the device lacks
                // them. Both are queried only from API level 31, so at level 30 the fallbacks are
                // always used.
                int tickPrimitive = VibrationEffect.Composition.PRIMITIVE_LOW_TICK;
                int lowTickSupported = sdk >= 31 && vibrator.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_LOW_TICK) ? 1 : 0;
                int thudPrimitive = VibrationEffect.Composition.PRIMITIVE_THUD;
                int thudSupported = sdk >= 31 && vibrator.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_THUD) ? 1 : 0;
                // QUICK_RISE and QUICK_FALL must both be supported.
                if (sdk >= 30 && vibrator.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, VibrationEffect.Composition.PRIMITIVE_QUICK_FALL)) {
                    riseFallSupported = 1;
                }
                if (lowTickSupported == 0) {
                    tickPrimitive = VibrationEffect.Composition.PRIMITIVE_TICK;
                }
                if (thudSupported == 0) {
                    thudPrimitive = VibrationEffect.Composition.PRIMITIVE_CLICK;
                }
                VibrationEffect effect;
                // A null name throws here and the catch below sends it to the fallback, which
                // throws again on its own switch and returns false.
                switch (hapticName) {
                    case "rail_creep":
                        // Example: at level 1.0 the scale is 0.32, passed through RangesKt.coerceIn with
                        // 0.18 and 0.58 before playPrimitive applies its own bounds.
                        playPrimitive(vibrator, tickPrimitive, kotlin.ranges.RangesKt.coerceIn(0.32F * level, 0.18F, 0.58F));
                        return true;
                    case "carriage_commit":
                        // Each step helper takes and returns the composition and the innermost
                        // call runs first, so openingThud is added before feedLast. roller_feed
                        // builds exactly the same chain.
                        effect = VibrationCompositions.addClickMedium(VibrationCompositions.addTickMedium(VibrationCompositions.addQuickFallLight(VibrationCompositions.addQuickFallSoft(VibrationCompositions.addClickFull(VibrationEffect.startComposition()))))).compose();
                        vibrateEffect(vibrator, effect);
                        return true;
                    case "end_stop_thud":
                        {
                            // thudPrimitive may already have fallen back to 1 on this device.
                            VibrationEffect composed = HapticPresets.addClickDelicate(HapticPresets.addPrimitiveFull(VibrationEffect.startComposition(), thudPrimitive)).compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "rolodex_flip":
                        {
                            // The first tap is scaled by 0.82 × level, then the tick primitive by
                            // 0.52 × level, each with its own pair of bounds.
                            VibrationEffect composed = VibrationCompositions.addPrimitiveCustom(VibrationCompositions.addClickScaled(VibrationEffect.startComposition(),
                                    kotlin.ranges.RangesKt.coerceIn(level * 0.82F, 0.4F, 1.0F)), tickPrimitive, kotlin.ranges.RangesKt.coerceIn(0.52F * level, 0.28F, 0.85F)).compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "rocker_snap":
                        {
                            VibrationEffect composed = VibrationCompositions.addTickScaled(VibrationCompositions.addClickScaled(VibrationEffect.startComposition(),
                                    kotlin.ranges.RangesKt.coerceIn(0.84F * level, 0.45F, 1.0F)), kotlin.ranges.RangesKt.coerceIn(0.46F * level, 0.24F, 0.78F)).compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "keycap_up":
                        // keycap_up and keycap_down use the fixed ids 7 and 1 rather than the
                        // fallback-aware tick and thud variables.
                        playPrimitive(vibrator, 7, kotlin.ranges.RangesKt.coerceIn(0.48F * level, 0.24F, 0.88F));
                        return true;
                    case "keycap_down":
                        playPrimitive(vibrator, 1, kotlin.ranges.RangesKt.coerceIn(level * 0.78F, 0.34F, 1.0F));
                        return true;
                    case "spring_rebound":
                        {
                            VibrationEffect composed = VibrationCompositions.addQuickFallFaint(PrimitiveSteps.addSpringReboundTick(PrimitiveSteps.addSpringReboundClick(VibrationEffect.startComposition())))
                                    .compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "ratchet_tick":
                        // Even the lowest level, 0.15, gives 0.86 × 0.15 = 0.129 here before the
                        // bounds 0.54 and 1.0 are applied.
                        playPrimitive(vibrator, 7, kotlin.ranges.RangesKt.coerceIn(0.86F * level, 0.54F, 1.0F));
                        return true;
                    case "paper_shred":
                        {
                            // Eight steps, innermost first; the helpers are split between
                            // HapticPresets, VibrationCompositions and a_2, so the call order here is the
                            // only record of the sequence.
                            VibrationEffect composed = HapticPresets.addClickTail(HapticPresets.addTickWide(VibrationCompositions.addQuickFallHeavy(VibrationCompositions.addQuickFallStrong(VibrationCompositions.addQuickFallMedium(HapticPresets.addTickCrisp(HapticPresets.addTickBright(PrimitiveSteps.addOpeningClick(VibrationEffect.startComposition()))))))))
                                    .compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "spring_latch":
                        {
                            VibrationEffect composed = PrimitiveSteps.addSpringLatchTick(PrimitiveSteps.addOpeningClick(VibrationEffect.startComposition()))
                                    .compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "spring_step":
                        playPrimitive(vibrator, 7, kotlin.ranges.RangesKt.coerceIn(level * 0.5F, 0.22F, 1.0F));
                        return true;
                    case "check_mark":
                        {
                            VibrationEffect composed = PrimitiveSteps.addCheckMarkClick(PrimitiveSteps.addLightTick(VibrationEffect.startComposition(),
                                    kotlin.ranges.RangesKt.coerceIn(0.58F * level, 0.34F, 0.82F)), kotlin.ranges.RangesKt.coerceIn(0.88F * level, 0.54F, 1.0F)).compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "polaroid_eject":
                        {
                            // The four middle steps all receive tickPrimitive, so on devices
                            // without LOW_TICK every one of them uses TICK.
                            VibrationEffect composed = VibrationCompositions.addClickLong(VibrationCompositions.addPrimitiveSharp(VibrationCompositions.addPrimitiveHigh(VibrationCompositions.addPrimitiveStrong(VibrationCompositions.addPrimitiveLight(PrimitiveSteps.addDispatchClick(VibrationEffect.startComposition()),
                                    tickPrimitive), tickPrimitive), tickPrimitive), tickPrimitive)).compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "card_dispatch":
                        {
                            VibrationEffect composed = PrimitiveSteps.addCardDispatchClick(PrimitiveSteps.addDispatchClick(VibrationEffect.startComposition()))
                                    .compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "paperclip_pin":
                        {
                            VibrationEffect composed = PrimitiveSteps.addPaperclipPinClick(PrimitiveSteps.addLightTick(VibrationEffect.startComposition(),
                                    kotlin.ranges.RangesKt.coerceIn(0.62F * level, 0.36F, 0.88F)), kotlin.ranges.RangesKt.coerceIn(level * 0.78F, 0.46F, 0.96F)).compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "check_unmark":
                        // Uses QUICK_FALL (6) when rise and fall are supported, and the tick
                        // primitive otherwise. Example: level 0.5 gives 0.25 before the bounds
                        // 0.28 and 0.72.
                        playPrimitive(vibrator, riseFallSupported != 0 ? 6 : tickPrimitive, kotlin.ranges.RangesKt.coerceIn(level * 0.5F, 0.28F, 0.72F));
                        return true;
                    case "safety_latch_open":
                        {
                            // The results of the step calls are ignored here, so these helpers
                            // must add to the composition they are given. compose() is then called
                            // on that same object.
                            VibrationEffect.Composition composition = VibrationEffect.startComposition();
                            if (riseFallSupported != 0) {
                                VibrationCompositions.addSpinPulse(composition);
                                VibrationCompositions.addClickSoft(composition);
                                VibrationCompositions.addClickSoftTail(composition);
                            } else {
                                VibrationCompositions.addClickBare(composition);
                                VibrationCompositions.addClickLow(composition);
                            }
                            // Three steps when rise and fall are supported, two otherwise.
                            VibrationEffect composed = composition.compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "broadcast_stop":
                        {
                            VibrationEffect composed = PrimitiveSteps.addBroadcastStopClick(PrimitiveSteps.addBroadcastStopThud(VibrationEffect.startComposition(),
                                    thudPrimitive)).compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "paper_tear":
                        {
                            VibrationEffect composed = HapticPresets.addClickHeavy(HapticPresets.addTickBlunt(HapticPresets.addTickSubtle(HapticPresets.addTickSharp(HapticPresets.addTickFirm(HapticPresets.addTickNudge(HapticPresets.addTickSoft(VibrationCompositions.addQuickFallBare(VibrationEffect.startComposition()))))))))
                                    .compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "detent_clunk":
                        playPrimitive(vibrator, 1, kotlin.ranges.RangesKt.coerceIn(0.88F * level, 0.48F, 1.0F));
                        return true;
                    case "roller_feed":
                        effect = VibrationCompositions.addClickMedium(VibrationCompositions.addTickMedium(VibrationCompositions.addQuickFallLight(VibrationCompositions.addQuickFallSoft(VibrationCompositions.addClickFull(VibrationEffect.startComposition()))))).compose();
                        vibrateEffect(vibrator, effect);
                        return true;
                    case "polaroid_shutter_eject":
                        {
                            VibrationEffect composed = VibrationCompositions.addClickStrong2(VibrationCompositions.addPrimitiveAt(VibrationCompositions.addPrimitiveBright(VibrationCompositions.addPrimitiveMid(VibrationCompositions.addPrimitiveDull(VibrationCompositions.addClickWeak(VibrationCompositions.addClickFull(VibrationEffect.startComposition())),
                                    tickPrimitive), tickPrimitive), tickPrimitive), tickPrimitive)).compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "stage_arm":
                        {
                            VibrationEffect.Composition composition = VibrationEffect.startComposition();
                            if (riseFallSupported != 0) {
                                // Each step here takes its own scale from the level, while the
                                // fallback branch below passes no scale.
                                PrimitiveSteps.addStageArmRise(composition, kotlin.ranges.RangesKt.coerceIn(0.72F * level, 0.48F, 0.92F));
                                PrimitiveSteps.addStageArmRiseClick(composition, kotlin.ranges.RangesKt.coerceIn(level * 0.96F, 0.68F, 1.0F));
                            } else {
                                PrimitiveSteps.addStageArmTick(composition);
                                PrimitiveSteps.addStageArmClick(composition);
                            }
                            VibrationEffect composed = composition.compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "polaroid_shutter":
                        {
                            VibrationEffect composed = VibrationCompositions.addClickTight(VibrationCompositions.addClickFull(VibrationEffect.startComposition())).compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "stamp_ink":
                        {
                            // The thud is added directly at 0.9 × level before the a_2.s step adds
                            // the tick primitive scaled by 0.38 × level.
                            VibrationEffect composed = PrimitiveSteps.addStampInkTick(VibrationEffect.startComposition()
                                    .addPrimitive(thudPrimitive, kotlin.ranges.RangesKt.coerceIn(0.9F * level, 0.55F, 1.0F)), tickPrimitive,
                                    kotlin.ranges.RangesKt.coerceIn(0.38F * level, 0.2F, 0.58F)).compose();
                            vibrateEffect(vibrator, composed);
                            return true;
                        }
                    case "grab_contact":
                        playPrimitive(vibrator, tickPrimitive, kotlin.ranges.RangesKt.coerceIn(0.28F * level, 0.16F, 0.46F));
                        return true;
                    // Names with no composed case, such as tape_latch and dish_click, leave the
                    // switch and take the fallback.
                    default:
                        break;
                }
                return playFallbackHaptic(vibrator, hapticName, level);
            }
            // Reached below API level 30, or when CLICK or TICK is unsupported.
            return playFallbackHaptic(vibrator, hapticName, level);
        } catch (Throwable ignored) {
            return playFallbackHaptic(vibrator, hapticName, level);
        }
    }

    /**
     * Starts a SoundPool stream for a sample that is already loaded, with a slight random change
     * of pitch. It returns true only when play returns a nonzero stream id. It refuses when
     * disabled, or when generation has moved past expectedGeneration, so a request made before
     * setDisabled(true) never sounds afterwards.
     */
    public static boolean playLoaded(SoundPool pool, int soundId, double pitch, double volume, long expectedGeneration) {
        if (!disabled && generation == expectedGeneration) {
            // A non-finite pitch becomes 0, meaning no shift, and a non-finite volume becomes full
            // volume 1.
            double safePitch = Math.abs(pitch) <= Double.MAX_VALUE ? pitch : 0.0;
            double safeVolume = Math.abs(volume) <= Double.MAX_VALUE ? volume : 1.0;
            s2.a_2 random = s2.d_2.g;
            double jitter;
            if (Double.isInfinite(0.064) && Math.abs(-0.032) <= Double.MAX_VALUE && Math.abs(0.032) <= Double.MAX_VALUE) {
                double nextDouble = random.a().nextDouble();
                double half = 2;
                double step = (0.032 / half - -0.032 / half) * nextDouble;
                jitter = -0.032 + step + step;
            } else {
                // Gives a jitter in [−0.032, 0.032) when nextDouble returns a value in [0, 1).
                // Example: 0.75 gives −0.032 + 0.048 = 0.016.
                jitter = -0.032 + random.a().nextDouble() * 0.064;
            }
            // The rate is 1 + pitch + jitter, passed through RangesKt.coerceIn with 0.65 and 1.45, so pitch
            // is an offset from normal speed. Example: pitch 0.1 with jitter 0.016 gives 1.116.
            float rate = kotlin.ranges.RangesKt.coerceIn((float) safePitch + 1.0F
                    + (float) (jitter >= 0.032 ? Math.nextAfter(0.032, Double.NEGATIVE_INFINITY) : jitter), 0.65F, 1.45F);
            // Example: volume 1.0 becomes 0.92, then goes through RangesKt.coerceIn with 0.1 and 1.0.
            float level = kotlin.ranges.RangesKt.coerceIn((float) safeVolume * 0.92F, 0.1F, 1.0F);
            try {
                // The check is repeated because another thread may have disabled playback since
                // the first check. SoundPool.play gets the same level for both channels, priority
                // 1, loop 0 (play once) and the rate. An exception from play counts as a failure.
                if (!disabled && generation == expectedGeneration && pool.play(soundId, level, level, 1, 0, rate) != 0) {
                    return true;
                }
            } catch (Throwable ignored) {}
        }
        return false;
    }

    /**
     * Holds the soundIds lock that playSound also takes, so a request either sees the new state or
     * was queued before it. Switching to disabled raises generation and empties the queue; setting
     * true again only empties the queue; switching back to enabled changes only the flag, leaving
     * generation and the queue as they are.
     */
    public static void setDisabled(boolean value) {
        synchronized (soundIds) {
            if (disabled != value) {
                disabled = value;
                if (value) {
                    generation += 1L;
                    recentEvents.clear();
                }
            } else if (value) {
                recentEvents.clear();
            }
        }
    }

    /**
     * 14112 samples at 44100 Hz, 0.32 s, in three layers. An opening filtered burst with a 330 Hz
     * damped tone starts at once; a 200 ms rolling layer starts at 0.042 s; a latch hit starts at
     * 0.235 s and overlaps the last 7 ms of the roll. Noise comes from a SplitMixRandom built from
     * 707, one value per sample shared by all three layers.
     */
    public static short[] renderCarriageCommit() {
        double[] samples = new double[14112];
        SplitMixRandom random = new SplitMixRandom(707L);
        double spindlePhase = 0.0;
        double grainLevel = 0.0;
        double bodyLow = 0.0;
        double bodyBand = 0.0;
        double rollLow = 0.0;
        double rollBand = 0.0;
        double hissLow = 0.0;
        double hissBand = 0.0;
        double latchLow = 0.0;
        double latchBand = 0.0;
        for (int i = 0; i < 14112; i++) {
            // sampleRate is a double, so i / sampleRate is a real division in seconds; sample
            // 4410, for example, is 0.1 s.
            double sampleRate = 44100;
            double time = i / sampleRate;
            // Maps nextDouble to [−1, 1) when it lies in [0, 1).
            double noise = random.nextDouble() * 2.0 - 1.0;
            double burst = AudioMath.decayed(-time, 340.0, noise);
            // Every filter coefficient in these renders is capped at 0.85, and every damping is 1
            // over a Q floored at 0.5. Here Q 1.4 gives a damping of about 0.714.
            double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1760.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double damping = 1.0 / Math.max(0.5, 1.4);
            // Each layer owns a Low/Band pair that lasts across samples. Low advances from the
            // previous band before band is updated.
            bodyLow = coeff * bodyBand + bodyLow;
            bodyBand = FileNameUtil.resonate(damping, bodyBand, burst - bodyLow, coeff, bodyBand);
            double body = dampedSine(time, 330.0, 210.0) * 0.64 + 0.8 * bodyBand;
            double roll;
            // The roll window runs from 0.042 to 0.242 s, and progress goes from 0 to 1 across it.
            if (0.042 <= time && time <= 0.242) {
                double progress = kotlin.ranges.RangesKt.coerceIn((time - 0.042) / 0.2, 0.0, 1.0);
                double angle = progress * 3.141592653589793;
                double envelope = Math.pow(Math.sin(angle), 0.7);
                // spindlePhase counts spindle steps and advances by 82 + 14·sin(angle) per second:
                // 82 at the window edges and 96 at mid-roll. Each time its integer part changes,
                // grainLevel is struck again to 0.78–1.0. At 96 steps per second that happens
                // about every 459 samples, and between strikes grainLevel decays by 0.89 per
                // sample.
                double previousStep = Math.floor(spindlePhase);
                spindlePhase = (Math.sin(angle) * 14.0 + 82.0) / sampleRate + spindlePhase;
                if (Math.floor(spindlePhase) != previousStep) {
                    grainLevel = 0.78 + random.nextDouble() * 0.22;
                }
                grainLevel *= 0.89;
                // The 0.2 term keeps some plain noise in the roll between grain strikes.
                double grain = (0.98 * grainLevel + 0.2) * noise;
                // The grit cutoff argument sweeps from 820 to 980 as progress goes from 0 to 1.
                double rollCoeff = Math.min(0.85,
                        Math.sin(FileNameUtil.cutoffAngle(160.0 * progress + 820.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double rollDamping = 1.0 / Math.max(0.5, 1.0);
                rollLow = rollCoeff * rollBand + rollLow;
                rollBand = FileNameUtil.resonate(rollDamping, rollBand, grain - rollLow, rollCoeff, rollBand);
                double hissCoeff = Math.min(0.85,
                        Math.sin(FileNameUtil.cutoffAngle(progress * 480.0 + 2150.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double hissDamping = 1.0 / Math.max(0.5, 0.88);
                hissLow = hissCoeff * hissBand + hissLow;
                hissBand = FileNameUtil.resonate(hissDamping, hissBand, noise - hissLow, hissCoeff, hissBand);
                // The sin^0.7 envelope is zero at both edges of the window, so the roll starts and
                // ends without a step.
                roll = (0.52 * hissBand + 0.58 * rollBand) * envelope;
            } else {
                roll = 0.0;
            }
            double latch;
            // The latch filter state moves only inside this branch, so the latch starts from zero
            // at 0.235 s.
            if (time >= 0.235) {
                double latchTime = time - 0.235;
                double latchBurst = AudioMath.decayed(-latchTime, 360.0, noise);
                double latchCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(2250.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double latchDamping = 1.0 / Math.max(0.5, 1.45);
                latchLow = latchCoeff * latchBand + latchLow;
                latchBand = FileNameUtil.resonate(latchDamping, latchBand, latchBurst - latchLow, latchCoeff, latchBand);
                latch = dampedSine(latchTime, 440.0, 240.0) * 0.56 + latchBand * 0.88;
            } else {
                latch = 0.0;
            }
            samples[i] = latch * 0.96 + (1.05 * roll + body);
        }
        // Normalized with target peak 0.94.
        return normalizeToPcm(samples, 0.94);
    }

    /**
     * 3263 samples, about 74 ms. A body layer starts at once and a tail layer follows 30 ms later.
     * The seed is fixed, so every call returns the same samples.
     */
    public static short[] renderEndStopThud() {
        double[] samples = new double[3263];
        long seed = -7046029254386353022L;
        double bodyLow = 0.0;
        double bodyBand = 0.0;
        double tailLow = 0.0;
        double tailBand = 0.0;
        for (int i = 0; i < 3263; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            // SplitMix64 step for deterministic noise
            seed += -7046029254386353131L;
            long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
            long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            // The top 53 bits of the mixed value go through FileNameUtil.toSignedUnit with the
            // same constants renderRailCreep applies inline to reach [−1, 1).
            double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
            double burst = AudioMath.decayed(-time, 320.0, noise);
            double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1150.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double damping = 1.0 / Math.max(0.5, 1.15);
            bodyLow = coeff * bodyBand + bodyLow;
            bodyBand = FileNameUtil.resonate(damping, bodyBand, burst - bodyLow, coeff, bodyBand);
            // The body is mostly the 225 Hz damped tone (0.92) with the filtered burst under it
            // (0.62).
            double body = 0.62 * bodyBand + dampedSine(time, 225.0, 138.0) * 0.92;
            double tail;
            // Starts at about sample 1323, which is 0.03 × 44100. The tail filter has fresh state
            // at that point.
            if (time >= 0.03) {
                double tailTime = time - 0.03;
                double tailBurst = AudioMath.decayed(-tailTime, 340.0, noise);
                double tailCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(980.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double tailDamping = 1.0 / Math.max(0.5, 1.2);
                tailLow = tailCoeff * tailBand + tailLow;
                tailBand = FileNameUtil.resonate(tailDamping, tailBand, tailBurst - tailLow, tailCoeff, tailBand);
                tail = 0.46 * tailBand + dampedSine(tailTime, 255.0, 152.0) * 0.72;
            } else {
                tail = 0.0;
            }
            samples[i] = body + tail;
        }
        return normalizeToPcm(samples, 0.96);
    }

    /**
     * 1058 samples, about 24 ms, in three layers. The click uses an inline state-variable filter
     * whose high output is mixed in too; the body filters a burst plus a decaying ring; the thump
     * filters a 255 Hz tone plus noise.
     */
    public static short[] renderKeycapDown() {
        double[] samples = new double[1058];
        long seed = -7046029254386352626L;
        double clickLow = 0.0;
        double bodyLow = 0.0;
        double bodyBand = 0.0;
        double thumpLow = 0.0;
        double thumpBand = 0.0;
        double clickBand = 0.0;
        for (int i = 0; i < 1058; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            seed += -7046029254386353131L;
            // XOR is commutative, so this order of operands and the seed >>> 30 ^ seed order used
            // elsewhere give the same mix.
            long mixed = (seed ^ seed >>> 30) * -4658895280553007687L;
            long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
            double negTime = -time;
            double burst = AudioMath.decayed(negTime, 920.0, noise);
            double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(2450.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double damping = 1.0 / Math.max(0.5, 1.35);
            clickLow = coeff * clickBand + clickLow;
            // The inline state-variable step: high is input − low − damping·band, then band grows
            // by coeff·high. Some of the high output (0.16) is kept in the mix next to the band
            // (0.72).
            double clickHigh = burst - clickLow - damping * clickBand;
            clickBand = coeff * clickHigh + clickBand;
            double bodyBurst = AudioMath.decayed(negTime, 380.0, noise);
            double ring = Math.sin(7288.49495632832 * time);
            // The ring decays as exp(−460 t) and is added at 0.32 to the body burst before
            // filtering.
            double bodyInput = Math.exp(negTime * 460.0) * ring * 0.32 + bodyBurst;
            double bodyCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1180.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double bodyDamping = 1.0 / Math.max(0.5, 1.55);
            bodyLow += bodyCoeff * bodyBand;
            bodyBand = FileNameUtil.resonate(bodyDamping, bodyBand, bodyInput - bodyLow, bodyCoeff, bodyBand);
            // The tone is used twice, as the thump filter input and directly in the mix at 0.42.
            double tone = dampedSine(time, 255.0, 235.0);
            double thumpInput = Math.exp(280.0 * negTime) * noise * 0.28 + tone;
            double thumpCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(460.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double thumpDamping = 1.0 / Math.max(0.5, 1.3);
            thumpLow = thumpCoeff * thumpBand + thumpLow;
            thumpBand = FileNameUtil.resonate(thumpDamping, thumpBand, thumpInput - thumpLow, thumpCoeff, thumpBand);
            samples[i] = tone * 0.42 + (0.76 * thumpBand + (0.68 * bodyBand + (0.16 * clickHigh + 0.72 * clickBand)));
        }
        return normalizeToPcm(samples, 0.94);
    }

    /**
     * 705 samples, about 16 ms. It has the click and body structure of keycap_down without the
     * thump, with higher cutoff arguments, and a target of 0.8 so its peak is lower than
     * keycap_down's 0.94.
     */
    public static short[] renderKeycapUp() {
        double[] samples = new double[705];
        long seed = -7046029254386352525L;
        double clickLow = 0.0;
        double bodyLow = 0.0;
        double bodyBand = 0.0;
        double clickBand = 0.0;
        for (int i = 0; i < 705; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            seed += -7046029254386353131L;
            long mixed = (seed ^ seed >>> 30) * -4658895280553007687L;
            long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
            double negTime = -time;
            double burst = AudioMath.decayed(negTime, 780.0, noise);
            double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(3450.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double damping = 1.0 / Math.max(0.5, 1.45);
            clickLow = coeff * clickBand + clickLow;
            double clickHigh = burst - clickLow - damping * clickBand;
            clickBand = coeff * clickHigh + clickBand;
            double bodyBurst = AudioMath.decayed(negTime, 480.0, noise);
            double ring = Math.sin(11184.069846779663 * time);
            double bodyInput = Math.exp(negTime * 540.0) * ring * 0.28 + bodyBurst;
            double bodyCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1780.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double bodyDamping = 1.0 / Math.max(0.5, 1.65);
            bodyLow += bodyCoeff * bodyBand;
            bodyBand = FileNameUtil.resonate(bodyDamping, bodyBand, bodyInput - bodyLow, bodyCoeff, bodyBand);
            samples[i] = 0.72 * bodyBand + (0.2 * clickHigh + 0.78 * clickBand) + dampedSine(time, 480.0, 440.0) * 0.34;
        }
        return normalizeToPcm(samples, 0.8);
    }

    /**
     * 22932 samples, 0.52 s, in three layers: a snap under 36 ms, the shred from 0.03 to 0.448 s,
     * and a tail from 0.438 s. The extra random draws for grain strikes come from the same
     * generator as the noise, so changing the strike rule shifts every later noise value.
     */
    public static short[] renderPaperShred() {
        double[] samples = new double[22932];
        SplitMixRandom random = new SplitMixRandom(3303L);
        LowPassFilter filter = new LowPassFilter();
        double grainLevel = 0.0;
        double snapLow = 0.0;
        double snapBand = 0.0;
        double tearLow = 0.0;
        double tearBand = 0.0;
        for (int i = 0; i < 22932; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            double noise = random.nextDouble() * 2.0 - 1.0;
            double snap;
            // The snap filter state updates only below 0.036 s.
            if (time < 0.036) {
                double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(3200.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double damping = 1.0 / Math.max(0.5, 1.55);
                snapLow += coeff * snapBand;
                double snapHigh = noise - snapLow - damping * snapBand;
                double tone = dampedSine(time, 270.0, 240.0);
                snapBand += coeff * snapHigh;
                snap = Math.exp(-time * 260.0) * (snapHigh * 0.22 + 0.84 * snapBand) + tone * 0.38;
            } else {
                snap = 0.0;
            }
            double shred;
            if (0.03 <= time && time <= 0.448) {
                double progress = kotlin.ranges.RangesKt.coerceIn((time - 0.03) / 0.418, 0.0, 1.0);
                double envelope = Math.pow(Math.sin(kotlin.ranges.RangesKt.coerceIn(progress, 0.02, 0.98) * 3.141592653589793), 0.6);
                // The flutter stays between 0.36 and 1.0. Its phase, 18p + 4p², covers 22 cycles
                // over the window and speeds up as it goes.
                double flutter = Math.sin((4.0 * progress * progress + 18.0 * progress) * 6.283185307179586) * 0.32 + 0.68;
                // The strike chance per sample is 0.024 at zero envelope and up to 0.056 at full
                // envelope. Each strike adds 0.6–1.35, the total is limited to 2.0, and it then
                // decays by 0.885 per sample.
                if (random.nextDouble() < 0.032 * envelope + 0.024) {
                    grainLevel = Math.min(2.0, random.nextDouble() * 0.75 + 0.6 + grainLevel);
                }
                grainLevel = 0.885 * grainLevel;
                double shredInput = (1.05 * grainLevel * envelope + 0.18 * envelope) * noise * flutter;
                double coeff = Math.min(0.85,
                        Math.sin(FileNameUtil.cutoffAngle(progress * 460.0 + 1020.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double damping = 1.0 / Math.max(0.5, 1.15);
                tearLow += coeff * tearBand;
                tearBand = FileNameUtil.resonate(damping, tearBand, shredInput - tearLow, coeff, tearBand);
                // The shared filter is stepped with the shred input and a cutoff argument rising
                // from 2950 to 4100, and its low and band fields are mixed in right after.
                filter.process(shredInput, progress * 1150.0 + 2950.0, 1.15);
                double mixed = filter.lowState * 0.72 + 0.8 * tearBand;
                shred = filter.bandState * 0.12 + mixed;
            } else {
                shred = 0.0;
            }
            double tail;
            // From 0.438 to 0.448 s the shared filter is stepped twice per sample, once for the
            // shred and once here with different settings, and the tail carries on from that
            // shared state.
            if (time >= 0.438) {
                filter.process(noise, 2400.0, 1.0);
                double filtered = filter.lowState;
                tail = Math.exp(-(time - 0.438) * 75.0) * filtered * 0.36;
            } else {
                tail = 0.0;
            }
            samples[i] = 1.18 * shred + 0.9 * snap + tail;
        }
        return normalizeToPcm(samples, 0.92);
    }

    /**
     * 25578 samples, about 0.58 s. A click under 26 ms, a feed from 0.016 to 0.52 s, and a landing
     * from 0.5 s that overlaps the last 20 ms of the feed. The click and the landing share one
     * filter and never overlap, so the landing starts from whatever state the click left.
     */
    public static short[] renderPolaroidEject() {
        double[] samples = new double[25578];
        SplitMixRandom random = new SplitMixRandom(3702L);
        LowPassFilter filter = new LowPassFilter();
        double rollerPhase = 0.0;
        double grainLevel = 0.0;
        double gritLow = 0.0;
        double gritBand = 0.0;
        double hissLow = 0.0;
        double hissBand = 0.0;
        double rumbleLow = 0.0;
        double rumbleBand = 0.0;
        for (int i = 0; i < 25578; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            double noise = random.nextDouble() * 2.0 - 1.0;
            double click;
            if (time < 0.026) {
                filter.process(noise, 1900.0, 1.3);
                double clickNoise = filter.lowState * 0.72;
                click = AudioMath.decayed(-time, 250.0, dampedSine(time, 260.0, 250.0) * 0.34 + clickNoise);
            } else {
                click = 0.0;
            }
            double feed;
            if (0.016 <= time && time <= 0.52) {
                double progress = kotlin.ranges.RangesKt.coerceIn((time - 0.016) / 0.504, 0.0, 1.0);
                // The envelope rises over the first 7% of progress and falls over the last 10%.
                // Example: progress 0.035 gives rise 0.5 and a shape of 0.5^0.75, about 0.59.
                double rise = Math.min(1.0, progress / 0.07);
                double fall = Math.min(1.0, (1.0 - progress) / 0.1);
                double riseShape = Math.pow(rise, 0.75);
                double envelope = Math.pow(fall, 1.1) * riseShape;
                // The roller speeds up from 88 steps per second to 104 at mid-feed, then drops
                // once progress passes 0.85, reaching 88 + 0 − 24 = 64 at the end.
                double rollerRate = Math.sin(progress * 3.141592653589793) * 16.0 + 88.0 - Math.max(0.0, (progress - 0.85) / 0.15) * 24.0;
                double previousStep = Math.floor(rollerPhase);
                rollerPhase += rollerRate / sampleRate;
                if (Math.floor(rollerPhase) != previousStep) {
                    grainLevel = random.nextDouble() * 0.25 + 0.75;
                }
                grainLevel *= 0.9;
                double grain = (grainLevel * 1.05 + 0.2) * noise;
                double gritCoeff = Math.min(0.85,
                        Math.sin(FileNameUtil.cutoffAngle(140.0 * progress + 780.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double gritDamping = 1.0 / Math.max(0.5, 0.95);
                gritLow = gritCoeff * gritBand + gritLow;
                gritBand = FileNameUtil.resonate(gritDamping, gritBand, grain - gritLow, gritCoeff, gritBand);
                double rumbleCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(280.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double rumbleDamping = 1.0 / Math.max(0.5, 1.05);
                rumbleLow = rumbleCoeff * rumbleBand + rumbleLow;
                rumbleBand = FileNameUtil.resonate(rumbleDamping, rumbleBand, grain - rumbleLow, rumbleCoeff, rumbleBand);
                // A wobble at a fixed rate, between 0.68 and 1.0, modulates only the hiss.
                double wobble = Math.sin(201.06192982974676 * time) * 0.16 + 0.84;
                double hissCoeff = Math.min(0.85,
                        Math.sin(FileNameUtil.cutoffAngle(progress * 600.0 + 2200.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double hissDamping = 1.0 / Math.max(0.5, 0.85);
                hissLow = hissCoeff * hissBand + hissLow;
                // The hiss uses the inline state-variable step, and its high output goes into the
                // mix at 0.09.
                double hissHigh = noise - hissLow - hissDamping * hissBand;
                hissBand = hissCoeff * hissHigh + hissBand;
                feed = ((hissHigh * 0.09 + 0.62 * hissBand) * wobble + (0.56 * gritBand + 0.44 * rumbleBand)) * envelope;
            } else {
                feed = 0.0;
            }
            double landing;
            // The landing adds a decaying filtered noise and a 320 Hz damped tone, both timed from
            // 0.5 s.
            if (time >= 0.5) {
                double landingTime = time - 0.5;
                filter.process(noise, 1650.0, 1.0);
                double tone = dampedSine(landingTime, 320.0, 145.0);
                double lowPart = filter.lowState * 0.88;
                double filtered = filter.bandState * 0.22 + lowPart;
                landing = Math.exp(-landingTime * 165.0) * filtered + tone * 0.4;
            } else {
                landing = 0.0;
            }
            samples[i] = landing * 0.92 + (feed * 1.18 + click * 0.76);
        }
        return normalizeToPcm(samples, 0.92);
    }

    /**
     * 6394 samples, about 145 ms. A blade hit under 24 ms, a mirror hit from 21 ms that overlaps
     * the blade by 3 ms, and a quiet tail from 56 ms. The shutter-eject case in renderSound reuses
     * this output.
     */
    public static short[] renderPolaroidShutter() {
        double[] samples = new double[6394];
        long seed = -7046029254386350430L;
        double bladeLow = 0.0;
        double bladeBand = 0.0;
        double mirrorLow = 0.0;
        double mirrorBand = 0.0;
        double tailLow = 0.0;
        double tailBand = 0.0;
        for (int i = 0; i < 6394; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            seed += -7046029254386353131L;
            long mixed = (seed ^ seed >>> 30) * -4658895280553007687L;
            long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
            double blade;
            if (time < 0.024) {
                double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(3900.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double damping = 1.0 / Math.max(0.5, 1.45);
                bladeLow += coeff * bladeBand;
                double bladeHigh = noise - bladeLow - damping * bladeBand;
                bladeBand += coeff * bladeHigh;
                double tone = dampedSine(time, 310.0, 280.0);
                // The blade noise envelope, exp(−360 t), is timed from 0, while the mirror's is
                // timed from its own start.
                blade = Math.exp(-time * 360.0) * (bladeHigh * 0.3 + 0.92 * bladeBand) + 0.48 * tone;
            } else {
                blade = 0.0;
            }
            double mirror;
            if (time >= 0.021) {
                double mirrorTime = time - 0.021;
                double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(2400.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double damping = 1.0 / Math.max(0.5, 1.1);
                mirrorLow += coeff * mirrorBand;
                double mirrorHigh = noise - mirrorLow - damping * mirrorBand;
                mirrorBand += coeff * mirrorHigh;
                double tone = dampedSine(mirrorTime, 215.0, 165.0);
                mirror = Math.exp(-mirrorTime * 195.0) * (mirrorHigh * 0.22 + 0.9 * mirrorBand) + tone * 0.56;
            } else {
                mirror = 0.0;
            }
            double tail;
            if (time >= 0.056) {
                double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1500.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double damping = 1.0 / Math.max(0.5, 1.5);
                tailLow += coeff * tailBand;
                tailBand = FileNameUtil.resonate(damping, tailBand, noise - tailLow, coeff, tailBand);
                tail = Math.exp(-(time - 0.056) * 72.0) * tailBand * 0.11;
            } else {
                tail = 0.0;
            }
            samples[i] = 1.05 * mirror + 0.95 * blade + tail;
        }
        return normalizeToPcm(samples, 0.94);
    }

    /**
     * 793 samples, about 18 ms. The noise is shaped before filtering and then runs through two
     * parallel filters with cutoff arguments 740 and 1580. The target of 0.62 makes it the
     * quietest render along with grab_contact.
     */
    public static short[] renderRailCreep() {
        double[] samples = new double[793];
        long seed = -7046029254386352220L;
        double lowLow = 0.0;
        double lowBand = 0.0;
        double highLow = 0.0;
        double highBand = 0.0;
        for (int i = 0; i < 793; i++) {
            double position = i;
            double sampleRate = 44100;
            // position / 793 runs from 0 to nearly 1, so the sine hump starts at 0 and ends close
            // to 0 before AudioMath.decayed applies its 80 rate.
            double envelope = AudioMath.decayed(-(position / sampleRate), 80.0, Math.sin(kotlin.ranges.RangesKt.coerceIn(position / 793, 0.0, 1.0) * 3.141592653589793));
            seed += -7046029254386353131L;
            long mixed = (seed ^ seed >>> 30) * -4658895280553007687L;
            long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            // The top 53 bits times 2⁻⁵³ lie in [0, 1); times 2 minus 1 gives [−1, 1), which the
            // envelope then scales.
            double noise = envelope * (((mixed2 ^ mixed2 >>> 31) >>> 11) * 1.1102230246251565e-16 * 2.0 - 1.0);
            double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(740.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double damping = 1.0 / Math.max(0.5, 0.88);
            lowLow = coeff * lowBand + lowLow;
            lowBand = FileNameUtil.resonate(damping, lowBand, noise - lowLow, coeff, lowBand);
            double highCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1580.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double highDamping = 1.0 / Math.max(0.5, 0.85);
            highLow = highCoeff * highBand + highLow;
            highBand = FileNameUtil.resonate(highDamping, highBand, noise - highLow, highCoeff, highBand);
            samples[i] = 0.42 * highBand + 0.78 * lowBand;
        }
        return normalizeToPcm(samples, 0.62);
    }

    /**
     * 1058 samples, about 24 ms. A bright snap starts at once and a body hit joins from 2.5 ms,
     * about sample 111.
     */
    public static short[] renderRockerSnap() {
        double[] samples = new double[1058];
        long seed = -7046029254386352121L;
        double snapLow = 0.0;
        double snapBand = 0.0;
        double bodyLow = 0.0;
        double bodyBand = 0.0;
        for (int i = 0; i < 1058; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            seed += -7046029254386353131L;
            long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
            long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
            double burst = AudioMath.decayed(-time, 950.0, noise);
            double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(3300.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double damping = 1.0 / Math.max(0.5, 1.35);
            snapLow = coeff * snapBand + snapLow;
            snapBand = FileNameUtil.resonate(damping, snapBand, burst - snapLow, coeff, snapBand);
            double body;
            if (time >= 0.0025) {
                double bodyTime = time - 0.0025;
                double bodyBurst = AudioMath.decayed(-bodyTime, 520.0, noise);
                double bodyCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1780.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double bodyDamping = 1.0 / Math.max(0.5, 1.55);
                bodyLow = bodyCoeff * bodyBand + bodyLow;
                bodyBand = FileNameUtil.resonate(bodyDamping, bodyBand, bodyBurst - bodyLow, bodyCoeff, bodyBand);
                body = dampedSine(bodyTime, 320.0, 290.0) * 0.48 + 0.84 * bodyBand;
            } else {
                body = 0.0;
            }
            samples[i] = 0.42 * snapBand + body;
        }
        return normalizeToPcm(samples, 0.9);
    }

    /**
     * 1675 samples, about 38 ms. The flap is the same burst through two parallel filters; a thump
     * joins from 5.5 ms, about sample 243.
     */
    public static short[] renderRolodexFlip() {
        double[] samples = new double[1675];
        long seed = -7046029254386352222L;
        double lowLow = 0.0;
        double lowBand = 0.0;
        double highLow = 0.0;
        double highBand = 0.0;
        double thumpLow = 0.0;
        double thumpBand = 0.0;
        for (int i = 0; i < 1675; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            seed += -7046029254386353131L;
            long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
            long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
            double burst = AudioMath.decayed(-time, 310.0, noise);
            double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1450.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double damping = 1.0 / Math.max(0.5, 0.9);
            lowLow = coeff * lowBand + lowLow;
            lowBand = FileNameUtil.resonate(damping, lowBand, burst - lowLow, coeff, lowBand);
            double highCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(3050.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double highDamping = 1.0 / Math.max(0.5, 0.85);
            highLow = highCoeff * highBand + highLow;
            highBand = FileNameUtil.resonate(highDamping, highBand, burst - highLow, highCoeff, highBand);
            double flap = highBand * 0.42 + 0.82 * lowBand;
            double thump;
            if (time >= 0.0055) {
                double thumpTime = time - 0.0055;
                double thumpBurst = AudioMath.decayed(-thumpTime, 165.0, noise);
                double thumpCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(520.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double thumpDamping = 1.0 / Math.max(0.5, 1.05);
                thumpLow = thumpCoeff * thumpBand + thumpLow;
                thumpBand = FileNameUtil.resonate(thumpDamping, thumpBand, thumpBurst - thumpLow, thumpCoeff, thumpBand);
                thump = dampedSine(thumpTime, 310.0, 185.0) * 0.42 + 0.88 * thumpBand;
            } else {
                thump = 0.0;
            }
            samples[i] = flap + thump;
        }
        return normalizeToPcm(samples, 0.92);
    }

    /**
     * 1411 samples, 32 ms. A hit starts at once and a ring joins from 8 ms, about sample 353. The
     * ring uses the inline state-variable step and mixes in its high output at 0.18.
     */
    public static short[] renderSpringLatch() {
        double[] samples = new double[1411];
        long seed = -7046029254386352929L;
        double hitLow = 0.0;
        double hitBand = 0.0;
        double ringLow = 0.0;
        double ringBand = 0.0;
        for (int i = 0; i < 1411; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            seed += -7046029254386353131L;
            long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
            long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
            double burst = AudioMath.decayed(-time, 620.0, noise);
            double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(2550.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double damping = 1.0 / Math.max(0.5, 1.55);
            hitLow = coeff * hitBand + hitLow;
            hitBand = FileNameUtil.resonate(damping, hitBand, burst - hitLow, coeff, hitBand);
            double hit = dampedSine(time, 410.0, 320.0) * 0.46 + 0.8 * hitBand;
            double ring;
            if (time >= 0.008) {
                double ringTime = time - 0.008;
                double ringBurst = AudioMath.decayed(-ringTime, 440.0, noise);
                double ringCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1340.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double ringDamping = 1.0 / Math.max(0.5, 1.65);
                ringLow = ringCoeff * ringBand + ringLow;
                double ringHigh = ringBurst - ringLow - ringDamping * ringBand;
                ringBand = ringCoeff * ringHigh + ringBand;
                ring = dampedSine(ringTime, 560.0, 340.0) * 0.3 + (ringHigh * 0.18 + 0.74 * ringBand);
            } else {
                ring = 0.0;
            }
            samples[i] = hit + ring;
        }
        return normalizeToPcm(samples, 0.94);
    }

    /**
     * 3748 samples, about 85 ms. A slow stretch layer starts at once, a grip hit follows at 12 ms
     * and a lighter rebound at 42 ms.
     */
    public static short[] renderSpringRebound() {
        double[] samples = new double[3748];
        long seed = -7046029254386352928L;
        double stretchLow = 0.0;
        double stretchBand = 0.0;
        double gripLow = 0.0;
        double gripBand = 0.0;
        double reboundLow = 0.0;
        double reboundBand = 0.0;
        for (int i = 0; i < 3748; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            seed += -7046029254386353131L;
            long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
            long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
            double burst = AudioMath.decayed(-time, 95.0, noise);
            // The stretch cutoff argument wobbles 540 ± 70 at a fixed rate. Q 2.1 gives a damping
            // of about 0.476, so this filter rings more than the others in this method.
            double coeff = Math.min(0.85,
                    Math.sin(FileNameUtil.cutoffAngle(Math.sin(175.92918860102841 * time) * 70.0 + 540.0, 18522.0, 3.141592653589793, sampleRate))
                    * 2.0);
            double damping = 1.0 / Math.max(0.5, 2.1);
            stretchLow = coeff * stretchBand + stretchLow;
            stretchBand = FileNameUtil.resonate(damping, stretchBand, burst - stretchLow, coeff, stretchBand);
            double grip;
            if (time >= 0.012) {
                double gripTime = time - 0.012;
                double gripBurst = AudioMath.decayed(-gripTime, 420.0, noise);
                double gripCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1950.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double gripDamping = 1.0 / Math.max(0.5, 1.45);
                gripLow = gripCoeff * gripBand + gripLow;
                gripBand = FileNameUtil.resonate(gripDamping, gripBand, gripBurst - gripLow, gripCoeff, gripBand);
                grip = dampedSine(gripTime, 380.0, 260.0) * 0.44 + 0.86 * gripBand;
            } else {
                grip = 0.0;
            }
            double rebound;
            if (time >= 0.042) {
                double reboundTime = time - 0.042;
                double reboundBurst = AudioMath.decayed(-reboundTime, 520.0, noise);
                double reboundCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(2200.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double reboundDamping = 1.0 / Math.max(0.5, 1.5);
                reboundLow = reboundCoeff * reboundBand + reboundLow;
                reboundBand = FileNameUtil.resonate(reboundDamping, reboundBand, reboundBurst - reboundLow, reboundCoeff, reboundBand);
                rebound = dampedSine(reboundTime, 420.0, 360.0) * 0.22 + reboundBand * 0.44;
            } else {
                rebound = 0.0;
            }
            samples[i] = 0.56 * stretchBand + grip + rebound;
        }
        return normalizeToPcm(samples, 0.9);
    }

    /**
     * 1675 samples, about 38 ms. A low latch hit starts at once and a brighter click joins from 11
     * ms, about sample 486.
     */
    public static short[] renderTapeLatch() {
        double[] samples = new double[1675];
        long seed = -7046029254386349091L;
        double latchLow = 0.0;
        double latchBand = 0.0;
        double clickLow = 0.0;
        double clickBand = 0.0;
        for (int i = 0; i < 1675; i++) {
            double sampleRate = 44100;
            double time = i / sampleRate;
            seed += -7046029254386353131L;
            long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
            long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
            double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
            double burst = AudioMath.decayed(-time, 360.0, noise);
            double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1180.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
            double damping = 1.0 / Math.max(0.5, 1.25);
            latchLow = coeff * latchBand + latchLow;
            latchBand = FileNameUtil.resonate(damping, latchBand, burst - latchLow, coeff, latchBand);
            double latch = 0.56 * latchBand + dampedSine(time, 285.0, 210.0) * 0.72;
            double click;
            if (time >= 0.011) {
                double clickTime = time - 0.011;
                double clickBurst = AudioMath.decayed(-clickTime, 490.0, noise);
                double clickCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(2320.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                double clickDamping = 1.0 / Math.max(0.5, 1.6);
                clickLow = clickCoeff * clickBand + clickLow;
                clickBand = FileNameUtil.resonate(clickDamping, clickBand, clickBurst - clickLow, clickCoeff, clickBand);
                click = dampedSine(clickTime, 620.0, 340.0) * 0.34 + 0.84 * clickBand;
            } else {
                click = 0.0;
            }
            samples[i] = latch + click;
        }
        return normalizeToPcm(samples, 0.92);
    }

    /**
     * Renders the named sound as PCM, or returns null for names without a case, such as
     * spring_step. All 29 names in soundKeys have a case. index and low are declared before the
     * switch and several cases use them as their own counter and filter state; only one case runs
     * per call, so each starts them at 0.
     */
    public static short[] renderSound(String name) {
        int index = 0;
        double low = 0.0;
        switch (name) {
            case "rail_creep":
                return renderRailCreep();
            case "carriage_commit":
                return renderCarriageCommit();
            case "end_stop_thud":
                return renderEndStopThud();
            case "rolodex_flip":
                return renderRolodexFlip();
            case "rocker_snap":
                return renderRockerSnap();
            case "keycap_up":
                return renderKeycapUp();
            case "keycap_down":
                return renderKeycapDown();
            case "spring_rebound":
                return renderSpringRebound();
            case "ratchet_tick":
                {
                    // 529 samples, about 12 ms. One burst feeds two parallel filters, then a 440
                    // Hz damped tone is added.
                    double[] samples = new double[529];
                    long seed = -7046029254386353030L;
                    double highLow = 0.0;
                    double highBand = 0.0;
                    double lowBand = 0.0;
                    for (; index < 529; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double burst = AudioMath.decayed(-time, 1150.0,
                                FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0));
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(3250.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.85);
                        low = coeff * lowBand + low;
                        lowBand = FileNameUtil.resonate(damping, lowBand, burst - low, coeff, lowBand);
                        double highCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(5300.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double highDamping = 1.0 / Math.max(0.5, 1.4);
                        highLow += highCoeff * highBand;
                        highBand = FileNameUtil.resonate(highDamping, highBand, burst - highLow, highCoeff, highBand);
                        samples[index] = highBand * 0.44 + 0.84 * lowBand + dampedSine(time, 440.0, 420.0) * 0.34;
                    }
                    return normalizeToPcm(samples, 0.86);
                }
            case "paper_shred":
                return renderPaperShred();
            case "spring_latch":
                return renderSpringLatch();
            case "tape_latch":
                return renderTapeLatch();
            case "check_mark":
                {
                    // 1323 samples, 30 ms. A tick starts at once and a brighter mark follows from
                    // 10 ms, about sample 441. The mark's Q of 2.2 gives it a long ring.
                    double[] samples = new double[1323];
                    long seed = -7046029254386351323L;
                    double tickLow = 0.0;
                    double tickBand = 0.0;
                    double markLow = 0.0;
                    double markBand = 0.0;
                    for (int sampleIndex = 0; sampleIndex < 1323; sampleIndex++) {
                        double sampleRate = 44100;
                        double time = sampleIndex / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
                        double burst = AudioMath.decayed(-time, 620.0, noise);
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1950.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.55);
                        tickLow = coeff * tickBand + tickLow;
                        tickBand = FileNameUtil.resonate(damping, tickBand, burst - tickLow, coeff, tickBand);
                        double tick = dampedSine(time, 440.0, 320.0) * 0.4 + 0.74 * tickBand;
                        double mark;
                        if (time >= 0.01) {
                            double markTime = time - 0.01;
                            double markBurst = AudioMath.decayed(-markTime, 440.0, noise);
                            double markCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(2950.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double markDamping = 1.0 / Math.max(0.5, 2.2);
                            markLow = markCoeff * markBand + markLow;
                            markBand = FileNameUtil.resonate(markDamping, markBand, markBurst - markLow, markCoeff, markBand);
                            mark = dampedSine(markTime, 660.0, 240.0) * 0.36 + 0.84 * markBand;
                        } else {
                            mark = 0.0;
                        }
                        samples[sampleIndex] = tick + mark;
                    }
                    return normalizeToPcm(samples, 0.9);
                }
            case "polaroid_eject":
                return renderPolaroidEject();
            case "card_dispatch":
                {
                    // 2998 samples, about 68 ms. A slide of noise shaped by a half-sine over the
                    // first 44 ms runs through a filter whose cutoff argument sweeps from 1380 to
                    // 2330; a drop hit joins at 26 ms.
                    double[] samples = new double[2998];
                    long seed = -7046029254386351024L;
                    double slideLow = 0.0;
                    double slideBand = 0.0;
                    double dropLow = 0.0;
                    double dropBand = 0.0;
                    for (int sampleIndex = 0; sampleIndex < 2998; sampleIndex++) {
                        double sampleRate = 44100;
                        double time = sampleIndex / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
                        double progress = kotlin.ranges.RangesKt.coerceIn(time / 0.044, 0.0, 1.0);
                        // After 44 ms the slide input is zero, but its filter keeps running, so
                        // its ringing dies away instead of stopping at once.
                        double slide = (time <= 0.044 ? AudioMath.decayed(-time, 36.0, Math.sin(progress * 3.141592653589793)) : 0.0) * noise;
                        double coeff = Math.min(0.85,
                                Math.sin(FileNameUtil.cutoffAngle(progress * 950.0 + 1380.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 0.92);
                        slideLow = coeff * slideBand + slideLow;
                        slideBand = FileNameUtil.resonate(damping, slideBand, slide - slideLow, coeff, slideBand);
                        double drop;
                        if (time >= 0.026) {
                            double dropTime = time - 0.026;
                            double dropBurst = AudioMath.decayed(-dropTime, 260.0, noise);
                            double dropCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(1980.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double dropDamping = 1.0 / Math.max(0.5, 1.25);
                            dropLow = dropCoeff * dropBand + dropLow;
                            dropBand = FileNameUtil.resonate(dropDamping, dropBand, dropBurst - dropLow, dropCoeff, dropBand);
                            drop = dampedSine(dropTime, 460.0, 220.0) * 0.36 + 0.84 * dropBand;
                        } else {
                            drop = 0.0;
                        }
                        samples[sampleIndex] = drop * 0.92 + 0.68 * slideBand;
                    }
                    return normalizeToPcm(samples, 0.9);
                }
            case "paperclip_pin":
                {
                    // 1499 samples, about 34 ms. A pin hit starts at once and a spring layer joins
                    // from 5 ms. The spring's Q of 2.55 gives a damping of about 0.39, the
                    // lightest damping in this class.
                    double[] samples = new double[1499];
                    long seed = -7046029254386351424L;
                    double pinLow = 0.0;
                    double springLow = 0.0;
                    double springBand = 0.0;
                    double pinBand = 0.0;
                    for (; index < 1499; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed ^ seed >>> 30) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
                        double burst = AudioMath.decayed(-time, 580.0, noise);
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(3750.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.85);
                        pinLow += coeff * pinBand;
                        pinBand = FileNameUtil.resonate(damping, pinBand, burst - pinLow, coeff, pinBand);
                        double pin = dampedSine(time, 680.0, 320.0) * 0.28 + pinBand * 0.8;
                        double spring;
                        if (time >= 0.005) {
                            double springBurst = AudioMath.decayed(-(time - 0.005), 260.0, noise);
                            double springCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(3050.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double springDamping = 1.0 / Math.max(0.5, 2.55);
                            springLow += springCoeff * springBand;
                            springBand = FileNameUtil.resonate(springDamping, springBand, springBurst - springLow, springCoeff, springBand);
                            spring = 0.64 * springBand;
                        } else {
                            spring = 0.0;
                        }
                        samples[index] = pin + spring;
                    }
                    return normalizeToPcm(samples, 0.86);
                }
            case "check_unmark":
                {
                    // 1058 samples, about 24 ms. One filtered burst plus a 360 Hz damped tone,
                    // with a target of 0.78, quieter than check_mark's 0.9.
                    double[] samples = new double[1058];
                    long seed = -7046029254386351222L;
                    double band = 0.0;
                    for (; index < 1058; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double burst = AudioMath.decayed(-time, 480.0,
                                FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0));
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1350.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.3);
                        low = coeff * band + low;
                        band = FileNameUtil.resonate(damping, band, burst - low, coeff, band);
                        samples[index] = dampedSine(time, 360.0, 280.0) * 0.44 + band * 0.76;
                    }
                    return normalizeToPcm(samples, 0.78);
                }
            case "spring_stretch":
                {
                    // 882 samples, 20 ms. The noise is shaped before filtering in the same way as
                    // rail_creep, then split through two filters whose cutoff arguments sweep
                    // upward with progress.
                    double[] samples = new double[882];
                    long seed = -7046029254386352930L;
                    double highLow = 0.0;
                    double lowBand = 0.0;
                    double highBand = 0.0;
                    for (; index < 882; index++) {
                        double position = index;
                        double sampleRate = 44100;
                        double progress = position / 882;
                        double envelope = AudioMath.decayed(-(position / sampleRate), 110.0, Math.sin(progress * 3.141592653589793));
                        seed += -7046029254386353131L;
                        long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double noise = (((mixed2 ^ mixed2 >>> 31) >>> 11) * 1.1102230246251565e-16 * 2.0 - 1.0) * envelope;
                        double coeff = Math.min(0.85,
                                Math.sin(FileNameUtil.cutoffAngle(700.0 * progress + 1650.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.55);
                        low = coeff * lowBand + low;
                        lowBand = FileNameUtil.resonate(damping, lowBand, noise - low, coeff, lowBand);
                        double highCoeff = Math.min(0.85,
                                Math.sin(FileNameUtil.cutoffAngle(progress * 600.0 + 3400.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double highDamping = 1.0 / Math.max(0.5, 1.65);
                        highLow += highCoeff * highBand;
                        highBand = FileNameUtil.resonate(highDamping, highBand, noise - highLow, highCoeff, highBand);
                        samples[index] = highBand * 0.44 + lowBand * 0.76;
                    }
                    return normalizeToPcm(samples, 0.72);
                }
            case "dish_click":
                {
                    // 970 samples, about 22 ms. A click starts at once and a higher ring joins
                    // from 5.5 ms.
                    double[] samples = new double[970];
                    long seed = -7046029254386352515L;
                    double clickLow = 0.0;
                    double ringLow = 0.0;
                    double clickBand = 0.0;
                    double ringBand = 0.0;
                    for (; index < 970; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
                        double burst = AudioMath.decayed(-time, 720.0, noise);
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(2900.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.65);
                        clickLow += coeff * clickBand;
                        clickBand = FileNameUtil.resonate(damping, clickBand, burst - clickLow, coeff, clickBand);
                        double click = dampedSine(time, 520.0, 380.0) * 0.36 + 0.82 * clickBand;
                        double ring;
                        if (time >= 0.0055) {
                            double ringTime = time - 0.0055;
                            double ringBurst = AudioMath.decayed(-ringTime, 640.0, noise);
                            double ringCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(4050.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double ringDamping = 1.0 / Math.max(0.5, 1.75);
                            ringLow += ringCoeff * ringBand;
                            ringBand = FileNameUtil.resonate(ringDamping, ringBand, ringBurst - ringLow, ringCoeff, ringBand);
                            ring = dampedSine(ringTime, 640.0, 460.0) * 0.24 + 0.62 * ringBand;
                        } else {
                            ring = 0.0;
                        }
                        samples[index] = click + ring;
                    }
                    return normalizeToPcm(samples, 0.9);
                }
            case "safety_latch_open":
                {
                    // 2469 samples, about 56 ms. A release hit starts at once and an opening hit
                    // with a higher tone joins from 24 ms.
                    double[] samples = new double[2469];
                    long seed = -7046029254386351929L;
                    double releaseLow = 0.0;
                    double openLow = 0.0;
                    double releaseBand = 0.0;
                    double openBand = 0.0;
                    for (; index < 2469; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
                        double burst = AudioMath.decayed(-time, 420.0, noise);
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(2300.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.45);
                        releaseLow += coeff * releaseBand;
                        releaseBand = FileNameUtil.resonate(damping, releaseBand, burst - releaseLow, coeff, releaseBand);
                        double release = dampedSine(time, 560.0, 300.0) * 0.4 + releaseBand * 0.8;
                        double open;
                        if (time >= 0.024) {
                            double openTime = time - 0.024;
                            double openBurst = AudioMath.decayed(-openTime, 450.0, noise);
                            double openCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(2980.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double openDamping = 1.0 / Math.max(0.5, 1.55);
                            openLow += openCoeff * openBand;
                            openBand = FileNameUtil.resonate(openDamping, openBand, openBurst - openLow, openCoeff, openBand);
                            open = dampedSine(openTime, 740.0, 340.0) * 0.34 + 0.82 * openBand;
                        } else {
                            open = 0.0;
                        }
                        samples[index] = release + open;
                    }
                    return normalizeToPcm(samples, 0.92);
                }
            case "broadcast_stop":
                {
                    // 2734 samples, about 62 ms. Press, thump and release layers, the release from
                    // 15 ms. Its target of 0.96 equals end_stop_thud's, the highest used.
                    double[] samples = new double[2734];
                    long seed = -7046029254386351525L;
                    double pressLow = 0.0;
                    double thumpLow = 0.0;
                    double thumpBand = 0.0;
                    double releaseLow = 0.0;
                    double releaseBand = 0.0;
                    double pressBand = 0.0;
                    for (; index < 2734; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed ^ seed >>> 30) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
                        double negTime = -time;
                        double burst = AudioMath.decayed(negTime, 520.0, noise);
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(2100.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.25);
                        pressLow += coeff * pressBand;
                        pressBand = FileNameUtil.resonate(damping, pressBand, burst - pressLow, coeff, pressBand);
                        double tone = dampedSine(time, 205.0, 118.0);
                        // The thump filter takes the 205 Hz tone plus a short noise burst, and the
                        // same tone also enters the final mix directly at 0.45.
                        double thumpInput = Math.exp(170.0 * negTime) * noise * 0.26 + tone;
                        double thumpCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(370.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double thumpDamping = 1.0 / Math.max(0.5, 1.3);
                        thumpLow += thumpCoeff * thumpBand;
                        thumpBand = FileNameUtil.resonate(thumpDamping, thumpBand, thumpInput - thumpLow, thumpCoeff, thumpBand);
                        double release;
                        if (time >= 0.015) {
                            double releaseTime = time - 0.015;
                            double releaseBurst = AudioMath.decayed(-releaseTime, 460.0, noise);
                            double releaseCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(1520.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double releaseDamping = 1.0 / Math.max(0.5, 1.55);
                            releaseLow += releaseCoeff * releaseBand;
                            double releaseHigh = releaseBurst - releaseLow - releaseDamping * releaseBand;
                            releaseBand += releaseCoeff * releaseHigh;
                            release = dampedSine(releaseTime, 490.0, 260.0) * 0.32 + (releaseHigh * 0.24 + 0.84 * releaseBand);
                        } else {
                            release = 0.0;
                        }
                        samples[index] = release * 0.88 + (0.45 * tone + (thumpBand * 0.78 + 0.64 * pressBand));
                    }
                    return normalizeToPcm(samples, 0.96);
                }
            case "paper_tear":
                {
                    // 19845 samples, 0.45 s. The tear runs from 0.01 to 0.392 s and a snap starts
                    // at 0.384 s. Noise and grain strikes share one SplitMixRandom built from 3808.
                    double[] samples = new double[19845];
                    SplitMixRandom random = new SplitMixRandom(3808L);
                    double grainLevel = 0.0;
                    double tearLow = 0.0;
                    double hissLow = 0.0;
                    double hissBand = 0.0;
                    double tearBand = 0.0;
                    double snapLow = 0.0;
                    double snapBand = 0.0;
                    for (; index < 19845; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        double noise = random.nextDouble() * 2.0 - 1.0;
                        double tear;
                        if (0.01 <= time && time <= 0.392) {
                            double progress = kotlin.ranges.RangesKt.coerceIn((time - 0.01) / 0.382, 0.0, 1.0);
                            // The (0.62 + 0.58·progress) factor makes the tear louder toward its
                            // end, unlike the symmetric shred envelope.
                            double envelope = (progress * 0.58 + 0.62)
                                    * Math.pow(Math.sin(kotlin.ranges.RangesKt.coerceIn(progress, 0.02, 0.98) * 3.141592653589793), 0.55);
                            double flutter = (Math.sin((5.5 * progress * progress + 14.0 * progress) * 6.283185307179586) * 0.28 + 0.72) * envelope;
                            // The strike chance is 0.02 + 0.032 × flutter, so it follows the
                            // flutter and envelope together.
                            if (random.nextDouble() < 0.032 * flutter + 0.02) {
                                grainLevel = Math.min(2.0, random.nextDouble() * 0.8 + 0.6 + grainLevel);
                            }
                            grainLevel *= 0.88;
                            double angle = Math.sin(FileNameUtil.cutoffAngle(progress * 580.0 + 1150.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0;
                            double tearInput = ((flutter * 0.62 + 0.38) * (1.05 * grainLevel) + 0.16 * flutter) * noise;
                            double coeff = Math.min(0.85, angle);
                            double damping = 1.0 / Math.max(0.5, 1.15);
                            tearLow += coeff * tearBand;
                            tearBand = FileNameUtil.resonate(damping, tearBand, tearInput - tearLow, coeff, tearBand);
                            double hissCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(progress * 1450.0 + 3150.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double hissDamping = 1.0 / Math.max(0.5, 1.1);
                            hissLow += hissCoeff * hissBand;
                            // The hiss filter takes the tear input rather than the raw noise, so
                            // the hiss follows the grain strikes.
                            double hissHigh = tearInput - hissLow - hissDamping * hissBand;
                            hissBand += hissCoeff * hissHigh;
                            tear = hissHigh * 0.12 + (0.72 * hissBand + tearBand * 0.76);
                        } else {
                            tear = 0.0;
                        }
                        double snap;
                        if (time >= 0.384) {
                            double snapTime = time - 0.384;
                            double snapCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(2100.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double snapDamping = 1.0 / Math.max(0.5, 1.0);
                            snapLow = snapCoeff * snapBand + snapLow;
                            double snapHigh = noise - snapLow - snapDamping * snapBand;
                            snapBand = snapCoeff * snapHigh + snapBand;
                            double tone = dampedSine(snapTime, 290.0, 82.0);
                            snap = Math.exp(-snapTime * 195.0) * (snapHigh * 0.18 + 0.94 * snapBand) + tone * 0.24;
                        } else {
                            snap = 0.0;
                        }
                        samples[index] = snap * 0.96 + 1.18 * tear;
                    }
                    return normalizeToPcm(samples, 0.92);
                }
            case "detent_clunk":
                {
                    // 1146 samples, about 26 ms. The click reuses the shared low variable as its
                    // own low state, and the body is driven by a 315 Hz tone plus a burst.
                    double[] samples = new double[1146];
                    long seed = -7046029254386352323L;
                    double clickBand = 0.0;
                    double bodyLow = 0.0;
                    double bodyBand = 0.0;
                    for (; index < 1146; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed ^ seed >>> 30) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
                        double negTime = -time;
                        double burst = AudioMath.decayed(negTime, 680.0, noise);
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(2650.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.5);
                        low = coeff * clickBand + low;
                        double clickHigh = burst - low - damping * clickBand;
                        clickBand += coeff * clickHigh;
                        double tone = dampedSine(time, 315.0, 240.0);
                        double bodyInput = 0.45 * tone + AudioMath.decayed(negTime, 360.0, noise);
                        double bodyCoeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(920.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double bodyDamping = 1.0 / Math.max(0.5, 1.55);
                        bodyLow += bodyCoeff * bodyBand;
                        bodyBand = FileNameUtil.resonate(bodyDamping, bodyBand, bodyInput - bodyLow, bodyCoeff, bodyBand);
                        samples[index] = 0.56 * tone + (bodyBand * 0.76 + (clickHigh * 0.16 + clickBand * 0.78));
                    }
                    return normalizeToPcm(samples, 0.92);
                }
            case "roller_feed":
                {
                    // 9261 samples, 0.21 s. A thump starts at once and the feed runs from 18 ms
                    // for 192 ms, so progress reaches 1 exactly at the buffer's end. Noise comes
                    // from a SplitMixRandom built from 404.
                    double[] samples = new double[9261];
                    SplitMixRandom random = new SplitMixRandom(404L);
                    double rollerPhase = 0.0;
                    double grainLevel = 0.0;
                    double thumpLow = 0.0;
                    double gritLow = 0.0;
                    double gritBand = 0.0;
                    double hissLow = 0.0;
                    double hissBand = 0.0;
                    double thumpBand = 0.0;
                    for (; index < 9261; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        double noise = random.nextDouble() * 2.0 - 1.0;
                        double burst = AudioMath.decayed(-time, 360.0, noise);
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1720.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.35);
                        thumpLow += coeff * thumpBand;
                        thumpBand = FileNameUtil.resonate(damping, thumpBand, burst - thumpLow, coeff, thumpBand);
                        double thump = dampedSine(time, 340.0, 260.0) * 0.38 + thumpBand * 0.78;
                        double feed;
                        if (time >= 0.018) {
                            double progress = kotlin.ranges.RangesKt.coerceIn((time - 0.018) / 0.192, 0.0, 1.0);
                            double angle = progress * 3.141592653589793;
                            double envelope = Math.pow(Math.sin(angle), 0.75);
                            double previousStep = Math.floor(rollerPhase);
                            // The roller speeds up from 76 steps per second at the edges to 94 at
                            // mid-feed, and each change in its integer part strikes grainLevel to
                            // 0.8–1.0.
                            rollerPhase = (Math.sin(angle) * 18.0 + 76.0) / sampleRate + rollerPhase;
                            if (Math.floor(rollerPhase) != previousStep) {
                                grainLevel = random.nextDouble() * 0.2 + 0.8;
                            }
                            grainLevel *= 0.89;
                            double grain = (0.95 * grainLevel + 0.22) * noise;
                            double gritCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(180.0 * progress + 860.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double gritDamping = 1.0 / Math.max(0.5, 1.05);
                            gritLow += gritCoeff * gritBand;
                            gritBand = FileNameUtil.resonate(gritDamping, gritBand, grain - gritLow, gritCoeff, gritBand);
                            double hissCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(420.0 * progress + 2050.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double hissDamping = 1.0 / Math.max(0.5, 0.9);
                            hissLow += hissCoeff * hissBand;
                            hissBand = FileNameUtil.resonate(hissDamping, hissBand, noise - hissLow, hissCoeff, hissBand);
                            feed = (hissBand * 0.5 + 0.62 * gritBand) * envelope;
                        } else {
                            feed = 0.0;
                        }
                        samples[index] = feed * 1.1 + thump;
                    }
                    return normalizeToPcm(samples, 0.88);
                }
            case "polaroid_shutter_eject":
                {
                    // Both parts are rendered fresh on each call and are already faded and
                    // normalized. The eject starts at sample 3528, which is 80 ms, and 3528 +
                    // 25578 = 29106, so the eject's last sample is the buffer's last one; past
                    // sample 6394 only the eject remains.
                    short[] shutter = renderPolaroidShutter();
                    short[] eject = renderPolaroidEject();
                    double[] samples = new double[29106];
                    for (; index < 29106; index++) {
                        double mixed;
                        if (index < shutter.length) {
                            // Dividing by 32760 undoes the PCM scaling from normalizeToPcm, and
                            // the mix is normalized again, which fades both edges a second time.
                            mixed = shutter[index] / 32760.0 + 0.0;
                        } else {
                            mixed = 0.0;
                        }
                        int ejectIndex = index - 3528;
                        if (ejectIndex >= 0 && ejectIndex < eject.length) {
                            mixed += eject[ejectIndex] / 32760.0 * 0.92;
                        }
                        samples[index] = mixed;
                    }
                    return normalizeToPcm(samples, 0.94);
                }
            case "stage_arm":
                {
                    // 1411 samples, 32 ms. An arm hit starts at once and a lock hit follows from 7
                    // ms, with a Q of 2.35 for a long, bright ring.
                    double[] samples = new double[1411];
                    long seed = -7046029254386351626L;
                    double armLow = 0.0;
                    double lockLow = 0.0;
                    double lockBand = 0.0;
                    double armBand = 0.0;
                    for (; index < 1411; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
                        double burst = AudioMath.decayed(-time, 520.0, noise);
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1850.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.45);
                        armLow += coeff * armBand;
                        armBand = FileNameUtil.resonate(damping, armBand, burst - armLow, coeff, armBand);
                        double arm = dampedSine(time, 480.0, 340.0) * 0.44 + armBand * 0.78;
                        double lock;
                        if (time >= 0.007) {
                            double lockTime = time - 0.007;
                            double lockBurst = AudioMath.decayed(-lockTime, 380.0, noise);
                            double lockCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(2850.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double lockDamping = 1.0 / Math.max(0.5, 2.35);
                            lockLow += lockCoeff * lockBand;
                            lockBand = FileNameUtil.resonate(lockDamping, lockBand, lockBurst - lockLow, lockCoeff, lockBand);
                            lock = dampedSine(lockTime, 880.0, 210.0) * 0.28 + lockBand * 0.76;
                        } else {
                            lock = 0.0;
                        }
                        samples[index] = arm + lock;
                    }
                    return normalizeToPcm(samples, 0.92);
                }
            case "polaroid_shutter":
                return renderPolaroidShutter();
            case "stamp_ink":
                {
                    // 2293 samples, about 52 ms. The 235 Hz thud and the press run throughout,
                    // while the ink layer exists only from 8 to 42 ms.
                    double[] samples = new double[2293];
                    long seed = -7046029254386351828L;
                    double pressLow = 0.0;
                    double inkLow = 0.0;
                    double inkBand = 0.0;
                    double pressBand = 0.0;
                    for (; index < 2293; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double noise = FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0);
                        double thud = dampedSine(time, 235.0, 132.0) * 0.86;
                        double burst = AudioMath.decayed(-time, 240.0, noise);
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(760.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 1.15);
                        pressLow += coeff * pressBand;
                        pressBand = FileNameUtil.resonate(damping, pressBand, burst - pressLow, coeff, pressBand);
                        double ink;
                        // The ink filter updates only inside its window, and after 42 ms its
                        // output is dropped entirely, not left to decay.
                        if (0.008 <= time && time <= 0.042) {
                            double inkBurst = AudioMath.decayed(-(time - 0.008), 175.0, noise);
                            double inkCoeff = Math.min(0.85,
                                    Math.sin(FileNameUtil.cutoffAngle(1850.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                            double inkDamping = 1.0 / Math.max(0.5, 0.88);
                            inkLow = inkCoeff * inkBand + inkLow;
                            inkBand = FileNameUtil.resonate(inkDamping, inkBand, inkBurst - inkLow, inkCoeff, inkBand);
                            ink = 0.58 * inkBand;
                        } else {
                            ink = 0.0;
                        }
                        samples[index] = pressBand * 0.44 + thud + ink;
                    }
                    return normalizeToPcm(samples, 0.92);
                }
            case "grab_contact":
                {
                    // 485 samples, about 11 ms, the shortest render. One filtered burst plus a
                    // fast-decaying 520 Hz tone, with a low target of 0.64.
                    double[] samples = new double[485];
                    long seed = -7046029254386352030L;
                    double band = 0.0;
                    for (; index < 485; index++) {
                        double sampleRate = 44100;
                        double time = index / sampleRate;
                        seed += -7046029254386353131L;
                        long mixed = (seed ^ seed >>> 30) * -4658895280553007687L;
                        long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
                        double burst = AudioMath.decayed(-time, 680.0,
                                FileNameUtil.toSignedUnit((mixed2 ^ mixed2 >>> 31) >>> 11, 1.1102230246251565e-16, 2.0, 1.0));
                        double coeff = Math.min(0.85, Math.sin(FileNameUtil.cutoffAngle(1850.0, 18522.0, 3.141592653589793, sampleRate)) * 2.0);
                        double damping = 1.0 / Math.max(0.5, 0.95);
                        low = coeff * band + low;
                        band = FileNameUtil.resonate(damping, band, burst - low, coeff, band);
                        samples[index] = 0.72 * band + dampedSine(time, 520.0, 560.0) * 0.24;
                    }
                    return normalizeToPcm(samples, 0.64);
                }
            default:
                break;
        }
        // Unknown names, and names with only haptic cases such as spring_step, reach this null.
        return null;
    }

    /**
     * Vibrates without composition primitives, chosen by capability. With amplitude control from
     * API level 26 it plays the waveformFor pattern. Without it, below API level 29 it plays one
     * pulse of a length set per name, and from level 29 it plays predefined VibrationEffects, some
     * followed by delayed pulses. intensity is used only on
     * the waveform path, and false is returned only when an exception escapes.
     */
    public static boolean playFallbackHaptic(Vibrator vibrator, String hapticName, float intensity) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 26 && vibrator.hasAmplitudeControl()) {
                kotlin.Pair pattern = waveformFor(hapticName, intensity);
                // The casts depend on waveformFor putting the long[] timings first and the int[]
                // amplitudes second, with equal lengths.
                VibrationEffect effect = VibrationEffect.createWaveform((long[]) pattern.getFirst(), (int[]) pattern.getSecond(), -1);
                vibrateEffect(vibrator, effect);
                return true;
            }
            if (sdk < 29) {
                // From API level 26 to 28 the duration becomes a one-shot VibrationEffect. Below 26
                // the same table feeds the older vibrate(long).
                if (sdk >= 26) {
                    long duration;
                    // This table is repeated for the pre-26 branch below, so a length changed in
                    // only one copy differs between API levels. Unlisted names get 13 ms; for
                    // example rail_creep gets 6 ms and paper_tear 22 ms.
                    switch (hapticName) {
                        case "rail_creep":
                            duration = 6L;
                            break;
                        case "carriage_commit":
                            duration = 22L;
                            break;
                        case "end_stop_thud":
                            duration = 18L;
                            break;
                        case "keycap_up":
                            duration = 8L;
                            break;
                        case "ratchet_tick":
                            duration = 8L;
                            break;
                        case "paper_shred":
                            duration = 22L;
                            break;
                        case "spring_step":
                            duration = 8L;
                            break;
                        case "check_unmark":
                            duration = 6L;
                            break;
                        case "safety_latch_open":
                            duration = 18L;
                            break;
                        case "broadcast_stop":
                            duration = 18L;
                            break;
                        case "paper_tear":
                            duration = 22L;
                            break;
                        case "roller_feed":
                            duration = 22L;
                            break;
                        case "polaroid_shutter_eject":
                            duration = 22L;
                            break;
                        case "stage_arm":
                            duration = 18L;
                            break;
                        case "stamp_ink":
                            duration = 18L;
                            break;
                        case "grab_contact":
                            duration = 6L;
                            break;
                        default:
                            duration = 13L;
                            break;
                    }
                    VibrationEffect effect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE);
                    vibrateEffect(vibrator, effect);
                    return true;
                }
                long duration;
                switch (hapticName) {
                    case "rail_creep":
                        duration = 6L;
                        break;
                    case "carriage_commit":
                        duration = 22L;
                        break;
                    case "end_stop_thud":
                        duration = 18L;
                        break;
                    case "keycap_up":
                        duration = 8L;
                        break;
                    case "ratchet_tick":
                        duration = 8L;
                        break;
                    case "paper_shred":
                        duration = 22L;
                        break;
                    case "spring_step":
                        duration = 8L;
                        break;
                    case "check_unmark":
                        duration = 6L;
                        break;
                    case "safety_latch_open":
                        duration = 18L;
                        break;
                    case "broadcast_stop":
                        duration = 18L;
                        break;
                    case "paper_tear":
                        duration = 22L;
                        break;
                    case "roller_feed":
                        duration = 22L;
                        break;
                    case "polaroid_shutter_eject":
                        duration = 22L;
                        break;
                    case "stage_arm":
                        duration = 18L;
                        break;
                    case "stamp_ink":
                        duration = 18L;
                        break;
                    case "grab_contact":
                        duration = 6L;
                        break;
                    default:
                        duration = 13L;
                        break;
                }
                // The older call that takes a length in milliseconds and needs no VibrationEffect.
                vibrator.vibrate(duration);
                return true;
            }
        } catch (Throwable ignored) {
            return false;
        }
        // Reached only at API level 29 and above on devices without amplitude control.
        Lazy handlerHolder = mainHandler;
        try {
            predefined: {
                switch (hapticName) {
                    case "rail_creep":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                        return true;
                    case "carriage_commit":
                        break;
                    case "end_stop_thud":
                        // One effect now, then VibrationTask(vibrator, 0) is posted on the Handler from
                        // mainHandler to run about 30 ms later. The posted runnable keeps the
                        // vibrator.
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                        ((Handler) handlerHolder.getValue()).postDelayed(new VibrationTask(vibrator, 0), 30L);
                        return true;
                    case "rolodex_flip":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
                        return true;
                    case "rocker_snap":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
                        return true;
                    case "keycap_up":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                        return true;
                    case "spring_rebound":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
                        return true;
                    case "ratchet_tick":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                        return true;
                    case "paper_shred":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                        return true;
                    case "spring_latch":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                        return true;
                    case "spring_step":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                        return true;
                    case "check_mark":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
                        return true;
                    case "polaroid_eject":
                        break;
                    case "card_dispatch":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
                        return true;
                    case "paperclip_pin":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
                        return true;
                    case "check_unmark":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                        return true;
                    case "safety_latch_open":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
                        return true;
                    case "broadcast_stop":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                        return true;
                    case "paper_tear":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                        return true;
                    case "detent_clunk":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                        return true;
                    case "roller_feed":
                        break;
                    case "polaroid_shutter_eject":
                        break;
                    case "stage_arm":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
                        return true;
                    case "polaroid_shutter":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                        return true;
                    case "stamp_ink":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                        return true;
                    case "grab_contact":
                        vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                        return true;
                    // Names not listed, including keycap_down, tape_latch and dish_click, leave
                    // the whole block and get the effect after it.
                    default:
                        break predefined;
                }
                // Longer effects: one predefined pulse followed by two delayed ones.
                vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                ((Handler) handlerHolder.getValue()).postDelayed(new VibrationTask(vibrator, 1), 65L);
                ((Handler) handlerHolder.getValue()).postDelayed(new VibrationTask(vibrator, 2), 160L);
                // Returns once the follow-ups are posted; they then run about 65 and 160 ms after
                // this call on the Handler's thread.
                return true;
            }
            // The default effect for names the switch does not list.
            vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Plays a single composition primitive with its scale passed through RangesKt.coerceIn with 0.1 and
     * 1.0. Below API level 30 it does nothing and reports nothing, but playHaptic calls it only at
     * level 30 and above.
     */
    public static void playPrimitive(Vibrator vibrator, int primitive, float scale) {
        if (Build.VERSION.SDK_INT >= 30) {
            VibrationEffect effect = VibrationEffect.startComposition().addPrimitive(primitive, kotlin.ranges.RangesKt.coerceIn(scale, 0.1F, 1.0F))
                    .compose();
            vibrateEffect(vibrator, effect);
        }
    }

    /**
     * Submits the loading task at most once. The volatile flags are read without the lock, then
     * checked again while holding INSTANCE's monitor, so two threads racing here submit only one
     * task. This method sets preloading and only a failed task clears it, so after the first
     * submission later calls return at the first test unless the load failed. The task gets the
     * application context, not the caller's context.
     */
    public final void preload(Context context) {
        if (!preloaded && !preloading) {
            synchronized (this) {
                if (preloaded || preloading) {
                    return;
                }
                preloading = true;
                Context applicationContext = context.getApplicationContext();
                ((ExecutorService) executorHolder.getValue()).execute(new FeedbackSoundLoader(applicationContext));
            }
        }
    }

    /**
     * Returns true only when a loaded sample actually started playing. preload runs on every call,
     * including while disabled. The disabled flag and the mute state are checked before taking the
     * lock, and disabled is checked again under the lock.
     */
    public final boolean playSound(Context context, String soundName, double pitch, double volume) {
        preload(context);
        if (!disabled && !shouldMuteSound(context)) {
            // ratchet_tick is played at 0.72 of the requested volume, and playLoaded then applies
            // 0.92, so a request at 1.0 ends at about 0.66.
            double scaledVolume = (Math.abs(volume) <= Double.MAX_VALUE ? volume : 1.0) * (soundName.equals("ratchet_tick") ? 0.72F : 1.0F);
            // The pool is read once before the lock, so a pool stored later in this call is not
            // used until the next call.
            SoundPool pool = soundPool;
            Integer soundId;
            boolean loaded;
            long currentGeneration;
            synchronized (soundIds) {
                if (disabled) {
                    return false;
                }
                // generation is read under the same lock that setDisabled uses, so it matches the
                // state this request was decided in.
                currentGeneration = generation;
                soundId = (Integer) soundIds.get(soundName);
                loaded = soundId != null && loadedSoundIds.contains(soundId);
                if (!loaded) {
                    // Keep at most four sounds waiting for their samples to load.
                    while (recentEvents.i >= 4) {
                        recentEvents.removeFirst();
                    }
                    // The queued entry keeps the raw pitch, the already-scaled volume, the time in
                    // milliseconds and the generation, and the call then returns false.
                    recentEvents.addLast(new PendingSound(soundName, pitch, scaledVolume, System.currentTimeMillis(), currentGeneration));
                }
            }
            // When the id is loaded but no pool is stored yet, nothing is queued and the call
            // returns false.
            if (pool != null && soundId != null && loaded) {
                return playLoaded(pool, soundId, pitch, scaledVolume, currentGeneration);
            }
        }
        return false;
    }

    /**
     * Plays the haptic first, then the sound, each decided on its own. The haptic is skipped when
     * StringsKt.isBlank(hapticName) is true, and the sound is skipped when soundEnabled is false or that
     * check is true for soundName. The result map always has handled set to true, with sound and
     * haptic telling which part actually played.
     */
    public final Map play(Context context, String soundName, boolean soundEnabled, double pitch, double volume, String hapticName, double intensity) {
        boolean hapticPlayed = !kotlin.text.StringsKt.isBlank(hapticName) ? playHaptic(context, hapticName, intensity) : false;
        boolean soundPlayed = soundEnabled && !kotlin.text.StringsKt.isBlank(soundName) ? playSound(context, soundName, pitch, volume) : false;
        kotlin.Pair[] entries = new kotlin.Pair[3];
        entries[0] = new kotlin.Pair("handled", Boolean.TRUE);
        entries[1] = new kotlin.Pair("sound", soundPlayed);
        entries[2] = new kotlin.Pair("haptic", hapticPlayed);
        return kotlin.collections.MapsKt.mapOf(entries);
    }
}
