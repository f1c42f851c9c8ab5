/*
 * The VU-meter face of the recorder page and its scale tables. Content draws the whole chassis
 * face with ShapeDrawer (drawWithCache) and ChassisDrawBehind: the dial tint follows the recording
 * state, the needle and peak follow the VuMeterReading, and the second speaker grille glows with
 * the level while recording. primaryTickFractions place the five labelled marks on the 104° scale,
 * secondaryTickFractions the four small ones.
 */
package app.wear.ui;

import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.DrawModifierKt;

import app.recorder.VuMeterReading;
import app.reminder.SelectionState;

public final class ReminderUtilsKt {
    /** -20, -10, -5, 0 and +3 VU; 0 VU sits at 0.72, where the red zone starts. */
    public static final float[] primaryTickFractions = {0.0f, 0.3f, 0.52f, 0.72f, 1.0f};
    public static final float[] secondaryTickFractions = {0.15f, 0.41f, 0.62f, 0.86f};

    private ReminderUtilsKt() {
    }

    public static void Content(boolean enabled, VuMeterReading reading, SelectionState finish, Q.l_2 modifier, E.m_2 composer, int changed) {
        E.m_2 c = composer.startRestartGroup(0x5655);
        ChassisMaterialTokens tokens = WearScreenKit.tokensFor(finish);
        float density = c.getContext().getResources().getDisplayMetrics().density;
        E.Y0_2 progressState = AnimateAsStateKt.animateFloatAsState(enabled ? 1.0f : 0.0f, 420, c);
        VuMeterReading shown = reading == null ? new VuMeterReading() : reading;
        E.Y0_2 glowAlpha = AnimateAsStateKt.animateFloatAsState(enabled ? 0.35f + 0.65f * O1.f_2.l(shown.needleNormalized, 0.0f, 1.0f) : 0.0f, 120, c);
        Paint activePaint = labelPaint(density, DefaultColors.redZone, 7.5f, false);
        Paint paint = labelPaint(density, DefaultColors.scaleMark, 7.5f, false);
        Paint captionPaint = labelPaint(density, DefaultColors.scaleMark, 10.0f, true);
        Q.l_2 face = DrawModifierKt.drawWithCache(modifier == null ? Q.l_2.Companion : modifier,
                new ShapeDrawer(tokens, activePaint, paint, captionPaint, enabled, shown, progressState, glowAlpha));
        BoxKt.Box(face, null, c);
        c.endRestartGroup().updateScope(new ContentComposer(enabled, reading, finish, modifier, changed));
    }

    private static Paint labelPaint(float density, long color, float sizeSp, boolean bold) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(X.q_2.toArgb(color));
        paint.setTextSize(sizeSp * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return paint;
    }
}
