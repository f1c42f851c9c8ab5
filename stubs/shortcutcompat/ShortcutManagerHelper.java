// Stand-in for androidx ShortcutManagerCompat.setDynamicShortcuts under the name shortcutcompat.ShortcutManagerHelper.
package shortcutcompat;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import java.util.List;

public final class ShortcutManagerHelper {
    private ShortcutManagerHelper() {}

    @SuppressWarnings("unchecked")
    public static void setDynamicShortcuts(Context context, List items) {
        // Takes platform ShortcutInfo, not ShortcutInfoCompat as ShortcutManagerCompat does, and
        // returns no boolean.
        context.getSystemService(ShortcutManager.class).setDynamicShortcuts((List<ShortcutInfo>) items);
    }
}
