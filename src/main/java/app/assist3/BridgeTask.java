/*
 * Runs one of two bridge jobs, chosen by mode, with the arguments passed as untyped fields. Mode 0
 * forwards them to LocationPlugin.requestLocation. Any other mode saves the bytes through
 * NoteHelper.savePngToGallery and reports the outcome on the UI thread through TaskRunnable:
 * selector 15 carries the returned string, 16 a SecurityException and 17 any other exception.
 */
package app.assist3;

import android.location.LocationManager;

import com.qualelin.shannian.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;

import app.tasks.TaskRunnable;
import channel.ChannelHandle;
import kotlin.jvm.internal.Ref;
import io.flutter.plugin.common.MethodChannel;

public final class BridgeTask implements Runnable {
    public final int mode;
    /**
     * The field types are fixed per mode by the casts in run; a mismatched object throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Object fourth;
    public final MethodChannel.Result result;

    public BridgeTask(Object first, Object second, Serializable third, Object fourth, MethodChannel.Result result, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a Ref.BooleanRef, a LocationPlugin, an ArrayList and a
                // LocationManager, in that order.
                LocationPlugin.finishAndReply((Ref.BooleanRef) this.first, (LocationPlugin) this.second, (ArrayList) this.third, (LocationManager) this.fourth, this.result, null);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.first;
                byte[] bytes = (byte[]) this.second;
                String firstText = (String) this.third;
                String secondText = (String) this.fourth;
                MethodChannel.Result methodResult = this.result;
                ChannelHandle channelHandle = MainActivity.companion;
                try {
                    String saveNewNoteAndWriteJson = NoteHelper.savePngToGallery(mainActivity, firstText, secondText, bytes);
                    mainActivity.runOnUiThread(new TaskRunnable(methodResult, 15, saveNewNoteAndWriteJson));
                    return;
                } catch (SecurityException e) {
                    mainActivity.runOnUiThread(new TaskRunnable(methodResult, 16, e));
                    return;
                } catch (Exception e2) {
                    mainActivity.runOnUiThread(new TaskRunnable(methodResult, 17, e2));
                    return;
                }
        }
    }
}
