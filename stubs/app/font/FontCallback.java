// Stand-in for androidx ResourcesCompat.FontCallback under the name app.font.FontCallback: onFontLoaded = onFontRetrieved.
package app.font;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontLoaded(Typeface typeface);
}
