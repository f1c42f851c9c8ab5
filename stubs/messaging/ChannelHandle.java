// Stand-in for ReLinker's ReLinkerInstance logger under the name messaging.ChannelHandle: log formats the message and writes it to logcat.
package messaging;

import android.util.Log;

public class ChannelHandle {
    public void log(String format, Object[] args) {
        Log.d("ReLinker", String.format(java.util.Locale.US, format, args));
    }
}
