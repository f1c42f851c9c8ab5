/*
 * Zero-argument action chosen by kind. Kind 0 asks MainActivity.checkScopeState about a coroutine
 * scope. Any other kind plays a short haptic pulse on the context's vibrator and then runs a
 * callback.
 */
package app.watch.state;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.qualelin.shannian.wear.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.wear.ui.WearScreenKit;

import y.F_2;

public final class VibrateAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public VibrateAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                return MainActivity.checkScopeState((CoroutineScope) obj2, (F_2) obj);
            default:
                Context context = (Context) obj2;
                Function0 callback = (Function0) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                Vibrator vibrator = WearScreenKit.getVibrator(context);
                if (vibrator != null) {
                    // On API 31 and later, when the vibrator supports LOW_TICK, a composition
                    // plays it at scale 0.7. Otherwise a waveform runs with timings {0, 16} and
                    // amplitudes {0, 168}, and repeat index −1 means it plays once.
                    WearScreenKit.vibrate(context, (Build.VERSION.SDK_INT < 31 || !WearScreenKit.arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_LOW_TICK)) ? VibrationEffect.createWaveform(new long[]{0, 16}, new int[]{0, 168}, -1) : VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_LOW_TICK, 0.7f).compose());
                }
                // The callback runs even when no vibrator is found.
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
