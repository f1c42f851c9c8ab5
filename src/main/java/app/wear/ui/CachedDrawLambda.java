/*
 * One Function1 class whose kind selects among four unrelated behaviours. Kind 0 prepares the
 * chassis ring drawing from a ChassisMaterialTokens. Kind 1 completes a Z2.c_2 with null when it
 * receives a Throwable. Kinds 2 and 3 format collection elements or map entries as text, printing
 * a marker for self-references instead of recursing. The Z2 constructor fixes kind 1 and does not
 * keep its Z2.b_2 argument, and any kind above 2 falls into the map branch.
 */
package app.wear.ui;

import java.util.Map;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CachedDrawLambda implements Function1 {
    public final int kind;
    public final Object value;

    public CachedDrawLambda(Z2.c_2 resultCallback, Z2.b_2 callback) {
        this.kind = 1;
        this.value = resultCallback;
    }

    public CachedDrawLambda(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                ChassisMaterialTokens material = (ChassisMaterialTokens) obj;
                U.c_2 scope = (U.c_2) value;
                Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
                // Centre and outer radius are halves of three values read from scope.d.b(), and
                // the ring band is 5.5 times scope.a(). If those values are all 200 and a() is 2,
                // the body radius is 100 - 11 = 89.
                float centerX = W.f_2.d(scope.d.b()) * 0.5f;
                float centerY = W.f_2.b(scope.d.b()) * 0.5f;
                float outerRadius = W.f_2.c(scope.d.b()) * 0.5f;
                float ringWidth = scope.a() * 5.5f;
                float bodyRadius = outerRadius - ringWidth;
                X.y_2 ringBrush = new X.y_2(kotlin.collections.ArraysKt.asList(new X.q_2[]{new X.q_2(material.outerRingLight), new X.q_2(material.outerRingMid), new X.q_2(material.outerRingDark)}), O1.f_2.b(0.0f, 0.0f), O1.f_2.b(W.f_2.d(scope.d.b()), W.f_2.b(scope.d.b())));
                X.E_2 highlightBrush = new X.E_2(kotlin.collections.ArraysKt.asList(new X.q_2[]{new X.q_2(DefaultColors.HIGHLIGHT_LIGHT), new X.q_2(DefaultColors.HIGHLIGHT_MID), new X.q_2(DefaultColors.HIGHLIGHT_DARK)}), O1.f_2.b(centerX, centerY * 0.92f), bodyRadius);
                Z.g_2 ringStroke = new Z.g_2(scope.a() * (float) 5.5d, 0, 30);
                // Only brushes, strokes and measurements are prepared here. They are handed to
                // OnDrawBehindLambda by position, so bodyRadius lands in its baseY field and
                // ringWidth in its height field.
                OnDrawBehindLambda onDrawBehindLambda = new OnDrawBehindLambda(highlightBrush, bodyRadius, centerX, centerY, new Z.g_2(scope.a() * 7, 0, 30), ringBrush, outerRadius, ringWidth, ringStroke, material, new Z.g_2(scope.a() * 1, 0, 30));
                return scope.c(new O.b_2(onDrawBehindLambda, 1));
            case 1:
                Z2.c_2 resultCallback = (Z2.c_2) obj;
                Throwable th = (Throwable) value;
                // The Throwable is not inspected; every invocation completes the callback with
                // d(null).
                resultCallback.d(null);
                return Unit.INSTANCE;
            case 2:
                // Element formatter for a collection's toString, guarding self-reference.
                if (value == ((AbstractCollection) obj)) {
                    return "(this Collection)";
                }
                return String.valueOf(value);
            default:
                AbstractMap abstractMap = (AbstractMap) obj;
                Map.Entry it = (Map.Entry) value;
                Intrinsics.checkNotNullParameter(it, "it");
                // Key and value are each compared by identity with the map itself, so an entry
                // holding the map prints "(this Map)" instead of calling the map's own toString
                // again.
                StringBuilder append = new StringBuilder().append(it.getKey() == abstractMap ? "(this Map)" : String.valueOf(it.getKey())).append('=');
                Object entryValue = it.getValue();
                return append.append(entryValue == abstractMap ? "(this Map)" : String.valueOf(entryValue)).toString();
        }
    }
}
