// The watch screen comes with issue 6; until then only the class and the providers WearProviderSource names exist.
package com.qualelin.shannian.wear;

import android.app.Activity;

public class MainActivity extends Activity {
    public static Object providePrimaryState(FlashMemoWearApp app) {
        throw new UnsupportedOperationException("watch screen comes with issue 6");
    }

    public static Object provideSecondaryState(FlashMemoWearApp app) {
        throw new UnsupportedOperationException("watch screen comes with issue 6");
    }

    public static Object provideTertiaryState(FlashMemoWearApp app) {
        throw new UnsupportedOperationException("watch screen comes with issue 6");
    }

    public static Object provideDefaultState(FlashMemoWearApp app) {
        throw new UnsupportedOperationException("watch screen comes with issue 6");
    }
}
