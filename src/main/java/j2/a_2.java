/*
 * The category caption under the keys of the recorder page: the selected category's label in its
 * accent colour and, when recordings wait to be synced, their count beside it.
 */
package j2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.BasicTextKt;

import app.watch.state.PermissionCallback;

import com.qualelin.shannian.wear.model.FlashCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {
    }

    public static void d(final int pendingCount, final FlashCategory category, Q.l_2 modifier, E.m_2 composer, int changed) {
        E.m_2 c = composer.startRestartGroup(0x4341);
        BoxKt.Row(modifier, 6.0f, (Function2<Object, Object, Object>) (content, flags) -> {
            E.m_2 inner = (E.m_2) content;
            BasicTextKt.BasicText(category.getLabelZh(), Q.l_2.Companion, X.m_2.c(category.getAccentArgb()), 13.0f, true, inner);
            if (pendingCount > 0) {
                BasicTextKt.BasicText("待同步 " + pendingCount, Q.l_2.Companion, X.m_2.c(0xFF9C968AL), 10.0f, false, inner);
            }
            return Unit.INSTANCE;
        }, c);
        c.endRestartGroup().updateScope(new PermissionCallback(pendingCount, category, modifier, changed));
    }
}
