// Stand-in for Flutter's render surface view (FlutterSurfaceView) under the name app.overlay.ViewConfig; with no Dart it shows nothing.
package app.overlay;

import android.content.Context;
import android.view.View;

public class ViewConfig extends View {
    public ViewConfig(Context context) {
        super(context);
    }
}
