/*
 * Coroutine that starts a recording automatically once the activity's autoRecordNonce is positive.
 * It takes the origin from pendingAutoRecordOrigin, or "watch_shortcut" when none is set. With
 * record permission, it clears the pending origin and starts the recorder unless one is already
 * running; without permission, it asks for permissions. It never suspends, so each run finishes in
 * one pass.
 */
package app.watch.state;

import E.e0_2;

import app.recorder.RecordingUiState;

import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.wear.ui.WearScreenKit;

public final class AutoRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final FlashMemoWearApp app;
    public final e0_2 firstState;
    public final e0_2 secondState;

    public AutoRecordCoroutine(MainActivity mainActivity, FlashMemoWearApp flashMemoWearApp, e0_2 mutableState, e0_2 mutableState2, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.app = flashMemoWearApp;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is built for each call and its body is run directly. Unit is returned
        // because the body completes without suspending.
        AutoRecordCoroutine autoRecordCoroutine = (AutoRecordCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        autoRecordCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoRecordCoroutine(this.activity, this.app, this.firstState, this.secondState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        G1.w_2.b0(obj);
        MainActivity mainActivity = this.activity;
        // A nonce of zero or below means no auto-record was requested, so the run does nothing.
        if (((Number) mainActivity.autoRecordNonce.getValue()).intValue() > 0) {
            String str = mainActivity.pendingAutoRecordOrigin;
            if (str == null) {
                str = "watch_shortcut";
            }
            if (mainActivity.hasRecordPermission()) {
                // The pending origin is cleared only once permission is held. On the permission
                // path it stays set, so a later run can still read it.
                mainActivity.pendingAutoRecordOrigin = null;
                FlashMemoWearApp flashMemoWearApp = this.app;
                // only start when nothing is being recorded yet
                if (!((RecordingUiState) flashMemoWearApp.getAudioRecorder().stateView.d.getValue()).isRecording) {
                    WearScreenKit.prepareRecording(mainActivity);
                    // The two state holders go through MainActivity helpers, and their results
                    // plus the origin string are passed to start.
                    flashMemoWearApp.getAudioRecorder().startRecording(MainActivity.onCreate$lambda$0$7(this.firstState), MainActivity.onCreate$lambda$0$10(this.secondState), str);
                }
            } else {
                mainActivity.requestRequiredPermissions();
            }
        }
        return Unit.INSTANCE;
    }
}
