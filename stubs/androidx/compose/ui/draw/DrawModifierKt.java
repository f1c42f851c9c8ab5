// Stand-in for androidx.compose.ui.draw DrawModifierKt: drawBehind and drawWithCache elements (DrawModifiers, app.layout.LayoutDrawListener).
package androidx.compose.ui.draw;

import app.layout.LayoutDrawListener;

import kotlin.jvm.functions.Function1;

public final class DrawModifierKt {
    private DrawModifierKt() {
    }

    /** onDraw: (Z.d_2) -> Unit, drawn behind the content. */
    public static Q.l_2 drawBehind(Q.l_2 modifier, Function1 onDraw) {
        return modifier.then(new DrawBehindElement(onDraw));
    }

    /** onBuildDrawCache: (U.c_2) -> A0.i_2; rebuilt when the drawing size changes. */
    public static Q.l_2 drawWithCache(Q.l_2 modifier, Function1 onBuildDrawCache) {
        return modifier.then(new DrawWithCacheElement(onBuildDrawCache));
    }

    public static final class DrawBehindElement implements LayoutDrawListener {
        public final Function1 onDraw;

        public DrawBehindElement(Function1 onDraw) {
            this.onDraw = onDraw;
        }

        @Override
        public void drawInto(l0.C_2 scope) {
            onDraw.invoke(scope);
            scope.drawContent();
        }
    }

    public static final class DrawWithCacheElement implements LayoutDrawListener {
        public final Function1 onBuildDrawCache;
        private A0.i_2 result;
        private long cachedSize;

        public DrawWithCacheElement(Function1 onBuildDrawCache) {
            this.onBuildDrawCache = onBuildDrawCache;
        }

        @Override
        public void drawInto(final l0.C_2 scope) {
            final long size = scope.b();
            // This stub rebuilds the cache only when the size changes. Compose's drawWithCache
            // also rebuilds when state read in the builder changes, or when density or layout
            // direction changes.
            if (result == null || cachedSize != size) {
                U.c_2 cache = new U.c_2(new BuildDrawCacheParams() {
                    @Override
                    public long getSize() {
                        return size;
                    }

                    @Override
                    public E0.b_2 getDensity() {
                        return scope;
                    }

                    @Override
                    public E0.j_2 getLayoutDirection() {
                        // Always left-to-right here, whatever the real layout direction.
                        return E0.j_2.Ltr;
                    }
                });
                Object built = onBuildDrawCache.invoke(cache);
                result = built instanceof A0.i_2 ? (A0.i_2) built : cache.drawResult;
                cachedSize = size;
            }
            if (result == null || result.d == null) {
                scope.drawContent();
                return;
            }
            ((Function1) result.d).invoke(scope);
        }
    }
}
