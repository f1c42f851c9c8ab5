/*
 * The recorder and reminder widgets of the watch screen and their shared helpers. TravelRecordButton
 * and TravelCancelButton are the two travel keys (drawn by BadgeDrawLambda and WearCallbackFunction
 * kind 2, the cap moving with the press), CategoryDial the round knob that picks the category by
 * tap, crown or drag, ReminderList the reminders page (on the ringed bezel CachedDrawLambda draws)
 * with its row actions, ActionChip one action. The helpers give haptic ticks, pick the chassis tokens for a finish and draw the shoulder
 * screws and speaker grilles of the face.
 */
package app.wear.ui;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.input.rotary.RotaryInputModifierKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import app.recorder.SoundFeedback;
import app.reminder.SelectionState;
import app.watch.state.DeferredAction;
import app.watch.state.PermissionCallback;
import app.watch.state.WearCallbackFunction;

import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.MainActivity;
import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.WatchReminderItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds the watch's recorder and reminder widgets as Compose functions that each assemble one
 * Modifier chain (size, drawing, pointer and crown input, semantics) and hand it to a Box or
 * Column. Every restartable widget ends its group with an updateScope object carrying the same
 * arguments, so the runtime can recompose it alone; CategoryDial uses a replaceable group instead
 * and recomposes with its caller. Press, crown and drag state live in remembered snapshot states
 * handed to input handlers, so they outlast recompositions. The haptic helpers try the view's
 * feedback before the Vibrator, and tokensFor maps a finish to one of two token sets.
 */
public final class WearScreenKit {
    /** The four small scale marks; an LED above 0.72 is red. */
    public static final float[] fourFractions = ReminderUtilsKt.secondaryTickFractions;
    /**
     * One label per entry of ReminderUtilsKt.primaryTickFractions, in the same order.
     */
    public static final String[] dialLabels = {"-20", "-10", "-5", "0", "+3"};

    /**
     * Each token set passes its colours and one boolean positionally to ChassisMaterialTokens, so
     * the argument order must match that constructor's parameters.
     */
    private static final ChassisMaterialTokens CHAMPAGNE_ALUMINUM = new ChassisMaterialTokens(
            X.m_2.c(0xFFE9E3D6L), X.m_2.c(0xFFD4CCBBL), X.m_2.c(0xFFB9AF9CL), X.m_2.c(0xFFF8F4EBL), X.m_2.c(0xFF8E8576L),
            X.m_2.c(0x33FFFFFFL), X.m_2.c(0x1A5A5244L), X.m_2.c(0xFF2D2A25L), X.m_2.c(0xFF6F685CL), X.m_2.c(0xFF37332CL),
            X.m_2.c(0xFFF3EEE4L), X.m_2.c(0xFF2A2824L), X.m_2.c(0xFF0F0E0CL), X.m_2.c(0xFF8A8173L), true,
            X.m_2.c(0xFFF2EDE3L), X.m_2.c(0xFFB3A999L), X.m_2.c(0xFF6E6658L));
    private static final ChassisMaterialTokens DARK_TITANIUM_BRONZE = new ChassisMaterialTokens(
            X.m_2.c(0xFF57514AL), X.m_2.c(0xFF403B35L), X.m_2.c(0xFF2B2723L), X.m_2.c(0xFF8A8075L), X.m_2.c(0xFF141210L),
            X.m_2.c(0x1FFFFFFFL), X.m_2.c(0x26000000L), X.m_2.c(0xFFE7DFD0L), X.m_2.c(0xFFA89D8BL), X.m_2.c(0xFF0D0C0AL),
            X.m_2.c(0xFF6B6359L), X.m_2.c(0xFF1B1916L), X.m_2.c(0xFF050505L), X.m_2.c(0xFF5E564BL), false,
            X.m_2.c(0xFF9B9081L), X.m_2.c(0xFF5A5249L), X.m_2.c(0xFF26221EL));

    private WearScreenKit() {
    }

    public static ChassisMaterialTokens tokensFor(SelectionState finish) {
        // Any finish other than DARK_TITANIUM_BRONZE, null included, falls back to the champagne
        // set.
        return finish == SelectionState.DARK_TITANIUM_BRONZE ? DARK_TITANIUM_BRONZE : CHAMPAGNE_ALUMINUM;
    }

    // ---- feedback ----

