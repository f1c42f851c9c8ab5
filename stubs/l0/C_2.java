// Stand-in for Compose's ContentDrawScope (ui.node LayoutNodeDrawScope): a DrawScope whose drawContent draws what comes after it.
package l0;

public final class C_2 extends Z.d_2 {
    private final Runnable content;

    public C_2(float density, float fontScale, A0.o_2 drawContext, Runnable content) {
        super(density, fontScale, drawContext);
        this.content = content;
    }

    public final void drawContent() {
        content.run();
    }
}
