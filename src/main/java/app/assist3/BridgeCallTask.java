/*
 * Sends an audio acknowledgement for the given key, value and time through
 * IxraNoHelper.sendAudioAck, then posts whether it succeeded to the UI thread via
 * DispatchRunnable, so the MethodChannel.Result is answered there rather than on the thread that ran the
 * task.
 */
package app.assist3;

import android.app.Activity;
import android.content.Context;

import com.qualelin.shannian.MainActivity;
import com.qualelin.shannian.IxraNoService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.ixrano.IxraNoHelper;
import io.flutter.plugin.common.MethodChannel;
import handles.ChannelHandle;

public final class BridgeCallTask implements Runnable {
    /** Marks a call that threw. */
    private static final Object FAILED = new Object();
    public final MainActivity activity;
    public final Context context;
    public final String key;
    public final String value;
    /**
     * Passed on to sendAudioAck as the same boxed Long; this class neither inspects it nor
     * supplies a default.
     */
    public final Long timeMillis;
    public final MethodChannel.Result callback;

    public BridgeCallTask(MainActivity mainActivity, Context context, String str, String str2, Long l, MethodChannel.Result methodResult) {
        this.activity = mainActivity;
        this.context = context;
        this.key = str;
        this.value = str2;
        this.timeMillis = l;
        this.callback = methodResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        Context context = this.context;
        String key = this.key;
        String value = this.value;
        Long timeMillis = this.timeMillis;
        MethodChannel.Result methodResult = this.callback;
        ChannelHandle channelHandle = MainActivity.channelHandle;
        Object outcome;
        try {
            Object companion = IxraNoService.Companion;
            Intrinsics.checkNotNull(context);
            outcome = IxraNoHelper.sendAudioAck(context, key, value, timeMillis);
        } catch (Throwable error) {
            outcome = FAILED;
        }
        // A thrown error from the helper becomes false, so the caller always receives a Boolean
        // rather than an error.
        boolean acknowledged = (Boolean) (outcome == FAILED ? Boolean.FALSE : outcome);
        activity.runOnUiThread(new DispatchRunnable(methodResult, acknowledged, 1));
    }
}
