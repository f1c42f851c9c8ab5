/*
 * Wraps ViewParent.getParent as a reusable one-argument function reference, and PARENT_GETTER is
 * the shared instance. parentOf casts its receiver to ViewParent, so passing any other type throws
 * ClassCastException.
 */
package ui.compat;

import functions.FlashCallback;
import runtime.MethodRef;

import android.view.ViewParent;

public final class GetParentFunction extends MethodRef implements FlashCallback {
    public static final GetParentFunction PARENT_GETTER = new GetParentFunction(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object parentOf(Object receiver) {
        return ((ViewParent) receiver).getParent();
    }

    public GetParentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
