/*
 * Sets semantics on the receiver, choosing between two fixed description strings according to the
 * recording flag captured at construction.
 */
package app.wear.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecordToggleSemantics implements Function1 {
    public final boolean recording;

    public RecordToggleSemantics(boolean z) {
        recording = z;
    }

    @Override
    public final Object invoke(Object obj) {
        r0.i_2 receiver = (r0.i_2) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        r0.r_2.c(receiver);
        receiver.d(r0.p_2.a, K2.a_2.t(recording ? "停止并保存录音" : "开始闪记录音"));
        return Unit.INSTANCE;
    }
}
