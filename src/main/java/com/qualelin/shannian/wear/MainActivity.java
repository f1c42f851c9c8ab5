/*
 * The watch's only activity: a two-page pager, the recorder (VU face, record key, cancel key while
 * recording, category knob and caption) and the reminders. Launches from the tile, the
 * complications and the recording notification carry flashmemo_auto_record (with
 * flashmemo_origin), the QUICK_RECORD action or flashmemo_open_page; onCreate and onNewIntent turn
 * them into autoRecordNonce / pendingAutoRecordOrigin, which AutoRecordCoroutine acts on, and
 * initialPageState with pageRequestNonce, which PageStateWaiter follows. While recording, the
 * screen is kept on.
 */
package com.qualelin.shannian.wear;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotFlowKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ComposeView;

import app.recorder.RecordingController;
import app.recorder.RecordingUiState;
import app.reminder.SelectionState;
import app.watch.state.ActivityInvoker;
import app.watch.state.AutoRecordCoroutine;
import app.watch.state.ClearAction;
import app.watch.state.PageStateEffect;
import app.watch.state.ReminderHandler;
import app.watch.state.TimeSupplier;
import app.watch.state.VibrateAction;
import app.watch.state.WearCallbackFunction;
import app.watch.state.WearProviderSource;
import app.wear.ui.AnimatedFlashPanel;
import app.wear.ui.ChassisMaterialTokens;
import app.wear.ui.FlashDelayReset;
import app.wear.ui.FlashTextClearJob;
import app.wear.ui.ReminderUtilsKt;
import app.wear.ui.WearScreenKit;

import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.WatchReminderItem;
import com.qualelin.shannian.wear.model.WatchRemindersSnapshot;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every state field below is a Compose snapshot state that content reads while composing. Setting
 * one from onCreate, onNewIntent or the permission callback therefore recomposes the UI and
 * restarts the effects keyed on it.
 */
public class MainActivity extends Activity {
    /**
     * A quick-record request is accepted in either form: as the intent action or as the string
     * extra under EXTRA_ACTION.
     */
    public static final String ACTION_QUICK_RECORD = "com.qualelin.shannian.wear.action.QUICK_RECORD";
    public static final String EXTRA_AUTO_RECORD = "flashmemo_auto_record";
    public static final String EXTRA_ORIGIN = "flashmemo_origin";
    public static final String EXTRA_OPEN_PAGE = "flashmemo_open_page";
    public static final String EXTRA_ACTION = "flashmemo_action";
    /**
     * onRequestPermissionsResult acts only on results carrying this code; results for any other
     * code go to super alone.
     */
    private static final int REQUEST_PERMISSIONS = 4102;

