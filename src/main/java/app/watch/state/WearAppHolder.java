/*
 * Returns the static FlashMemoWearApp.instance. If it is still unset, it throws Kotlin's
 * uninitialized-property exception naming "instance", so callers never receive null.
 */
package app.watch.state;

import com.qualelin.shannian.wear.FlashMemoWearApp;

import kotlin.jvm.internal.Intrinsics;

public final class WearAppHolder {
    public static FlashMemoWearApp requireApp() {
        FlashMemoWearApp flashMemoWearApp = FlashMemoWearApp.instance;
        if (flashMemoWearApp != null) {
            return flashMemoWearApp;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
