// Stand-in for a Flutter plugin's platform view under the name nativeview.BasicPlatformView (only its constructor is called; nothing registers the factory).
package nativeview;

import android.content.Context;
import platform.PlatformParams;

public final class BasicPlatformView implements PlatformView {
    public BasicPlatformView(Context context, PlatformParams params) {
    }
}
