// Stand-in for Compose ui.draw DrawResult (d = the onDrawWithContent block) and the DrawTransform adapter (d = its DrawContext).
package A0;

public final class i_2 {
    public Object d;

    public i_2() {
    }
}
