/*
 * m passes each value to w_2.b0 and returns it; the constructor also forwards an h_2 context.
 */
package app.guard;

import G1.w_2;

import y2.c_2;

import y2.h_2;

public final class NullCheckedPairStage extends A2.c_2 {
    @Override
    public final Object m(Object obj) {
        w_2.b0(obj);
        return obj;
    }

    public NullCheckedPairStage(c_2 continuation, h_2 context) {
        super(continuation, context);
    }
}
