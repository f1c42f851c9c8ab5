/*
 * Delivers a prepared list to a MethodChannel.Result through success when run, meant to be posted to the
 * UI thread as NodeQueryTask does. Both mode values take the same action, so the mode never
 * changes what the caller receives.
 */
package app.assist3;

import com.qualelin.shannian.MainActivity;

import java.util.List;

import io.flutter.plugin.common.MethodChannel;
import handles.ChannelHandle;

public final class ResultDispatchTask implements Runnable {
    public final int mode;
    public final MethodChannel.Result callback;
    public final List list;

    /**
     * The list is stored by reference and handed over as it is when run executes.
     */
    public ResultDispatchTask(MethodChannel.Result methodResult, List list, int i) {
        this.mode = i;
        this.callback = methodResult;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MethodChannel.Result methodResult = this.callback;
                List list = this.list;
                ChannelHandle channelHandle = MainActivity.channelHandle;
                methodResult.success(list);
                break;
            default:
                MethodChannel.Result methodResult2 = this.callback;
                List list2 = this.list;
                ChannelHandle channelHandle2 = MainActivity.channelHandle;
                methodResult2.success(list2);
                break;
        }
    }
}
