/*
 * Lazy initialisers of VibratorHelper, chosen by kind: 8 makes the single thread that loads the
 * feedback sounds, 9 the main-thread Handler that posts delayed vibration pulses.
 */
package C1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0<Object> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                return Executors.newSingleThreadExecutor();
            default:
                return new Handler(Looper.getMainLooper());
        }
    }
}
