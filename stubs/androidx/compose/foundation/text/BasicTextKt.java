// Stand-in for androidx.compose.foundation.text BasicTextKt: one line of text measured and drawn with an android Paint.
package androidx.compose.foundation.text;

import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws one unwrapped line centred both ways in the node's drawn size, where Compose's BasicText
 * wraps to the width and draws from the top start.
 */
public final class BasicTextKt {
    private BasicTextKt() {
    }

    public static void BasicText(String text, Q.l_2 modifier, long color, float fontSizeSp, boolean bold, E.m_2 composer) {
        LayoutNode node = composer.startNode(0x5478);
        node.setModifier(modifier == null ? Q.l_2.Companion : modifier);
        android.util.DisplayMetrics metrics = composer.getContext().getResources().getDisplayMetrics();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSizeSp * metrics.scaledDensity);
        paint.setColor(X.q_2.toArgb(color));
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        final Paint.FontMetrics fm = paint.getFontMetrics();
        final String shown = text == null ? "" : text;
        node.intrinsicWidth = paint.measureText(shown);
        node.intrinsicHeight = fm.descent - fm.ascent;
        node.contentDrawer = new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object scope) {
                Z.d_2 drawScope = (Z.d_2) scope;
                float w = W.f_2.d(drawScope.b());
                float h = W.f_2.b(drawScope.b());
                float x = (w - paint.measureText(shown)) / 2f;
                float y = (h - (fm.descent - fm.ascent)) / 2f - fm.ascent;
                X.c_2.a(drawScope.C().l()).drawText(shown, x, y, paint);
                return Unit.INSTANCE;
            }
        };
        composer.endNode();
    }
}
