/*
 * Zero-argument factory that chooses one of seven provider calls by its kind and always passes the
 * stored FlashMemoWearApp. Kinds 0 to 2 go to FlashMemoWearApp component builders and the rest go
 * to MainActivity state providers. One class can therefore stand in for several different lambdas.
 */
package app.watch.state;

import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.MainActivity;

import kotlin.jvm.functions.Function0;

public final class WearProviderSource implements Function0 {
    public final int kind;
    public final FlashMemoWearApp app;

    public WearProviderSource(FlashMemoWearApp flashMemoWearApp, int i) {
        this.kind = i;
        this.app = flashMemoWearApp;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        FlashMemoWearApp flashMemoWearApp = this.app;
        switch (i) {
            case 0:
                return FlashMemoWearApp.readReminderClock(flashMemoWearApp);
            case 1:
                return FlashMemoWearApp.runRecorderCallback(flashMemoWearApp);
            case 2:
                return FlashMemoWearApp.runSyncCallback(flashMemoWearApp);
            case 3:
                return MainActivity.providePrimaryState(flashMemoWearApp);
            case 4:
                return MainActivity.provideSecondaryState(flashMemoWearApp);
            case 5:
                return MainActivity.provideTertiaryState(flashMemoWearApp);
            // Any kind outside 0 to 5, including 6 and negative values, falls through to
            // provideDefaultState.
            default:
                return MainActivity.provideDefaultState(flashMemoWearApp);
        }
    }
}
