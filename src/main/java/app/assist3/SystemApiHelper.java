/*
 * Static wrappers that forward single calls to Android platform APIs. They cover building a font
 * family, building a typeface with custom and system fallbacks, marking a shortcut as not
 * long-lived, and promoting the microphone service to the foreground. Each method only passes its
 * arguments through.
 */
package app.assist3;

import android.app.Notification;
import android.content.pm.ShortcutInfo;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

import com.qualelin.shannian.MicForegroundService;

public abstract class SystemApiHelper {
    public static void emptyHook() {
        // No-op.
    }

    public static void emptyHookAlt() {
        // No-op.
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font firstFont) {
        return new FontFamily.Builder(firstFont);
    }

    public static void addCustomFallback(Typeface.CustomFallbackBuilder builder, FontFamily family) {
        builder.addCustomFallback(family);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String systemFontFamilyName) {
        builder.setSystemFallback(systemFontFamilyName);
    }

    public static void setNotLongLived(ShortcutInfo.Builder builder) {
        builder.setLongLived(false);
    }

    public static void startForegroundCompat(MicForegroundService service, Notification notification) {
        // Uses notification id 4101; updating or replacing this foreground notification later
        // needs the same id. The third argument is the foreground-service type bitmask.
        service.startForeground(4101, notification, 128);
    }
}
