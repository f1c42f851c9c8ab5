/*
 * Stage whose m hands each value to w_2.b0, then returns that same object.
 */
package app.guard;

import A2.g_2;

import G1.w_2;

import y2.c_2;

public final class NullCheckedStage extends g_2 {
    @Override
    public final Object m(Object obj) {
        w_2.b0(obj);
        return obj;
    }

    public NullCheckedStage(c_2 continuation) {
        super(continuation);
    }
}
