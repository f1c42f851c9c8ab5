/*
 * A no-argument action that plays a vibration, then the key tock, then passes the captured
 * WatchReminderItem to the callback. Kind 0 uses a two-primitive composition when the vibrator
 * reports support for both, and otherwise a four-segment waveform. Any other kind uses one
 * primitive on SDK 31 and up when supported, and otherwise a one-pulse waveform. When getVibrator
 * returns null, only the vibration is skipped; the sound and the callback still run.
 */
package app.wear.ui;

import app.recorder.SoundFeedback;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import com.qualelin.shannian.wear.model.WatchReminderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VibrateAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Context context;
    public final SoundFeedback host;
    public final WatchReminderItem item;

    public VibrateAction(Context context, SoundFeedback soundFeedback, Function1 flashCallback, WatchReminderItem watchReminderItem, int i) {
        this.kind = i;
        this.context = context;
        this.host = soundFeedback;
        this.callback = flashCallback;
        this.item = watchReminderItem;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        WatchReminderItem item = this.item;
        Function1 callback = this.callback;
        SoundFeedback host = this.host;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Vibrator vibrator = WearScreenKit.getVibrator(context);
                if (vibrator != null) {
                    // Composed primitives where supported, otherwise an equivalent waveform.
                    VibrationEffect effect = WearScreenKit.arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_TICK, VibrationEffect.Composition.PRIMITIVE_CLICK) ? VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.75f).addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.9f, 36).compose() : VibrationEffect.createWaveform(new long[]{0, 12, 36, 18}, new int[]{0, 185, 0, 230}, -1);
                    Intrinsics.checkNotNull(effect);
                    WearScreenKit.vibrate(context, effect);
                }
                host.playKeyTock();
                callback.invoke(item);
                break;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Vibrator tickVibrator = WearScreenKit.getVibrator(context);
                if (tickVibrator != null) {
                    // This branch checks SDK_INT >= 31 before asking about primitive support. Its
                    // fallback is one 13 ms pulse at amplitude 135 after a zero-length gap, and it
                    // does not repeat.
                    VibrationEffect effect = Build.VERSION.SDK_INT >= 31 && WearScreenKit.arePrimitivesSupported(tickVibrator, 8) ? VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_LOW_TICK, 0.55f).compose() : VibrationEffect.createWaveform(new long[]{0, 13}, new int[]{0, 135}, -1);
                    Intrinsics.checkNotNull(effect);
                    WearScreenKit.vibrate(context, effect);
                }
                host.playKeyTock();
                callback.invoke(item);
                break;
        }
        return unit;
    }
}
