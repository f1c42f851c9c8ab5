/*
 * Runnable, posted to the main thread by NoteUnlockManager.postResult, that sends a note-unlock
 * result map over MainActivity's method channel as "noteUnlockResult".
 */
package app.assist3;

import channel.ChannelHandle;
import com.qualelin.shannian.MainActivity;

import java.util.HashMap;

public final class NoteUnlockResultPoster implements Runnable {
    public final HashMap<String, Object> resultMap;
    public final long requestId;

    public NoteUnlockResultPoster(HashMap<String, Object> hashMap, long requestId) {
        this.resultMap = hashMap;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        HashMap<String, Object> resultMap = this.resultMap;
        long requestId = this.requestId;
        try {
            ChannelHandle methodChannel = MainActivity.methodChannel;
            // If the channel is not set yet, the result is dropped silently. A failing call is
            // logged with the request id instead of propagating.
            if (methodChannel != null) {
                methodChannel.invokeMethod("noteUnlockResult", resultMap, null);
            }
        } catch (Throwable e) {
            System.out.println("⚠️ [NoteUnlock] 回发 noteUnlockResult 失败 (reqId=" + requestId + "): " + e.getMessage());
        }
    }
}
