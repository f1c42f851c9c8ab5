/*
 * Content block for an AnimatedVisibility scope that shows WearScreenKit.TravelCancelButton with
 * the chassis tokens. Its action is a VibrateAction built from context and onDismiss, remembered
 * in the composer and rebuilt only when either input changes or nothing is stored yet.
 */
package app.wear.ui;

import android.content.Context;

import app.watch.state.VibrateAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AnimatedFlashPanel implements Function3<Object, Object, Object, Object> {
    public final ChassisMaterialTokens tokens;
    public final Context context;
    public final Function0<Object> onDismiss;

    public AnimatedFlashPanel(ChassisMaterialTokens tokens, Context context, Function0<Object> onDismiss) {
        this.tokens = tokens;
        this.context = context;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        q.j_2 scope = (q.j_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        E.q_2 composer = (E.q_2) obj2;
        Context context = this.context;
        boolean contextChanged = composer.h(context);
        Function0<Object> dismiss = this.onDismiss;
        // Uses | rather than || so both input checks always run.
        boolean invalid = contextChanged | composer.f(dismiss);
        // Reuse the remembered action unless its inputs changed.
        Object action = composer.H();
        if (invalid || action == E.l_2.a) {
            action = new VibrateAction(1, context, dismiss);
            composer.Z(action);
        }
        WearScreenKit.TravelCancelButton(this.tokens, (Function0) action, null, 40.0f, composer, 3072);
        return kotlin.Unit.INSTANCE;
    }
}
