/*
 * Routes Flutter platform-channel traffic to one of three host objects, picked by the integer type
 * passed at construction, and also acts as the reply callback for key-event messages. Type 0
 * changes a floating overlay window's flags, position and size, type 4 serves the assist
 * activity's panel methods, and every other type forwards speech-recognition events from Dart to a
 * bound voice-input callback. Each branch casts target to the class it expects, so whoever builds
 * an instance must pair type and target correctly or a ClassCastException follows.
 */
package app.channel;

import format.StringFormat;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import input.KeyEventReply;

import overlay.OverlayConfig;

import ipc.VoiceInputCallbackProxy;

import app.assist3.AssistController;
import app.assist3.RestartRunnable;

import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;
import android.view.WindowManager;

import com.qualelin.shannian.ShannianAssistActivity;
import com.qualelin.shannian.VoiceInputProviderService;

import flutter.overlay.window.flutter_overlay_window.OverlayService;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringUtil;

/**
 * One class implements both interfaces: onMethodCall switches on type, while reply treats target
 * as another ChannelHandler.
 */
public final class ChannelHandler implements MethodChannel.MethodCallHandler, BasicMessageChannel.Reply<Object> {
    /**
     * Selects the branch in onMethodCall: 0 is the overlay service, 4 is the assist activity, and
     * any other value is the voice provider service.
     */
    public final int type;
    /**
     * Cast per branch; for reply it must be a ChannelHandler whose own target is a KeyEventReply.
     */
    public final Object target;

