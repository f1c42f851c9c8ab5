/*
 * Merged initialisers, chosen by kind, handed to a LazyValue. Kind 5 makes the ImagePicker of the
 * activity it was given.
 */
package callbacks;

import android.app.Activity;

import app.assist3.ImagePicker;
import kotlin.jvm.functions.Function0;

public final class ActivityCallbackHolder implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ActivityCallbackHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return new ImagePicker((Activity) this.target);
    }
}
