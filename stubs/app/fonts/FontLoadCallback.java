// Stand-in for androidx ResourcesCompat.FontCallback (kept alive only) under the name app.fonts.FontLoadCallback.
package app.fonts;

public class FontLoadCallback {
}
