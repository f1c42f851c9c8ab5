// Stand-in for a Flutter plugin's platform view under the name platform.PendingResult (only its constructor is called; nothing registers the factory).
package platform;

import android.content.Context;
import nativeview.PlatformView;

public final class PendingResult implements PlatformView {
    public PendingResult(Context context, PlatformParams params) {
    }
}
