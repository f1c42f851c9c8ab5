/*
 * Zero-argument supplier: kind 0 returns MainActivity.provideInitialValue(), and any other kind
 * returns the current wall-clock time in milliseconds, boxed as a Long.
 */
package app.watch.state;

import com.qualelin.shannian.wear.MainActivity;

import kotlin.jvm.functions.Function0;

public final class TimeSupplier implements Function0 {
    public final int kind;

    public TimeSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return MainActivity.provideInitialValue();
        }
        return Long.valueOf(System.currentTimeMillis());
    }
}