    public ChannelHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result methodResult) {
        // Zero, used as the blur radius whenever blur is not granted.
        final int i = 0;
        switch (this.type) {
            case 0:
                OverlayService overlayService = (OverlayService) this.target;
                OverlayService overlayService2 = OverlayService.w;
                String str = methodCall.method;
                // The flag string is stored through OverlayConfig.setFlag and then read back as
                // OverlayConfig.flag to rebuild the window flags; when j is null nothing changes
                // and false is returned.
                if (str.equals("updateFlag")) {
                    String obj = methodCall.argument("flag").toString();
                    if (overlayService.j != null) {
                        OverlayConfig.setFlag(obj);
                        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) overlayService.k.getLayoutParams();
                        // 0x1010300: the configured flag combined with the overlay's fixed window flags
                        layoutParams.flags = OverlayConfig.flag | 16843520;
                        // Alpha drops to 0.8 only on API 31 or later when the stored flag equals
                        // n; every other case resets it to 1.0.
                        if (Build.VERSION.SDK_INT >= 31 && OverlayConfig.flag == overlayService.n) {
                            layoutParams.alpha = 0.8f;
                        } else {
                            layoutParams.alpha = 1.0f;
                        }
                        // Mutating the params object alone does not change the shown window, so it
                        // is reapplied to view k here.
                        overlayService.j.updateViewLayout(overlayService.k, layoutParams);
                        methodResult.success(Boolean.TRUE);
                    } else {
                        methodResult.success(Boolean.FALSE);
                    }
                } else {
                    if (str.equals("updateOverlayPosition")) {
                        // b receives methodResult and so is responsible for answering this call
                        // itself.
                        overlayService.b((Integer) methodCall.argument("x"), (Integer) methodCall.argument("y"), methodResult);
                        return;
                    }
                    if (str.equals("resizeOverlay")) {
                        // These unboxings throw NullPointerException if width, height or
                        // enableDrag is missing, before any layout change is made.
                        int intValue = ((Integer) methodCall.argument("width")).intValue();
                        int intValue2 = ((Integer) methodCall.argument("height")).intValue();
                        boolean booleanValue = ((Boolean) methodCall.argument("enableDrag")).booleanValue();
                        if (overlayService.j != null) {
                            WindowManager.LayoutParams layoutParams2 = (WindowManager.LayoutParams) overlayService.k.getLayoutParams();
                            // -1999 and -1 both mean "match parent"; other values are converted before use
                            layoutParams2.width = intValue == -1999 ? -1 : intValue == -1 ? -1 : overlayService.a(intValue);
                            // Height follows the same rule as width: 400 becomes
                            // overlayService.a(400), while -1999 and -1 both end up as -1.
                            layoutParams2.height = intValue2 == -1999 ? -1 : intValue2 == -1 ? intValue2 : overlayService.a(intValue2);
                            // The drag setting is only recorded when a window manager is present,
                            // alongside the resize.
                            OverlayConfig.enableDrag = booleanValue;
                            overlayService.j.updateViewLayout(overlayService.k, layoutParams2);
                            methodResult.success(Boolean.TRUE);
                        } else {
                            methodResult.success(Boolean.FALSE);
                        }
                    }
                }
                return;
            case 4:
                ShannianAssistActivity shannianAssistActivity = (ShannianAssistActivity) this.target;
                int i2 = ShannianAssistActivity.marker;
                // Throws if call is null, before the method name is read.
                Intrinsics.checkNotNullParameter(methodCall, "call");
                String str2 = methodCall.method;
                if (str2 != null) {
                    switch (str2) {
                        case "assist/hide":
                            methodResult.success(Boolean.TRUE);
                            // The result is sent before finish() so Dart gets its answer ahead of
                            // the activity's teardown.
                            shannianAssistActivity.finish();
                            return;
                        case "assist/panelBlur":
                            // True only when the argument is exactly Boolean.TRUE; a missing, null
                            // or false value turns blur off.
                            boolean areEqual = Intrinsics.areEqual(methodCall.argument("enabled"), Boolean.TRUE);
                            if (Build.VERSION.SDK_INT >= 31) {
                                try {
                                    // Radius is 48 only when both the request and
                                    // AssistController.blurEnabled are true, otherwise 0; any
                                    // throwable is swallowed so the call still reports success.
                                    shannianAssistActivity.getWindow().setBackgroundBlurRadius((areEqual && AssistController.blurEnabled) ? 48 : i);
                                } catch (Throwable unused) {
                                }
                            }
                            methodResult.success(Boolean.TRUE);
                            return;
                        case "assist/recordingFinished":
                            // After the acknowledgement, a deferred release is removed and
                            // reposted 100 ms later, so repeated calls leave a single pending
                            // releaseTask instead of stacking several.
                            AssistController.preservationAcked = true;
                            if (AssistController.releaseDeferred) {
                                Handler handler = AssistController.deferredHandler;
                                RestartRunnable restartRunnable = AssistController.releaseTask;
                                handler.removeCallbacks(restartRunnable);
                                handler.postDelayed(restartRunnable, 100L);
                            }
                            methodResult.success(Boolean.TRUE);
                            return;
                        case "assist/panelShown":
                            methodResult.success(Boolean.TRUE);
                            return;
                        case "assist/log":
                            String str3 = (String) methodCall.argument("message");
                            // A null message is logged as an empty string rather than failing.
                            if (str3 == null) {
                                str3 = "";
                            }
                            AssistController.logEvent("assist_activity_dart_log", str3);
                            methodResult.success(Boolean.TRUE);
                            return;
                        case "assist/ready":
                            methodResult.success(Boolean.TRUE);
                            return;
                    }
                }
                // Reached for a null method name and for any name not matched above.
                methodResult.notImplemented();
                return;
            default:
                // Handles every type other than 0 and 4.
                VoiceInputProviderService voiceInputProviderService = (VoiceInputProviderService) this.target;
                int i3 = VoiceInputProviderService.marker;
                Intrinsics.checkNotNullParameter(methodCall, "call");
                String str4 = methodCall.method;
                if (str4 != null) {
                    switch (str4) {
                        case "error":
                            Object obj2 = methodCall.arguments;
                            // Arguments may not be a map; then the code falls back to 0 and the
                            // message to "unknown error", while a map with code 3 and message "x"
                            // yields code 3 and "x".
                            Map map = obj2 instanceof Map ? (Map) obj2 : null;
                            Object obj3 = map != null ? map.get("code") : null;
                            Integer num = obj3 instanceof Integer ? (Integer) obj3 : null;
                            int intValue3 = num != null ? num.intValue() : 0;
                            Object obj4 = methodCall.arguments;
                            Map map2 = obj4 instanceof Map ? (Map) obj4 : null;
                            Object obj5 = map2 != null ? map2.get("message") : null;
                            String str5 = obj5 instanceof String ? (String) obj5 : null;
                            if (str5 == null) {
                                str5 = "unknown error";
                            }
                            String e = "❌ [ShengwujiVoiceProvider] dart error code=" + intValue3 + " msg=" + str5;
                            System.out.println(e);
                            // The callback hears the error only while a session is active and the
                            // callback is a VoiceInputCallbackProxy; exceptions from it are
                            // ignored.
                            if (voiceInputProviderService.listening) {
                                IInterface iInterface = voiceInputProviderService.callback;
                                VoiceInputCallbackProxy voiceInputCallbackProxy = iInterface instanceof VoiceInputCallbackProxy ? (VoiceInputCallbackProxy) iInterface : null;
                                if (voiceInputCallbackProxy != null) {
                                    try {
                                        voiceInputCallbackProxy.onError(str5, intValue3);
                                        Unit unit = Unit.INSTANCE;
                                    } catch (Throwable unused2) {
                                        Unit unit2 = Unit.INSTANCE;
                                    }
                                }
                            }
                            // The service is marked inactive for every error, whether or not it
                            // counts as a failure.
                            voiceInputProviderService.setActive(false);
                            // Code 2, or any error arriving before the model reported ready,
                            // counts as a failure: errorCount rises and handleFailure gets a
                            // reason such as "init_or_model_error(code=2)".
                            if (intValue3 == 2 || !voiceInputProviderService.engineReady) {
                                voiceInputProviderService.errorCount++;
                                voiceInputProviderService.handleFailure("init_or_model_error(code=" + intValue3 + ")");
                            }
                            methodResult.success(null);
                            return;
                        case "ready":
                            // modelReady is set before onModelReady runs, so that callback and
                            // later error checks already see the model as loaded.
                            voiceInputProviderService.engineReady = true;
                            System.out.println("✅ [ShengwujiVoiceProvider] dart ready (model loaded)");
                            voiceInputProviderService.onModelReady();
                            methodResult.success(null);
                            return;
                        case "segmentFinal":
                            Object obj6 = methodCall.arguments;
                            // Arguments must be a plain String; null, blank text or an inactive
                            // session drops the segment silently, though the call still succeeds.
                            String str6 = obj6 instanceof String ? (String) obj6 : null;
                            if (str6 != null && !StringUtil.isBlank(str6) && voiceInputProviderService.listening) {
                                IInterface iInterface2 = voiceInputProviderService.callback;
                                VoiceInputCallbackProxy voiceInputCallbackProxy2 = iInterface2 instanceof VoiceInputCallbackProxy ? (VoiceInputCallbackProxy) iInterface2 : null;
                                if (voiceInputCallbackProxy2 != null) {
                                    try {
                                        // One-way binder call (transaction 4) delivering the final segment text
                                        Parcel obtain = Parcel.obtain();
                                        try {
                                            // The interface token must match the descriptor the
                                            // remote callback checks, or the transaction is
                                            // rejected there.
                                            obtain.writeInterfaceToken("org.fcitx.fcitx5.android.common.ipc.IVoiceInputCallback");
                                            obtain.writeString(str6);
                                            // No reply parcel is passed because the call does not
                                            // wait for an answer.
                                            voiceInputCallbackProxy2.remote.transact(4, obtain, null, 1);
                                            obtain.recycle();
                                            Unit unit3 = Unit.INSTANCE;
                                        } catch (Throwable th) {
                                            // The parcel is recycled on the failure path too, then
                                            // the throwable is rethrown to the outer catch that
                                            // logs it.
                                            obtain.recycle();
                                            throw th;
                                        }
                                    } catch (Throwable th2) {
                                        // A failed delivery is only logged; Dart still receives
                                        // success below.
                                        String r = StringFormat.concat("⚠️ [ShengwujiVoiceProvider] onSegmentFinal 回传失败: ", th2.getMessage());
                                        System.out.println(r);
                                        Unit unit4 = Unit.INSTANCE;
                                    }
                                }
                            }
                            methodResult.success(null);
                            return;
                        case "sessionEnded":
                            System.out.println("🎙️ [ShengwujiVoiceProvider] dart session ended");
                            // Ending is delegated to the service, and Dart always gets a null
                            // success.
                            voiceInputProviderService.onSessionEnded();
                            methodResult.success(null);
                            return;
                    }
                }
                methodResult.notImplemented();
                return;
        }
    }

    @Override
    public final void reply(Object obj) {
        // The nested handler's target must be a KeyEventReply, which receives the final decision.
        ChannelHandler channelHandler = (ChannelHandler) this.target;
        boolean z = false;
        // A null message, a missing or non-boolean "handled" key, or a failed cast leaves the
        // answer false; JSON errors are also logged.
        if (obj != null) {
            try {
                z = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventReply) channelHandler.target).onResponse(z);
    }
}
