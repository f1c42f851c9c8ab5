/*
 * Loads the saved chassis finish choice from the app's private SharedPreferences once, at
 * construction, and maps it onto a SelectionState. That choice is exposed through chassisFinish
 * and through a chassisFinishStore built on that same object. Nothing is written back here; the
 * preferences handle is only kept in a field.
 */
package app.reminder;

import U2.B_2;
import U2.L_2;
import U2.x_2;

import android.content.SharedPreferences;

import com.qualelin.shannian.wear.FlashMemoWearApp;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.Locale;

public final class WatchSettingsStore {

    public final L_2 chassisFinish;
    public final x_2 chassisFinishStore;
    public final SharedPreferences preferences;

    public WatchSettingsStore(FlashMemoWearApp app) {
        SharedPreferences preferences = app.getSharedPreferences("flashmemo_braun_watch_prefs_v2", 0);
        this.preferences = preferences;
        String string = preferences.getString("chassis_finish", null);
        Object current = null;
        // 规范化已保存的键：去空白并转小写
        String finishKey;
        if (string != null) {
            finishKey = StringsKt.trim(string).toString();
            if (finishKey != null) {
                // Locale.ROOT keeps the lowercasing independent of the device language, so the
                // same stored text always produces the same key.
                finishKey = finishKey.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(finishKey, "toLowerCase(...)");
            } else {
                finishKey = null;
            }
        } else {
            finishKey = null;
        }
        if (finishKey == null) {
            finishKey = "";
        }
        // Picks the first SelectionState whose key equals the normalized value exactly; for
        // example, a stored "Foo" is compared as "foo".
        Iterator it = SelectionState.ENTRIES.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                break;
            }
            Object next = it.next();
            if (((SelectionState) next).key.equals(finishKey)) {
                current = next;
                break;
            }
        }
        SelectionState current2;
        if (current == null) {
            // When no key matches, CHAMPAGNE_ALUMINUM is used, so an unrecognized stored value
            // never makes construction fail.
            current2 = SelectionState.CHAMPAGNE_ALUMINUM;
        } else {
            current2 = (SelectionState) current;
        }
        this.chassisFinish = B_2.a(current2);
        this.chassisFinishStore = new x_2(this.chassisFinish);
    }
}
