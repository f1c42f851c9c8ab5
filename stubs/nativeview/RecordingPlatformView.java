// Stand-in for a Flutter plugin's platform view under the name nativeview.RecordingPlatformView (only its constructor is called; nothing registers the factory).
package nativeview;

import android.content.Context;
import platform.PlatformParams;

public final class RecordingPlatformView implements PlatformView {
    public RecordingPlatformView(Context context, PlatformParams params) {
    }
}
