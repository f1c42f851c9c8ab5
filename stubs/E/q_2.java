// Stand-in for androidx.compose.runtime.ComposerImpl: a slot tree kept by position and key, with remember observers run after each pass.
package E;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class q_2 implements m_2 {
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        LayoutNode node;
        Function2<Object, Object, ?> restart;

        Group(int key) {
            this.key = key;
        }
    }

    static final class Frame {
        final Group group;
        int slot;
        int child;

        Frame(Group group) {
            this.group = group;
        }
    }

    private final Context context;
    private final View view;
    private final CoroutineScope effectScope;
    private final Group root = new Group(0);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<LayoutNode> nodeStack = new ArrayList<>();
    private final ArrayList<ArrayList<LayoutNode>> childLists = new ArrayList<>();
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();
    private final ArrayList<RememberObserver> forgotten = new ArrayList<>();
    private int lastRead = -1;

    public q_2(Context context, View view, CoroutineScope effectScope) {
        this.context = context;
        this.view = view;
        this.effectScope = effectScope;
    }

    /** Runs content against the slot tree under rootNode, then tells remember observers what entered and left. */
    public final void compose(LayoutNode rootNode, Function2<Object, Object, ?> content) {
        frames.clear();
        nodeStack.clear();
        childLists.clear();
        frames.add(new Frame(root));
        nodeStack.add(rootNode);
        childLists.add(new ArrayList<>());
        content.invoke(this, 1);
        Frame top = frames.remove(frames.size() - 1);
        trim(top);
        rootNode.setChildren(childLists.remove(childLists.size() - 1));
        nodeStack.clear();
        dispatchObservers();
    }

    /** Forgets everything remembered (the composition is disposed). */
    public final void dispose() {
        disposeGroup(root);
        root.children.clear();
        root.slots.clear();
        dispatchObservers();
    }

    private void dispatchObservers() {
        ArrayList<RememberObserver> gone = new ArrayList<>(forgotten);
        ArrayList<RememberObserver> added = new ArrayList<>(remembered);
        forgotten.clear();
        remembered.clear();
        for (int i = gone.size() - 1; i >= 0; i--) {
            gone.get(i).onForgotten();
        }
        for (RememberObserver observer : added) {
            observer.onRemembered();
        }
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private Object readSlot() {
        Frame f = top();
        lastRead = f.slot;
        Object value = f.slot < f.group.slots.size() ? f.group.slots.get(f.slot) : l_2.a;
        f.slot++;
        return value;
    }

    private void writeSlot(int index, Object value) {
        ArrayList<Object> slots = top().group.slots;
        while (slots.size() <= index) {
            slots.add(l_2.a);
        }
        Object old = slots.set(index, value);
        if (old != value) {
            if (old instanceof RememberObserver) {
                forgotten.add((RememberObserver) old);
            }
            if (value instanceof RememberObserver) {
                remembered.add((RememberObserver) value);
            }
        }
    }

    @Override
    public final boolean h(Object value) {
        Object old = readSlot();
        if (old == l_2.a || !Objects.equals(old, value)) {
            writeSlot(lastRead, value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean f(Object value) {
        Object old = readSlot();
        if (old != value) {
            writeSlot(lastRead, value);
            return true;
        }
        return false;
    }

    @Override
    public final Object H() {
        return readSlot();
    }

    @Override
    public final void Z(Object value) {
        writeSlot(lastRead, value);
    }

    /**
     * A key that does not match the next child is looked for only further ahead in the same
     * parent. Every group it passes over is disposed, so with children A, B, C and key C, A and B
     * are forgotten. A key that is not found gets a new group inserted at the cursor. A group
     * moved earlier is therefore recreated with fresh slots, whereas Compose can move a keyed
     * movable group and keep its state.
     */
    private Group startGroup(int key) {
        Frame f = top();
        ArrayList<Group> children = f.group.children;
        int i = f.child;
        Group g = null;
        if (i < children.size()) {
            if (children.get(i).key == key) {
                g = children.get(i);
            } else {
                for (int j = i + 1; j < children.size(); j++) {
                    if (children.get(j).key == key) {
                        for (int k = i; k < j; k++) {
                            disposeGroup(children.get(i));
                            children.remove(i);
                        }
                        g = children.get(i);
                        break;
                    }
                }
            }
        }
        if (g == null) {
            g = new Group(key);
            children.add(i, g);
        }
        f.child = i + 1;
        frames.add(new Frame(g));
        return g;
    }

    private Group endGroup() {
        Frame f = frames.remove(frames.size() - 1);
        trim(f);
        return f.group;
    }

    private void trim(Frame f) {
        ArrayList<Group> children = f.group.children;
        while (children.size() > f.child) {
            disposeGroup(children.remove(children.size() - 1));
        }
        ArrayList<Object> slots = f.group.slots;
        while (slots.size() > f.slot) {
            Object old = slots.remove(slots.size() - 1);
            if (old instanceof RememberObserver) {
                forgotten.add((RememberObserver) old);
            }
        }
    }

    private void disposeGroup(Group g) {
        for (Object slot : g.slots) {
            if (slot instanceof RememberObserver) {
                forgotten.add((RememberObserver) slot);
            }
        }
        for (Group child : g.children) {
            disposeGroup(child);
        }
        if (g.node != null) {
            g.node.detach();
        }
    }

    @Override
    public final m_2 startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    /**
     * Always returns a scope, whereas Compose returns null when the group read no state that could
     * invalidate it.
     */
    @Override
    public final ScopeUpdateScope endRestartGroup() {
        final Group g = endGroup();
        return new ScopeUpdateScope() {
            @Override
            public void updateScope(Function2<Object, Object, ?> block) {
                g.restart = block;
            }
        };
    }

    @Override
    public final void startReplaceableGroup(int key) {
        startGroup(key);
    }

    @Override
    public final void endReplaceableGroup() {
        endGroup();
    }

    @Override
    public final boolean getSkipping() {
        return false;
    }

    @Override
    public final void skipToGroupEnd() {
        Frame f = top();
        f.child = f.group.children.size();
        f.slot = f.group.slots.size();
    }

    @Override
    public final LayoutNode startNode(int key) {
        Group g = startGroup(key);
        if (g.node == null) {
            g.node = new LayoutNode();
        }
        childLists.get(childLists.size() - 1).add(g.node);
        nodeStack.add(g.node);
        childLists.add(new ArrayList<>());
        return g.node;
    }

    @Override
    public final void endNode() {
        LayoutNode node = nodeStack.remove(nodeStack.size() - 1);
        node.setChildren(childLists.remove(childLists.size() - 1));
        endGroup();
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final CoroutineScope getEffectScope() {
        return effectScope;
    }
}
