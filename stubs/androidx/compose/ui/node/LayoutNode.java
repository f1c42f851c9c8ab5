// Stand-in for androidx.compose.ui.node.LayoutNode: a node with a modifier chain and children, laid out as a box, column or row, drawn onto an android Canvas, hit-tested for pointer input.
package androidx.compose.ui.node;

import android.graphics.Canvas;

import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.input.rotary.RotaryInputModifierKt;
import androidx.compose.ui.layout.LayoutElement;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import app.layout.LayoutDrawListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LayoutNode {
    public static final int BOX = 0;
    public static final int COLUMN = 1;
    public static final int ROW = 2;

    /** One pointer-input area found by a hit test: its scope, and its origin in the owner's coordinates. */
    public static final class Hit {
        public final f0.C_2 scope;
        public final float originX;
        public final float originY;

        Hit(f0.C_2 scope, float originX, float originY) {
            this.scope = scope;
            this.originX = originX;
            this.originY = originY;
        }
    }

    public Owner rootOwner;
    public LayoutNode parent;
    public int policy = BOX;
    /** Space between children of a column or row, in dp. */
    public float spacingDp;
    /** Content of its own (text): its measured size in px, and a drawer over the content area. */
    public float intrinsicWidth = -1f;
    public float intrinsicHeight = -1f;
    public Function1 contentDrawer;

    private List<Q.j_2> elements = Collections.emptyList();
    private final ArrayList<LayoutNode> children = new ArrayList<>();
    private final ArrayList<f0.C_2> pointerScopes = new ArrayList<>();
    private boolean detached;

    public float left;
    public float top;
    public float width;
    public float height;
    private float[] relX = new float[1];
    private float[] relY = new float[1];
    private float[] boxW = new float[1];
    private float[] boxH = new float[1];
    private float[] absX = new float[1];
    private float[] absY = new float[1];

    public Owner owner() {
        LayoutNode node = this;
        while (node.parent != null) {
            node = node.parent;
        }
        return node.rootOwner;
    }

    public boolean isAttached() {
        return !detached && owner() != null;
    }

    public List<LayoutNode> getChildren() {
        return children;
    }

    public List<Q.j_2> getElements() {
        return elements;
    }

    public void setModifier(Q.l_2 modifier) {
        elements = modifier.elements();
        ArrayList<f0.C_2> kept = new ArrayList<>();
        int k = 0;
        for (Q.j_2 element : elements) {
            if (element instanceof SuspendingPointerInputFilterKt.PointerInputElement) {
                SuspendingPointerInputFilterKt.PointerInputElement pe = (SuspendingPointerInputFilterKt.PointerInputElement) element;
                f0.C_2 old = k < pointerScopes.size() ? pointerScopes.get(k) : null;
                if (old != null && Arrays.equals(old.getKeys(), pe.keys)) {
                    kept.add(old);
                } else {
                    if (old != null) {
                        old.cancel();
                    }
                    kept.add(new f0.C_2(pe.keys, pe.block));
                }
                k++;
            } else if (element instanceof FocusRequesterModifierKt.FocusRequesterElement) {
                ((FocusRequesterModifierKt.FocusRequesterElement) element).requester.node = this;
            }
        }
        for (int i = k; i < pointerScopes.size(); i++) {
            pointerScopes.get(i).cancel();
        }
        pointerScopes.clear();
        pointerScopes.addAll(kept);
    }

    public void setChildren(List<LayoutNode> newChildren) {
        children.clear();
        for (LayoutNode child : newChildren) {
            // Sets parent with no check. Compose's LayoutNode refuses to insert a child that
            // already has a parent.
            child.parent = this;
            child.detached = false;
            children.add(child);
        }
    }

    /** The node left the composition: its pointer-input blocks stop. */
    public void detach() {
        detached = true;
        for (f0.C_2 scope : pointerScopes) {
            scope.cancel();
        }
        pointerScopes.clear();
        Owner owner = owner();
        if (owner != null) {
            owner.onDetach(this);
        }
    }

    private float density() {
        Owner owner = owner();
        return owner == null ? 1f : owner.getDensity();
    }

    // ---- measure and place ----

    /** Measures this node within the given limits (px; max may be infinite); sets width and height. */
    public void measure(float minW, float maxW, float minH, float maxH) {
        // Sizes and offsets stay fractional px here. Compose's constraints and placements are
        // whole pixels.
        int n = elements.size();
        relX = new float[n + 1];
        relY = new float[n + 1];
        boxW = new float[n + 1];
        boxH = new float[n + 1];
        float[] size = measureChain(0, minW, maxW, minH, maxH);
        width = size[0];
        height = size[1];
        absX = new float[n + 1];
        absY = new float[n + 1];
        for (int i = 1; i <= n; i++) {
            absX[i] = absX[i - 1] + relX[i];
            absY[i] = absY[i - 1] + relY[i];
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    private float[] measureChain(int i, float minW, float maxW, float minH, float maxH) {
        int n = elements.size();
        float[] result;
        if (i == n) {
            result = measureContent(minW, maxW, minH, maxH);
        } else {
            Q.j_2 element = elements.get(i);
            float d = density();
            if (element instanceof LayoutElement) {
                LayoutElement le = (LayoutElement) element;
                float[] v = le.values;
                switch (le.kind) {
                    case LayoutElement.SIZE: {
                        float nMinW = minW, nMaxW = maxW, nMinH = minH, nMaxH = maxH;
                        if (!Float.isNaN(v[0])) {
                            nMinW = nMaxW = clamp(v[0] * d, minW, maxW);
                        }
                        if (!Float.isNaN(v[1])) {
                            nMinH = nMaxH = clamp(v[1] * d, minH, maxH);
                        }
                        result = measureChain(i + 1, nMinW, nMaxW, nMinH, nMaxH);
                        break;
                    }
                    case LayoutElement.FILL: {
                        float nMinW = minW, nMaxW = maxW, nMinH = minH, nMaxH = maxH;
                        if (!Float.isNaN(v[0]) && !Float.isInfinite(maxW)) {
                            nMinW = nMaxW = clamp(maxW * v[0], minW, maxW);
                        }
                        if (!Float.isNaN(v[1]) && !Float.isInfinite(maxH)) {
                            nMinH = nMaxH = clamp(maxH * v[1], minH, maxH);
                        }
                        result = measureChain(i + 1, nMinW, nMaxW, nMinH, nMaxH);
                        break;
                    }
                    case LayoutElement.PADDING: {
                        // Negative padding is not rejected here. Compose's padding modifier
                        // requires each side to be non-negative.
                        float h = (v[0] + v[2]) * d;
                        float vv = (v[1] + v[3]) * d;
                        float[] inner = measureChain(i + 1, Math.max(0, minW - h), Math.max(0, maxW - h),
                                Math.max(0, minH - vv), Math.max(0, maxH - vv));
                        relX[i + 1] = v[0] * d;
                        relY[i + 1] = v[1] * d;
                        result = new float[] {inner[0] + h, inner[1] + vv};
                        break;
                    }
                    case LayoutElement.OFFSET: {
                        result = measureChain(i + 1, minW, maxW, minH, maxH);
                        // Not mirrored for right-to-left layout, unlike Compose's offset, which
                        // flips x in RTL.
                        relX[i + 1] = v[0] * d;
                        relY[i + 1] = v[1] * d;
                        break;
                    }
                    default:
                        result = measureChain(i + 1, minW, maxW, minH, maxH);
                }
            } else {
                result = measureChain(i + 1, minW, maxW, minH, maxH);
            }
        }
        boxW[i] = result[0];
        boxH[i] = result[1];
        return result;
    }

    private float[] measureContent(float minW, float maxW, float minH, float maxH) {
        float spacing = spacingDp * density();
        float contentW = 0f;
        float contentH = 0f;
        if (intrinsicWidth >= 0f) {
            contentW = intrinsicWidth;
            contentH = intrinsicHeight;
        }
        for (LayoutNode child : children) {
            // Every child is offered the full max on both axes. Compose's Column and Row give each
            // child only the space left along the main axis.
            child.measure(0f, maxW, 0f, maxH);
        }
        int count = children.size();
        for (LayoutNode child : children) {
            if (policy == COLUMN) {
                contentW = Math.max(contentW, child.width);
                contentH += child.height;
            } else if (policy == ROW) {
                contentW += child.width;
                contentH = Math.max(contentH, child.height);
            } else {
                contentW = Math.max(contentW, child.width);
                contentH = Math.max(contentH, child.height);
            }
        }
        if (count > 1 && policy == COLUMN) {
            contentH += spacing * (count - 1);
        }
        if (count > 1 && policy == ROW) {
            contentW += spacing * (count - 1);
        }
        // Children are centred here. Compose's Box, Column and Row place them at the top-start by
        // default.
        float w = clamp(contentW, minW, maxW);
        float h = clamp(contentH, minH, maxH);
        // Children are centred across the main axis and, as a group, along it.
        float cursor = policy == COLUMN ? (h - contentH) / 2f : (w - contentW) / 2f;
        for (LayoutNode child : children) {
            if (policy == COLUMN) {
                child.left = (w - child.width) / 2f;
                child.top = cursor;
                cursor += child.height + spacing;
            } else if (policy == ROW) {
                child.left = cursor;
                child.top = (h - child.height) / 2f;
                cursor += child.width + spacing;
            } else {
                child.left = (w - child.width) / 2f;
                child.top = (h - child.height) / 2f;
            }
        }
        return new float[] {w, h};
    }

    // ---- draw ----

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(left, top);
        drawElement(canvas, 0);
        canvas.restore();
    }

    private void drawElement(final Canvas canvas, final int i) {
        int n = elements.size();
        Owner owner = owner();
        float density = owner == null ? 1f : owner.getDensity();
        float fontScale = owner == null ? 1f : owner.getFontScale();
        if (i == n) {
            canvas.save();
            canvas.translate(absX[n], absY[n]);
            if (contentDrawer != null) {
                A0.o_2 context = new A0.o_2(new AndroidCanvas(canvas), W.f_2.pack(boxW[n], boxH[n]));
                contentDrawer.invoke(new l0.C_2(density, fontScale, context, () -> { }));
            }
            for (LayoutNode child : children) {
                child.draw(canvas);
            }
            canvas.restore();
            return;
        }
        Q.j_2 element = elements.get(i);
        if (!(element instanceof LayoutDrawListener)) {
            drawElement(canvas, i + 1);
            return;
        }
        canvas.save();
        canvas.translate(absX[i], absY[i]);
        final float dx = absX[i];
        final float dy = absY[i];
        A0.o_2 context = new A0.o_2(new AndroidCanvas(canvas), W.f_2.pack(boxW[i], boxH[i]));
        l0.C_2 scope = new l0.C_2(density, fontScale, context, () -> {
            canvas.save();
            canvas.translate(-dx, -dy);
            drawElement(canvas, i + 1);
            canvas.restore();
        });
        ((LayoutDrawListener) element).drawInto(scope);
        canvas.restore();
    }

    // ---- input ----

    /** Collects the pointer-input areas under (x, y) (parent coordinates), deepest first; offX/offY place the parent in owner coordinates. */
    public void hitTest(float x, float y, float offX, float offY, List<Hit> out) {
        float lx = x - left;
        float ly = y - top;
        // The right and bottom edges count as inside here. Compose's bounds check excludes them.
        if (lx < 0 || ly < 0 || lx > width || ly > height) {
            return;
        }
        float ox = offX + left;
        float oy = offY + top;
        int n = elements.size();
        float cx = lx - absX[n];
        float cy = ly - absY[n];
        for (int c = children.size() - 1; c >= 0; c--) {
            LayoutNode child = children.get(c);
            if (cx >= child.left && cy >= child.top && cx <= child.left + child.width && cy <= child.top + child.height) {
                child.hitTest(cx, cy, ox + absX[n], oy + absY[n], out);
                break;
            }
        }
        int k = pointerScopes.size() - 1;
        for (int i = n - 1; i >= 0; i--) {
            if (elements.get(i) instanceof SuspendingPointerInputFilterKt.PointerInputElement) {
                f0.C_2 scope = pointerScopes.get(k--);
                if (lx >= absX[i] && ly >= absY[i] && lx <= absX[i] + boxW[i] && ly <= absY[i] + boxH[i]) {
                    scope.setSize(W.f_2.pack(boxW[i], boxH[i]));
                    out.add(new Hit(scope, ox + absX[i], oy + absY[i]));
                }
            }
        }
    }

    /** Offers a rotary event to this node's handlers, then its ancestors'; true once one consumes it. */
    public boolean dispatchRotary(h0.b_2 event) {
        // Walks only from this node up to the root. Compose starts at the focused node, and first
        // offers the event to onPreRotaryScrollEvent handlers from the root down.
        for (LayoutNode node = this; node != null; node = node.parent) {
            for (Q.j_2 element : node.elements) {
                if (element instanceof RotaryInputModifierKt.RotaryElement
                        && Boolean.TRUE.equals(((RotaryInputModifierKt.RotaryElement) element).onEvent.invoke(event))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The semantics this node's modifiers set, or null when it has none. */
    public r0.i_2 semantics() {
        r0.i_2 config = null;
        for (Q.j_2 element : elements) {
            if (element instanceof SemanticsModifierKt.SemanticsElement) {
                if (config == null) {
                    config = new r0.i_2();
                }
                ((SemanticsModifierKt.SemanticsElement) element).properties.invoke(config);
            }
        }
        return config;
    }

    /** This node's bounds in owner coordinates: left, top, right, bottom. */
    public float[] boundsInOwner() {
        float x = left;
        float y = top;
        for (LayoutNode p = parent; p != null; p = p.parent) {
            int n = p.elements.size();
            x += p.left + p.absX[n];
            y += p.top + p.absY[n];
        }
        return new float[] {x, y, x + width, y + height};
    }
}