    public static Vibrator getVibrator(Context context) {
        Vibrator vibrator;
        // VibratorManager exists from API 31; older levels still get the Vibrator straight from
        // the system service.
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager manager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = manager == null ? null : manager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Returning null both when no service exists and when the hardware has no vibrator lets
        // every caller handle both cases with one null check.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return null;
        }
        return vibrator;
    }

    /** Composed primitives need API 30; below it none count as supported. */
    public static boolean arePrimitivesSupported(Vibrator vibrator, int... primitives) {
        // Checked first so areAllPrimitivesSupported is never called on a level that lacks it.
        if (Build.VERSION.SDK_INT < 30) {
            return false;
        }
        // Any throw from the query counts as unsupported, so the caller falls back to a waveform
        // instead of failing.
        try {
            return vibrator.areAllPrimitivesSupported(primitives);
        } catch (Throwable th) {
            return false;
        }
    }

    public static void vibrate(Context context, VibrationEffect effect) {
        Vibrator vibrator = getVibrator(context);
        if (vibrator == null) {
            return;
        }
        // A throw from vibrate is caught and passed to G1.w_2.v rather than reaching the caller.
        try {
            vibrator.vibrate(effect);
        } catch (Throwable th) {
            G1.w_2.v(th);
        }
    }

    /** The bezel detent: the view's clock tick, or a short tick vibration when the view gives none. */
    public static void hapticTick(Context context, View view) {
        // performHapticFeedback returns false when the view gives no feedback; only then is the
        // Vibrator used, so one detent does not fire both paths.
        if (view != null && view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)) {
            return;
        }
        Vibrator vibrator = getVibrator(context);
        if (vibrator != null) {
            // The composed tick plays at 0.6 intensity; otherwise the waveform waits 0 ms, runs 12
            // ms at amplitude 150 of 255, and repeat index -1 plays it once.
            vibrate(context, arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_TICK) ? VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.6f).compose() : VibrationEffect.createWaveform(new long[]{0, 12}, new int[]{0, 150}, -1));
        }
    }

    /** The feedback of the record key for a take that starts without a press (auto-record). */
    public static void prepareRecording(MainActivity activity) {
        // The decor view stands in for a key's view, so the view-level tick is tried before the
        // Vibrator.
        hapticTick(activity, activity.getWindow().getDecorView());
        FlashMemoWearApp.instance.getBraunAcoustics().playKeyTock();
    }

    public static void setIntState(E.i0 state, int value) {
        state.h(value);
    }

    // ---- drawing helpers ----

    /** A shoulder screw: a domed head with its slot turned by angle degrees. */
    public static void drawDial(Z.d_2 scope, long center, float radius, float angle) {
        Z.d_2.g0(scope, new X.E_2(kotlin.collections.ArraysKt.asList(new X.q_2[]{new X.q_2(X.m_2.c(0xFFF4F0E8L)), new X.q_2(X.m_2.c(0xFF9E978AL))}), W.c_2.h(center, O1.f_2.b(-radius * 0.3f, -radius * 0.3f)), radius * 1.3f), radius, center, null, 120);
        Z.d_2.d0(scope, X.m_2.c(0x66000000L), radius, center, 0.0f, new Z.g_2(scope.v(0.6f), 0, 30), 104);
        // Degrees to radians, as cos and sin expect.
        double radians = angle * 0.017453292519943295;
        // The slot runs from centre minus (dx, dy) to centre plus (dx, dy), 1.5 radii long; at
        // angle 0 and radius 8 it spans x - 6 to x + 6 with dy 0, and angle 90 turns it vertical.
        float dx = (float) Math.cos(radians) * radius * 0.75f;
        float dy = (float) Math.sin(radians) * radius * 0.75f;
        Z.d_2.r(scope, X.m_2.c(0xCC2A2722L), O1.f_2.b(W.c_2.d(center) - dx, W.c_2.e(center) - dy), O1.f_2.b(W.c_2.d(center) + dx, W.c_2.e(center) + dy), scope.v(0.9f), 480);
    }

    /**
     * A speaker grille of 4 rows by 5 holes around origin, pitch apart: each hole a rim-coloured
     * ring shifted by offset (the light catching its lower edge) under a dark hole of the given
     * radius, both at alpha.
     */
    public static void drawTicks(Z.d_2 scope, long origin, float pitch, float holeRadius, long offset, long dark, long rim, float alpha) {
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 5; col++) {
                // Columns sit at -2 to +2 pitches; odd rows move right half a pitch and every hole
                // left a quarter, keeping the staggered block centred: with pitch 10, row 0 col 0
                // lands at x - 22.5 and row 1 col 4 at x + 22.5.
                float x = W.c_2.d(origin) + (col - 2.0f) * pitch + ((row & 1) == 0 ? 0.0f : pitch * 0.5f) - pitch * 0.25f;
                // Rows sit 0.87 pitch apart, symmetric about the origin: with pitch 10, row 0 at y
                // - 13.05 and row 3 at y + 13.05.
                float y = W.c_2.e(origin) + (row - 1.5f) * pitch * 0.87f;
                long hole = O1.f_2.b(x, y);
                // The rim ring goes down first and the dark hole over it, so only the sliver of
                // ring moved out by offset stays visible.
                Z.d_2.d0(scope, rim, holeRadius, W.c_2.h(hole, offset), alpha, null, 112);
                Z.d_2.d0(scope, dark, holeRadius, hole, alpha, null, 112);
            }
        }
    }

    // ---- composables ----

    private static E.e0_2 rememberPressed(E.m_2 c) {
        // Starts false and survives recomposition; the key's pointer handler receives it and the
        // travel animation reads it, so the cap follows the finger.
        return (E.e0_2) ComposablesKt.remember(c, () -> SnapshotStateKt.mutableStateOf(Boolean.FALSE));
    }

    /** The latest onClick, so a press that recomposes the key (pressed travel) keeps its gesture running. */
    private static Function0 rememberClick(Function0 onClick, E.m_2 c) {
        // A pointerInput keyed by Unit keeps the first lambda it was given, so reading onClick
        // through this state at invoke time is what keeps that old lambda calling the newest
        // callback.
        E.Y0_2 current = ComposablesKt.rememberUpdatedState(onClick, c);
        return () -> ((Function0) current.getValue()).invoke();
    }

    public static void TravelRecordButton(boolean recording, ChassisMaterialTokens tokens, Function0 onClick, Q.l_2 modifier, float size, float width, E.m_2 composer, int changed) {
        E.m_2 c = composer.startRestartGroup(0x5452);
        Context context = c.getContext();
        E.e0_2 pressed = rememberPressed(c);
        // Travel eases from 0 to 1 over 90 ms while pressed and back on release; BadgeDrawLambda
        // reads it to move the cap.
        E.Y0_2 travel = AnimateAsStateKt.animateFloatAsState(Boolean.TRUE.equals(pressed.getValue()) ? 1.0f : 0.0f, 90, c);
        // Width comes before height, so the record key can be wider than tall, unlike the square
        // cancel key.
        Q.l_2 key = SizeKt.size(modifier == null ? Q.l_2.Companion : modifier, width, size);
        key = DrawModifierKt.drawWithCache(key, new BadgeDrawLambda(tokens, recording, travel));
        // Keyed by Unit, the gesture coroutine is never restarted by recomposition, which is why
        // the click goes through rememberClick.
        key = SuspendingPointerInputFilterKt.pointerInput(key, Unit.INSTANCE, new FlashWatcher(context, pressed, rememberClick(onClick, c)));
        // The semantics object is rebuilt with the current recording flag on each composition.
        key = SemanticsModifierKt.semantics(key, new RecordToggleSemantics(recording));
        BoxKt.Box(key, null, c);
        // The restart lambda captures every argument, so recomposing this key alone replays the
        // same call.
        c.endRestartGroup().updateScope(new ControlActionLambda(recording, tokens, onClick, modifier, size, width, changed));
    }

    public static void TravelCancelButton(ChassisMaterialTokens tokens, Function0 onClick, Q.l_2 modifier, float size, E.m_2 composer, int changed) {
        E.m_2 c = composer.startRestartGroup(0x5443);
        Context context = c.getContext();
        E.e0_2 pressed = rememberPressed(c);
        E.Y0_2 travel = AnimateAsStateKt.animateFloatAsState(Boolean.TRUE.equals(pressed.getValue()) ? 1.0f : 0.0f, 90, c);
        Q.l_2 key = SizeKt.size(modifier == null ? Q.l_2.Companion : modifier, size, size);
        // Fed the same 90 ms travel value as the record key, so both caps move alike.
        key = DrawModifierKt.drawWithCache(key, new WearCallbackFunction(2, tokens, travel));
        key = SuspendingPointerInputFilterKt.pointerInput(key, Unit.INSTANCE, new FlashMonitor(context, pressed, rememberClick(onClick, c)));
        key = SemanticsModifierKt.semantics(key, (Function1<Object, Object>) receiver -> {
            r0.r_2.c((r0.i_2) receiver);
            ((r0.i_2) receiver).d(r0.p_2.a, K2.a_2.t("取消录音"));
            return Unit.INSTANCE;
        });
        BoxKt.Box(key, null, c);
        c.endRestartGroup().updateScope(new ColorActionLambda(tokens, onClick, modifier, size, changed));
    }

    /**
     * The round category knob: tap steps forward, the crown and a vertical drag step either way,
     * only while enabled.
     */
    public static void CategoryDial(boolean enabled, FlashCategory category, Function1<Object, Object> onCategorySelected, ChassisMaterialTokens tokens, SoundFeedback sound, Q.l_2 modifier, float size, E.m_2 composer) {
        // A replaceable group gives the dial no restart scope of its own, hence no updateScope at
        // the end.
        composer.startReplaceableGroup(0x4344);
        E.m_2 c = composer;
        Context context = c.getContext();
        View view = c.getView();
        E.e0_2 pressed = rememberPressed(c);
        // lastTurn, turned and dragged are remembered and handed to the input handlers, so their
        // values outlast recompositions instead of resetting.
        E.j0_2 lastTurn = (E.j0_2) ComposablesKt.remember(c, () -> SnapshotStateKt.mutableLongStateOf(0L));
        E.h0_2 turned = (E.h0_2) ComposablesKt.remember(c, () -> SnapshotStateKt.mutableFloatStateOf(0.0f));
        E.h0_2 dragged = (E.h0_2) ComposablesKt.remember(c, () -> SnapshotStateKt.mutableFloatStateOf(0.0f));
        // Kept across recompositions and given both to the modifier chain and to the effect keyed
        // by enabled.
        V.n_2 focus = (V.n_2) ComposablesKt.remember(c, () -> new V.n_2());
        Q.l_2 knob = SizeKt.size(modifier == null ? Q.l_2.Companion : modifier, size, size);
        // The ordinal sets the screw slot angle at 60 degrees per category from -150: ordinal 0
        // draws -150, 1 draws -90 and 3 draws +30.
        final int position = category.ordinal();
        knob = DrawModifierKt.drawBehind(knob, (Function1<Object, Object>) scope -> {
            Z.d_2 draw = (Z.d_2) scope;
            float radius = W.f_2.c(draw.b()) * 0.5f;
            long center = O1.f_2.b(W.f_2.d(draw.b()) * 0.5f, W.f_2.b(draw.b()) * 0.5f);
            Z.d_2.d0(draw, tokens.keyWellFill, radius, center, 0.0f, null, 120);
            drawDial(draw, center, radius - draw.v(3.0f), -150.0f + 60.0f * position);
            return Unit.INSTANCE;
        });
        // Disabled, the dial gets no crown or pointer handlers but is still drawn, focusable and
        // labelled.
        if (enabled) {
            knob = RotaryInputModifierKt.onRotaryScrollEvent(knob, new CategorySwipeHandler(context, view, sound, onCategorySelected, category, lastTurn, turned));
        }
        knob = FocusRequesterModifierKt.focusable(FocusRequesterModifierKt.focusRequester(knob, focus));
        if (enabled) {
            // Both pointer handlers are keyed by category, so every category change restarts them
            // with the new value captured; the drag handler sits before the tap handler in the
            // chain.
            knob = SuspendingPointerInputFilterKt.pointerInput(knob, category, new FlashCategoryCollector(dragged, context, view, sound, (Function1) onCategorySelected, category));
            knob = SuspendingPointerInputFilterKt.pointerInput(knob, category, new FlashMonitor(context, pressed, (Function0) new CategoryAdvanceAction(context, view, sound, onCategorySelected, category, 0)));
        }
        knob = SemanticsModifierKt.semantics(knob, (Function1<Object, Object>) receiver -> {
            ((r0.i_2) receiver).d(r0.p_2.a, K2.a_2.t("类别 " + category.getLabelZh()));
            return Unit.INSTANCE;
        });
        BoxKt.Box(knob, null, c);
        // Keyed by enabled, so the coroutine restarts each time enabled flips, with the same focus
        // requester.
        EffectsKt.LaunchedEffect(Boolean.valueOf(enabled), new ReleaseLockCoroutine(enabled, focus, null), c);
        c.endReplaceableGroup();
    }

    public static void ActionChip(String title, boolean enabled, Function0 onClick, E.m_2 composer, int changed) {
        E.m_2 c = composer.startRestartGroup(0x4143);
        Context context = c.getContext();
        E.e0_2 pressed = rememberPressed(c);
        // The fill swaps while pressed, giving the chip visible travel under the finger.
        long fill = Boolean.TRUE.equals(pressed.getValue()) ? X.m_2.c(0xFF4A4741L) : X.m_2.c(0xFF2B2925L);
        Q.l_2 chip = BackgroundKt.background(SizeKt.height(Q.l_2.Companion, 30.0f), fill);
        Function0 click = rememberClick(onClick, c);
        // A disabled chip gets no pointer handler yet keeps its semantics and switches text
        // colour, so it is announced but inert.
        if (enabled) {
            // Keyed by title, so a chip reused for another title restarts its gesture handler.
            chip = SuspendingPointerInputFilterKt.pointerInput(chip, title, new FlashMonitor(context, pressed, click));
        }
        chip = SemanticsModifierKt.semantics(chip, (Function1<Object, Object>) receiver -> {
            r0.r_2.c((r0.i_2) receiver);
            ((r0.i_2) receiver).d(r0.p_2.a, K2.a_2.t(title));
            return Unit.INSTANCE;
        });
        final String label = title;
        BoxKt.Box(PaddingKt.padding(chip, 10.0f, 0.0f), (Function2<Object, Object, Object>) (inner, flags) -> {
            BasicTextKt.BasicText(label, PaddingKt.padding(Q.l_2.Companion, 10.0f, 6.0f), enabled ? X.m_2.c(0xFFF2EDE3L) : X.m_2.c(0xFF7A746AL), 12.0f, false, (E.m_2) inner);
            return Unit.INSTANCE;
        }, c);
        c.endRestartGroup().updateScope(new DialogConfirmLambda(title, enabled, onClick, changed));
    }

    /**
     * The reminders page: the selected reminder (crown, vertical drag or a tap on it move the
     * selection) with its time and place in the list, and chips to complete it, snooze it 15
     * minutes or open it on the phone; onBack turns back to the recorder page.
     */
    public static void ReminderList(List items, SelectionState finish, boolean enabled, Function1 onComplete, Function1 onSnooze, Function1 onOpen, Function0 onBack, Q.l_2 modifier, E.m_2 composer, int changed) {
        E.m_2 c = composer.startRestartGroup(0x524C);
        Context context = c.getContext();
        View view = c.getView();
        SoundFeedback sound = FlashMemoWearApp.instance.getBraunAcoustics();
        ChassisMaterialTokens tokens = tokensFor(finish);
        // The selected index starts at 0 and lives across recompositions; crown, drag and row tap
        // all reach it through the handlers that receive it.
        E.i0 selected = (E.i0) ComposablesKt.remember(c, () -> SnapshotStateKt.mutableIntStateOf(0));
        E.j0_2 lastTurn = (E.j0_2) ComposablesKt.remember(c, () -> SnapshotStateKt.mutableLongStateOf(0L));
        E.h0_2 turned = (E.h0_2) ComposablesKt.remember(c, () -> SnapshotStateKt.mutableFloatStateOf(0.0f));
        E.h0_2 dragged = (E.h0_2) ComposablesKt.remember(c, () -> SnapshotStateKt.mutableFloatStateOf(0.0f));
        V.n_2 focus = (V.n_2) ComposablesKt.remember(c, () -> new V.n_2());
        E.e0_2 rowPressed = rememberPressed(c);
        // Keyed by the list, so the index is handed to ClampIndexCoroutine again each time items
        // changes.
        EffectsKt.LaunchedEffect(items, new ClampIndexCoroutine(items, selected, null), c);
        Q.l_2 page = modifier == null ? Q.l_2.Companion : modifier;
        page = DrawModifierKt.drawWithCache(page, new CachedDrawLambda(0, tokens));
        // Crown and drag are attached regardless of enabled, so the selection still moves when
        // disabled; enabled only gates the chips.
        page = RotaryInputModifierKt.onRotaryScrollEvent(page, new CategorySwipeHandler(items, context, view, sound, lastTurn, turned, selected));
        page = FocusRequesterModifierKt.focusable(FocusRequesterModifierKt.focusRequester(page, focus));
        page = SuspendingPointerInputFilterKt.pointerInput(page, items, new FlashListCollector(dragged, items, context, view, sound, selected));
        // An empty list takes 0 without reading selected, and items.get runs only in the non-empty
        // branch.
        final int index = items.isEmpty() ? 0 : O1.f_2.m(selected.g(), 0, K2.a_2.n(items));
        BoxKt.Column(page, 4.0f, (Function2<Object, Object, Object>) (content, flags) -> {
            E.m_2 inner = (E.m_2) content;
            BasicTextKt.BasicText("提醒", Q.l_2.Companion, tokens.metalTop, 12.0f, true, inner);
            if (items.isEmpty()) {
                BasicTextKt.BasicText("暂无提醒", Q.l_2.Companion, X.m_2.c(0xFF9C968AL), 13.0f, false, inner);
            } else {
                WatchReminderItem item = (WatchReminderItem) items.get(index);
                // Keyed by items, like the list's drag handler, so the row's tap handler restarts
                // when the list changes.
                Q.l_2 row = SuspendingPointerInputFilterKt.pointerInput(Q.l_2.Companion, items, new FlashMonitor(context, rowPressed, new DeferredAction(items, context, view, sound, selected, 1)));
                BoxKt.Column(row, 2.0f, (Function2<Object, Object, Object>) (rowContent, rowFlags) -> {
                    E.m_2 rowComposer = (E.m_2) rowContent;
                    BasicTextKt.BasicText(item.getTitle(), Q.l_2.Companion, item.isDone() ? X.m_2.c(0xFF7A746AL) : X.m_2.c(0xFFF2EDE3L), 14.0f, true, rowComposer);
                    // The position is one-based: index 0 of three items shows 1/3.
                    BasicTextKt.BasicText(item.getFriendlyTime() + "  " + (index + 1) + "/" + items.size(), Q.l_2.Companion, X.m_2.c(item.getCategory().getAccentArgb()), 11.0f, false, rowComposer);
                    return Unit.INSTANCE;
                }, inner);
                // Complete and snooze need enabled and an item not yet done; opening on the phone
                // needs only enabled, and the back chip is always active.
                boolean open = enabled && !item.isDone();
                ActionChip("完成", open, new VibrateAction(context, sound, onComplete, item, 0), inner, 0);
                ActionChip("稍后 15 分钟", open, new VibrateAction(context, sound, onSnooze, item, 1), inner, 0);
                ActionChip("在手机上打开", enabled, new ReminderDismissAction(context, view, sound, onOpen, item, 0), inner, 0);
            }
            ActionChip("返回录音", true, onBack, inner, 0);
            return Unit.INSTANCE;
        }, c);
        // The same focus effect as CategoryDial, restarted on each change of enabled.
        EffectsKt.LaunchedEffect(Boolean.valueOf(enabled), new ReleaseLockCoroutine(enabled, focus, null), c);
        c.endRestartGroup().updateScope(new EditorStateLambda(items, finish, enabled, onComplete, onSnooze, onOpen, onBack, modifier, changed));
    }

    /**
     * The category caption under the keys of the recorder page: the selected category's label in
     * its accent colour and, when recordings wait to be synced, their count beside it.
     */
    public static void CategoryCaption(final int pendingCount, final FlashCategory category, Q.l_2 modifier, E.m_2 composer, int changed) {
        E.m_2 c = composer.startRestartGroup(0x4341);
        BoxKt.Row(modifier, 6.0f, (Function2<Object, Object, Object>) (content, flags) -> {
            E.m_2 inner = (E.m_2) content;
            BasicTextKt.BasicText(category.getLabelZh(), Q.l_2.Companion, X.m_2.c(category.getAccentArgb()), 13.0f, true, inner);
            // A count of 0 or below shows only the label, with no pending text.
            if (pendingCount > 0) {
                BasicTextKt.BasicText("待同步 " + pendingCount, Q.l_2.Companion, X.m_2.c(0xFF9C968AL), 10.0f, false, inner);
            }
            return Unit.INSTANCE;
        }, c);
        c.endRestartGroup().updateScope(new PermissionCallback(pendingCount, category, modifier, changed));
    }
}