    /** Bumped by every launch that asks for a recording; AutoRecordCoroutine runs again at each value. */
    public final E.e0_2<Integer> autoRecordNonce = SnapshotStateKt.mutableStateOf(Integer.valueOf(0));
    /**
     * The page a launch asked for: 1 is the reminders, 0 is the recorder. rememberPagerState uses
     * it only when the pager state is first created, so a later change has to come through the
     * pageRequestNonce effect.
     */
    public final E.e0_2<Integer> initialPageState = SnapshotStateKt.mutableStateOf(Integer.valueOf(0));
    /** Bumped by every launch that asks for a page, so PageStateWaiter turns to it even when it is asked for again. */
    public final E.e0_2<Integer> pageRequestNonce = SnapshotStateKt.mutableStateOf(Integer.valueOf(0));
    /**
     * The origin extra of the latest recording launch, which is null when that extra is absent.
     * onRequestPermissionsResult treats a non-null value as a recording that still waits for the
     * microphone.
     */
    public String pendingAutoRecordOrigin;
    /** Set by a launch that asked for a recording before the microphone was granted. */
    private boolean autoRecordAwaitingPermission;
    /** The notice line of the recorder page, cleared by FlashTextClearJob. */
    E.e0_2 noticeState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch intent is handled before the view is built, so the nonces and the starting
        // page already hold the request when content first composes.
        handleLaunchIntent(getIntent());
        ComposeView view = new ComposeView(this);
        view.setContent(new Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object composer, Object changed) {
                MainActivity.this.content((E.m_2) composer);
                return Unit.INSTANCE;
            }
        });
        setContentView(view);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest launch instead of the one that
        // created the activity.
        setIntent(intent);
        handleLaunchIntent(intent);
    }

    /**
     * A recording request takes precedence over a page request. An intent carrying both the
     * auto-record flag and flashmemo_open_page=1 still lands on page 0, and the page extra is
     * ignored.
     */
    private void handleLaunchIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        boolean autoRecord = intent.getBooleanExtra(EXTRA_AUTO_RECORD, false)
                || ACTION_QUICK_RECORD.equals(intent.getAction())
                || ACTION_QUICK_RECORD.equals(intent.getStringExtra(EXTRA_ACTION));
        if (autoRecord) {
            pendingAutoRecordOrigin = intent.getStringExtra(EXTRA_ORIGIN);
            // This captures the missing microphone now, so the grant callback knows to restart the
            // recording effect afterwards.
            autoRecordAwaitingPermission = !hasRecordPermission();
            initialPageState.setValue(Integer.valueOf(0));
            // The page nonce is bumped as well, so the pager turns back to the recorder even when
            // initialPageState already held 0.
            pageRequestNonce.setValue(Integer.valueOf(((Integer) pageRequestNonce.getValue()).intValue() + 1));
            autoRecordNonce.setValue(Integer.valueOf(((Integer) autoRecordNonce.getValue()).intValue() + 1));
        } else if (intent.hasExtra(EXTRA_OPEN_PAGE)) {
            // Only 1 selects the reminders. Any other number, such as 2 or -1, falls back to page
            // 0, as does an extra of a non-int type through getIntExtra's default.
            initialPageState.setValue(Integer.valueOf(intent.getIntExtra(EXTRA_OPEN_PAGE, 0) == 1 ? 1 : 0));
            pageRequestNonce.setValue(Integer.valueOf(((Integer) pageRequestNonce.getValue()).intValue() + 1));
        }
    }

    public boolean hasRecordPermission() {
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestRequiredPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older systems are asked
        // for the microphone alone.
        String[] permissions = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS}
                : new String[]{Manifest.permission.RECORD_AUDIO};
        requestPermissions(permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // The current permission state is checked rather than grantResults. A microphone grant
        // therefore counts even when the user refused only the notification permission in the same
        // request.
        if (hasRecordPermission()) {
            // A launch that asked for a recording before the grant records now.
            if (pendingAutoRecordOrigin != null || autoRecordAwaitingPermission) {
                autoRecordAwaitingPermission = false;
                // Bumping the nonce gives the LaunchedEffect a new key, so AutoRecordCoroutine
                // starts again now that recording is allowed.
                autoRecordNonce.setValue(Integer.valueOf(((Integer) autoRecordNonce.getValue()).intValue() + 1));
            }
        } else if (noticeState != null) {
            noticeState.setValue("需要麦克风权限");
        }
    }

    /**
     * The three flows are collected as state and the remaining states are kept with remember, so
     * they survive recomposition. The remembered notice state is copied into the field on each
     * pass so the permission callback can write to it.
     */
    private void content(E.m_2 c) {
        FlashMemoWearApp app = FlashMemoWearApp.instance;
        E.Y0_2 uiState = SnapshotFlowKt.collectAsState(app.getAudioRecorder().stateView, c);
        E.Y0_2 finishState = SnapshotFlowKt.collectAsState(app.getChassisPrefsStore().chassisFinishStore, c);
        E.Y0_2 snapshotState = SnapshotFlowKt.collectAsState(app.getReminderCacheStore().getSnapshotFlow(), c);
        E.e0_2 categoryState = (E.e0_2) ComposablesKt.remember(c, new TimeSupplier(0));
        E.e0_2 pendingState = (E.e0_2) ComposablesKt.remember(c, new WearProviderSource(app, 3));
        E.e0_2 dismissedState = (E.e0_2) ComposablesKt.remember(c, new WearProviderSource(app, 4));
        E.e0_2 noticeState = (E.e0_2) ComposablesKt.remember(c, new WearProviderSource(app, 5));
        E.e0_2 standaloneState = (E.e0_2) ComposablesKt.remember(c, new WearProviderSource(app, 6));
        this.noticeState = noticeState;
        // The pending count is re-read from the store on every recomposition, not only when the
        // state is first remembered.
        pendingState.setValue(Integer.valueOf(app.getPendingSyncStore().size()));
        W2.c_2 scope = EffectsKt.rememberCoroutineScope(c);
        // The page count is fixed at 2, matching the two branches of pageContent.
        y.F_2 pagerState = PagerKt.rememberPagerState(((Integer) initialPageState.getValue()).intValue(), new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return Integer.valueOf(2);
            }
        }, c);
        List items = ((WatchRemindersSnapshot) snapshotState.getValue()).sortedUpcoming();
        boolean recording = ((RecordingUiState) uiState.getValue()).isRecording;
        // Because the effect is keyed on the nonce value, each bump cancels the running
        // AutoRecordCoroutine and starts a fresh one. The effect also runs once on first
        // composition, while the nonce is still 0.
        EffectsKt.LaunchedEffect(autoRecordNonce.getValue(), new AutoRecordCoroutine(this, app, categoryState, standaloneState, null), c);
        EffectsKt.LaunchedEffect(pageRequestNonce.getValue(), new PageStateEffect(this, pagerState), c);
        // Keyed on the recording flag, so each start or stop of a take disposes the previous
        // effect and sets it up again.
        EffectsKt.DisposableEffect(Boolean.valueOf(recording), new WearCallbackFunction(0, this, uiState), c);
        // ActivityInvoker receives the same states that pageContent takes and builds each page.
        PagerKt.HorizontalPager(pagerState, SizeKt.fillMaxSize(Q.l_2.Companion, 1.0f),
                new ActivityInvoker(items, pagerState, app, (E.e0_2) uiState, this, scope, categoryState, (E.e0_2) finishState, pendingState, dismissedState, noticeState, standaloneState), c);
    }

    /** One page of the pager: 0 the recorder, 1 the reminders. */
    public static Unit pageContent(List items, y.c_2 pagerState, FlashMemoWearApp app, E.Y0_2 uiState, MainActivity activity, W2.c_2 scope, E.e0_2 categoryState, E.Y0_2 finishState, E.Y0_2 pendingState, E.Y0_2 dismissedState, E.Y0_2 noticeState, E.e0_2 standaloneState, y.x_2 pagerScope, int page, E.m_2 c, int changed) {
        SelectionState finish = (SelectionState) finishState.getValue();
        // Page 1 draws the reminders; any other page number falls through to the recorder.
        if (page == 1) {
            WearScreenKit.ReminderList(items, finish, true, new ReminderHandler(app, 0), new ReminderHandler(app, 1), new ReminderHandler(app, 2),
                    new VibrateAction(0, scope, pagerState), SizeKt.fillMaxSize(Q.l_2.Companion, 1.0f), c, 0);
            return Unit.INSTANCE;
        }
        final RecordingUiState ui = (RecordingUiState) uiState.getValue();
        final ChassisMaterialTokens tokens = WearScreenKit.tokensFor(finish);
        final FlashCategory category = onCreate$lambda$0$7(categoryState);
        final Function1<Object, Object> onCategorySelected = value -> {
            categoryState.setValue(value);
            return Unit.INSTANCE;
        };
        // When both a saved message and an error message are set, the saved message is shown.
        final String message = ui.lastSavedMessage != null ? ui.lastSavedMessage : ui.errorMessage;
        final E.e0_2 dismissed = (E.e0_2) dismissedState;
        final String notice = (String) noticeState.getValue();
        final int pending = ((Integer) pendingState.getValue()).intValue();
        Function0<Object> cancel = () -> {
            cancelRecording(app);
            return Unit.INSTANCE;
        };
        BoxKt.Box(SizeKt.fillMaxSize(Q.l_2.Companion, 1.0f), (Function2<Object, Object, Object>) (box, boxFlags) -> {
            E.m_2 bc = (E.m_2) box;
            // The VU face is drawn first and fills the box. The column below is laid over it,
            // starting 100 down from the top.
            ReminderUtilsKt.Content(ui.isRecording, ui.vuReading, finish, SizeKt.fillMaxSize(Q.l_2.Companion, 1.0f), bc, 0);
            BoxKt.Column(PaddingKt.padding(Q.l_2.Companion, 0.0f, 100.0f, 0.0f, 0.0f), 4.0f, (Function2<Object, Object, Object>) (column, columnFlags) -> {
                E.m_2 cc = (E.m_2) column;
                BoxKt.Row(Q.l_2.Companion, 8.0f, (Function2<Object, Object, Object>) (row, rowFlags) -> {
                    E.m_2 rc = (E.m_2) row;
                    // The cancel panel is visible only while a take is running.
                    AnimatedVisibilityKt.AnimatedVisibility(ui.isRecording, Q.l_2.Companion, new AnimatedFlashPanel(tokens, activity, cancel), rc);
                    WearScreenKit.TravelRecordButton(ui.isRecording, tokens, new app.watch.state.DeferredAction(app, activity, uiState, categoryState, standaloneState, 0), Q.l_2.Companion, 40.0f, 60.0f, rc, 0);
                    // The dial is enabled only on the recorder page and while idle, so the
                    // category cannot change during a take.
                    WearScreenKit.CategoryDial(page == 0 && !ui.isRecording, category, onCategorySelected, tokens, app.getBraunAcoustics(), Q.l_2.Companion, 34.0f, rc);
                    return Unit.INSTANCE;
                }, cc);
                WearScreenKit.CategoryCaption(pending, category, Q.l_2.Companion, cc, 0);
                // A notice always wins. Otherwise the message is shown until dismissed holds the
                // same text. For example, after saving "A" with dismissed null, "A" shows; once
                // the delayed reset writes "A" into dismissed, the line disappears; a later,
                // different message "B" shows again.
                String line = notice != null ? notice : (message != null && !message.equals(dismissed.getValue()) ? message : null);
                if (line != null) {
                    BasicTextKt.BasicText(line, Q.l_2.Companion, X.m_2.c(0xFFF2EDE3L), 11.0f, false, cc);
                }
                return Unit.INSTANCE;
            }, bc);
            return Unit.INSTANCE;
        }, c);
        // Keyed on ui, so each new recorder state restarts the delay before the current message is
        // marked as seen.
        EffectsKt.LaunchedEffect(ui, new FlashDelayReset(ui, () -> {
            dismissed.setValue(message);
            return Unit.INSTANCE;
        }), c);
        // Keyed on the notice, so setting a new notice restarts the clearing job.
        EffectsKt.LaunchedEffect(notice, new FlashTextClearJob((E.e0_2) noticeState), c);
        return Unit.INSTANCE;
    }

    /** The record key: stop and save a running take, else start one (or ask for the microphone). */
    public static Unit onQuickAction(FlashMemoWearApp app, MainActivity activity, E.Y0_2 uiState, E.e0_2 categoryState, E.e0_2 standaloneState) {
        RecordingController recorder = app.getAudioRecorder();
        // If either the UI state or the controller's atomic flag reports a take, the tap stops it.
        if (((RecordingUiState) uiState.getValue()).isRecording || recorder.isRecording.get()) {
            recorder.stopRecording();
        } else if (activity.hasRecordPermission()) {
            // "watch_app" is the origin passed for takes started with the record key.
            recorder.startRecording(onCreate$lambda$0$7(categoryState), onCreate$lambda$0$10(standaloneState), "watch_app");
        } else {
            // Without the microphone, the tap only asks for permissions. A grant starts a take
            // only when a launch left pendingAutoRecordOrigin or the awaiting flag set.
            activity.requestRequiredPermissions();
        }
        return Unit.INSTANCE;
    }

    /** The cancel key: the running take ends and RecordingJob deletes it. */
    static void cancelRecording(FlashMemoWearApp app) {
        app.getAudioRecorder().cancelRecording();
    }

    /** While recording the screen stays on; the effect's disposal (ClearAction kind 0) lets it sleep again. */
    public static E.K_2 onStateResult(MainActivity activity, E.Y0_2 uiState, E.L_2 scope) {
        // The flag is only added here; when recording is false nothing changes, and removing it is
        // left to the returned disposal.
        if (((RecordingUiState) uiState.getValue()).isRecording) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        return new ClearAction(0, activity);
    }

    /** Turns the pager to the other page. */
    public static Unit checkScopeState(CoroutineScope scope, y.F_2 pagerState) {
        // The page turn runs in the caller's scope; PageStateEffect is given no activity here.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PageStateEffect(null, pagerState));
        return Unit.INSTANCE;
    }

    /** The category of the next take. */
    public static Object provideInitialValue() {
        // A new take defaults to MEMO until the dial changes it.
        return SnapshotStateKt.mutableStateOf(FlashCategory.MEMO);
    }

    /** Recordings waiting for the phone. */
    public static Object providePrimaryState(FlashMemoWearApp app) {
        // This only seeds the state; content overwrites it with the store size on each
        // recomposition.
        return SnapshotStateKt.mutableStateOf(Integer.valueOf(app.getPendingSyncStore().size()));
    }

    /** The saved/error message the user has already seen. */
    public static Object provideSecondaryState(FlashMemoWearApp app) {
        return SnapshotStateKt.mutableStateOf(null);
    }

    /** The recorder page's notice (a refused microphone). */
    public static Object provideTertiaryState(FlashMemoWearApp app) {
        return SnapshotStateKt.mutableStateOf(null);
    }

    /** Whether takes are recorded without the phone; the watch app records for the phone. */
    public static Object provideDefaultState(FlashMemoWearApp app) {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    }

    /**
     * Marks the reminder as complete through the outbox.
     */
    public static Unit handleReminderPrimary(FlashMemoWearApp app, WatchReminderItem item) {
        return sendReminderAction(app, item, "complete");
    }

    public static Unit handleReminderSecondary(FlashMemoWearApp app, WatchReminderItem item) {
        // Snoozes the reminder for 15 minutes through the outbox.
        return sendReminderAction(app, item, "snooze_15m");
    }

    /** Opens the note on the phone (remote activity) and sends it the open_phone action. */
    public static Unit handleReminderDefault(FlashMemoWearApp app, WatchReminderItem item) {
        // The work runs on the bridge's sync scope rather than a composition scope.
        BuildersKt.launch(app.getDataLayerBridge().getSyncScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.wear.sync.OpenNoteReminderAction(item.getSyncUuid(), app.getDataLayerBridge()));
        return Unit.INSTANCE;
    }

    /** Queues the action in the ReminderQueue outbox and lets the sync manager carry it to the phone. */
    private static Unit sendReminderAction(FlashMemoWearApp app, WatchReminderItem item, String action) {
        // Wall-clock milliseconds. A snooze is due 900000 ms (15 minutes) later, so a now of
        // 1000000 gives 1900000; every other action passes null.
        long now = System.currentTimeMillis();
        app.getReminderCacheStore().enqueueAction(item.getSyncUuid(), action, now, "snooze_15m".equals(action) ? Long.valueOf(now + 900000L) : null);
        // Sync starts right away, so the queued action is sent without waiting for a scheduled
        // retry.
        app.getDataLayerBridge().startSyncWithFlag(false);
        return Unit.INSTANCE;
    }

    /**
     * The category state is expected to hold a FlashCategory; any other value makes this cast
     * throw.
     */
    public static FlashCategory onCreate$lambda$0$7(E.e0_2 categoryState) {
        return (FlashCategory) categoryState.getValue();
    }

    /**
     * Reads the standalone flag, which starts as FALSE.
     */
    public static Boolean onCreate$lambda$0$10(E.e0_2 standaloneState) {
        return (Boolean) standaloneState.getValue();
    }
}
