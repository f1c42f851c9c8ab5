// Stand-in for androidx.compose.ui.platform.ComposeView (with AndroidComposeView's owner role): composes its content, recomposes when a state it read changes, lays out and draws the node tree, and sends touches and crown turns to the nodes' handlers.
package androidx.compose.ui.platform;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * A single View that is its own layout-node owner, unlike the library, where ComposeView is a
 * ViewGroup hosting an AndroidComposeView. Recomposition here runs from a main-thread post after a
 * state write, rather than from a frame-synced recomposer.
 */
public class ComposeView extends View implements Owner, SnapshotStateKt.WriteObserver {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Job job = SupervisorKt.SupervisorJob(null);
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
    private boolean disposed;
    private final LayoutNode root = new LayoutNode();
    private final E.q_2 composer;
    private Function2<Object, Object, ?> content;
    private volatile Set<Object> reads = Collections.emptySet();
    private volatile boolean composeNeeded;
    private boolean composing;
    private boolean posted;
    private LayoutNode focused;
    private List<LayoutNode.Hit> gesture;
    private long lastPosition;
    private final float touchSlop;

    public ComposeView(Context context) {
        super(context);
        root.rootOwner = this;
        composer = new E.q_2(context, this, scope);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** content: (Composer, Int) -> Unit */
    public void setContent(Function2<Object, Object, ?> content) {
        this.content = content;
        disposed = false;
        SnapshotStateKt.removeWriteObserver(this);
        SnapshotStateKt.addWriteObserver(this);
        recomposeNow();
    }

    /** Forgets the composition (disposable effects run their disposal, effects and input handlers stop). */
    public void disposeComposition() {
        SnapshotStateKt.removeWriteObserver(this);
        composer.dispose();
        JobKt.cancelChildren(job, null);
        root.setChildren(Collections.emptyList());
        focused = null;
        disposed = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (disposed && content != null) {
            disposed = false;
            SnapshotStateKt.addWriteObserver(this);
            recomposeNow();
        }
    }

    /** As ComposeView's default strategy: the composition is disposed when the view leaves its window. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!disposed) {
            disposeComposition();
        }
    }

    public LayoutNode getRoot() {
        return root;
    }

    /** Runs the content again now (states it read have changed), then lays out and redraws. */
    public void recomposeNow() {
        if (content == null || composing || disposed) {
            return;
        }
        composeNeeded = false;
        composing = true;
        Set<Object> newReads = new HashSet<>();
        Set<Object> previous = SnapshotStateKt.recordReads(newReads);
        try {
            composer.compose(root, content);
        } finally {
            SnapshotStateKt.restoreReads(previous);
            composing = false;
        }
        reads = newReads;
        layoutRoot();
        invalidate();
    }

    @Override
    public void onWrite(Object state) {
        if (reads.contains(state)) {
            composeNeeded = true;
        }
        synchronized (this) {
            if (posted) {
                return;
            }
            posted = true;
        }
        handler.post(() -> {
            synchronized (this) {
                posted = false;
            }
            flush();
        });
    }

    /** Recomposes if a state read by the composition changed; redraws in any case (draw code reads states too). */
    public void flush() {
        if (composeNeeded) {
            recomposeNow();
        } else {
            invalidate();
        }
    }

    private void layoutRoot() {
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            root.measure(w, w, h, h);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from the measure specs whatever their mode, so wrap_content gets the
        // parent's bound. The library instead measures the content.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutRoot();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (composeNeeded) {
            recomposeNow();
        }
        layoutRoot();
        root.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long position = W.c_2.pack(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (composeNeeded) {
                    recomposeNow();
                }
                gesture = new ArrayList<>();
                root.hitTest(event.getX(), event.getY(), 0f, 0f, gesture);
                lastPosition = position;
                dispatchPointer(event, position, true, false, false);
                break;
            case MotionEvent.ACTION_MOVE:
                dispatchPointer(event, position, true, true, false);
                break;
            case MotionEvent.ACTION_UP:
                dispatchPointer(event, position, false, true, false);
                gesture = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                dispatchPointer(event, position, false, true, true);
                gesture = null;
                break;
            default:
                return true;
        }
        flush();
        return true;
    }

    private void dispatchPointer(MotionEvent event, long position, boolean pressed, boolean previousPressed, boolean cancelled) {
        if (gesture == null) {
            return;
        }
        boolean[] consumed = {cancelled};
        // Only the first pointer is sent, and extra fingers going down or up fall to the default
        // branch, unlike Compose, which tracks each pointer.
        f0.s_2 change = new f0.s_2(event.getPointerId(0), event.getEventTime(), position, lastPosition, pressed, previousPressed, consumed);
        lastPosition = position;
        for (LayoutNode.Hit hit : new ArrayList<>(gesture)) {
            hit.scope.setTouchSlop(touchSlop);
            hit.scope.dispatch(scope, Collections.singletonList(change.relativeTo(hit.originX, hit.originY)));
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_SCROLL && event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
            float pixels = -event.getAxisValue(MotionEvent.AXIS_SCROLL)
                    * ViewConfiguration.get(getContext()).getScaledVerticalScrollFactor();
            h0.b_2 rotary = new h0.b_2(pixels, 0f, event.getEventTime());
            LayoutNode target = focused;
            if (target != null && target.isAttached() && target.dispatchRotary(rotary)) {
                flush();
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }

    /** The node whose semantics carry this content description, or null. */
    public LayoutNode findByContentDescription(String description) {
        return find(root, description);
    }

    private static LayoutNode find(LayoutNode node, String description) {
        r0.i_2 semantics = node.semantics();
        if (semantics != null) {
            Object value = semantics.get(r0.p_2.a);
            if (description.equals(value) || (value instanceof List && ((List<?>) value).contains(description))) {
                return node;
            }
        }
        for (LayoutNode child : node.getChildren()) {
            LayoutNode found = find(child, description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    public float getFontScale() {
        return getResources().getConfiguration().fontScale;
    }

    @Override
    public float getTouchSlop() {
        return touchSlop;
    }

    @Override
    public CoroutineScope getPointerScope() {
        return scope;
    }

    @Override
    public void requestFocus(LayoutNode node) {
        focused = node;
        requestFocus();
    }

    @Override
    public LayoutNode getFocusedNode() {
        return focused;
    }

    @Override
    public void onDetach(LayoutNode node) {
        if (focused == node) {
            focused = null;
        }
    }
}
