/*
 * Drives VoiceInputProviderService through hand-marshalled Binder transactions and checks what it
 * answers and what it forwards over the Flutter channel. bind() must run first to set the service
 * and provider fields. call() then writes one argument per transaction code and idles the main
 * looper, so work the service posts is done before a test asserts. Callbacks to the keyboard are
 * flattened by KeyboardCallback into strings, and calls to Dart are filtered by dartCalls, so each
 * test compares whole histories on both sides.
 */
package com.qualelin.shannian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fcitx5 keyboard binds the provider and transacts with it; Dart is played on shengwuji/voice_provider. */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputProviderServiceTest {
    static final String PROVIDER = "org.fcitx.fcitx5.android.common.ipc.IVoiceInputProvider";
    static final String CALLBACK = "org.fcitx.fcitx5.android.common.ipc.IVoiceInputCallback";
    static final String CHANNEL = "shengwuji/voice_provider";

    /** The keyboard's callback binder: records each one-way call as "code argument". */
    static final class KeyboardCallback extends Binder {
        /**
         * Read as one string by the tests; for example "[1, 2 16, 5]" means the keyboard got 1,
         * then 2 with 16, then 5.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws if the token isn't the callback descriptor, so a call
            // marshalled for the wrong interface fails the test instead of being recorded.
            data.enforceInterface(CALLBACK);
            // Only codes 2, 4 and 6 carry arguments, read in parcel order. Code 6 reads an int
            // then a string, so an error with 2 and "model lost" becomes "6 2 model lost". Codes
            // such as 1 and 5 record the bare number.
            calls.add(code + (code == 2 ? " " + data.readInt() : code == 4 ? " " + data.readString()
                    : code == 6 ? " " + data.readInt() + " " + data.readString() : ""));
            return true;
        }
    }

    /**
     * Set by bind(); the tests reach into service.engine to drive Dart and to check that the
     * engine is dropped.
     */
    VoiceInputProviderService service;
    IBinder provider;

    /** Binds as the keyboard does: finds the exported service by the keyboard's action, then binds it. */
    private void bind() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is limited to this package, so the lookup can only find the app's own
        // service.
        Intent intent = new Intent("org.fcitx.fcitx5.android.plugin.VOICE_INPUT").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
        // Exactly one exported match is required, and the class to bind is taken from the resolved
        // entry rather than named by the test.
        assertEquals(1, found.size());
        assertTrue(found.get(0).serviceInfo.exported);
        intent.setClassName(app, found.get(0).serviceInfo.name);
        service = Robolectric.buildService(VoiceInputProviderService.class, intent).create().get();
        // onBind is called directly on the created service; its result is the binder every call()
        // transacts on.
        provider = service.onBind(intent);
    }

    /**
     * Sends one provider transaction with at most one argument, chosen by its runtime type, and
     * returns the reply parcel unread so the caller can check the exception header and the result.
     * A null argument writes only the interface token.
     */
    private Parcel call(int code, Object arg) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(PROVIDER);
        if (arg instanceof Bundle) {
            // A leading 1 marks the Bundle as present before its contents; the spec reply in the
            // first test is read past the same marker.
            data.writeInt(1);
            ((Bundle) arg).writeToParcel(data, 0);
        } else if (arg instanceof IBinder) {
            data.writeStrongBinder((IBinder) arg);
        } else if (arg instanceof byte[]) {
            data.writeByteArray((byte[]) arg);
            data.writeInt(0);
            data.writeInt(((byte[]) arg).length);
            data.writeLong(0L);
        }
        // Codes 1 and 2 are two-way and fill the reply. Higher codes go FLAG_ONEWAY with a null
        // reply, so the parcel returned for them stays empty.
        provider.transact(code, data, code <= 2 ? reply : null, code <= 2 ? 0 : IBinder.FLAG_ONEWAY);
        data.recycle();
        // Idling the main looper runs what the service posted in answer, such as Dart calls and
        // keyboard callbacks, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /**
     * Collects, in call order, the arguments of each message sent to Dart on CHANNEL with the
     * given method; an empty list means the method was not invoked.
     */
    private static List<Object> dartCalls(DartExecutor dart, String method) {
        List<Object> args = new ArrayList<>();
        for (DartExecutor.CallToDart c : dart.getCallsToDart(CHANNEL)) {
            if (c.call.method.equals(method)) {
                args.add(c.call.arguments);
            }
        }
        return args;
    }

    @Test
    public void boundAsTheKeyboardBindsItAnswersVersionAndSpec() throws Exception {
        bind();
        // Code 1 returns the version; readException consumes the status header that comes before
        // any result.
        Parcel version = call(1, null);
        version.readException();
        assertEquals(1, version.readInt());
        Parcel spec = call(2, null);
        spec.readException();
        // This 1 is the non-null marker ahead of the Bundle, mirroring how call() writes one.
        assertEquals(1, spec.readInt());
        Bundle bundle = Bundle.CREATOR.createFromParcel(spec);
        // The default spec is 16 kHz, 16-bit mono with 600 ms of silence. The session test sends
        // 800 ms in its config and sees that value reach Dart instead.
        assertEquals(16000, bundle.getInt("sampleRate"));
        assertEquals(16, bundle.getInt("bitsPerSample"));
        assertEquals(1, bundle.getInt("channels"));
        assertEquals(600L, bundle.getLong("silenceMs"));
    }

    @Test
    public void audioReachesDartTextReachesTheKeyboardAndSessionsRestartAfterCancelAndEndOnDartError() throws Exception {
        bind();
        Bundle config = new Bundle();
        config.putInt("sampleRate", 16000);
        config.putLong("silenceMs", 800L);
        config.putString("language", "zh");
        // Code 3 sends the session config and code 4 registers the keyboard's callback; both
        // arrive before Dart has reported ready.
        call(3, config);
        KeyboardCallback keyboard = new KeyboardCallback();
        call(4, keyboard);

        DartExecutor dart = service.engine.getDartExecutor();
        assertEquals("voiceProviderMain", dart.getEntrypoint().dartEntrypointFunctionName);
        // Every Java-to-Dart call is answered with success(null), standing in for Dart's handlers.
        dart.setDartMethodCallHandler(CHANNEL, (c, result) -> result.success(null));
        // No session starts until Dart calls ready. That call starts the waiting session with the
        // config's silenceMs and language, and the keyboard gets callback 1.
        assertEquals(0, dartCalls(dart, "startSession").size());
        dart.callFromDart(CHANNEL, "ready", null);
        Map<?, ?> start = (Map<?, ?>) dartCalls(dart, "startSession").get(0);
        assertEquals(800L, ((Number) start.get("silenceMs")).longValue());
        assertEquals("zh", start.get("language"));
        assertEquals("[1]", keyboard.calls.toString());

        byte[] pcm = {0x10, 0x00, (byte) 0xF0, (byte) 0xFF};
        call(5, pcm);
        // Code 5 hands over PCM, which reaches Dart's feed byte for byte.
        assertArrayEquals(pcm, (byte[]) dartCalls(dart, "feed").get(0));
        // The final segment reaches the keyboard as callback 4 with its text, after a callback 2
        // with 16. The later sessions show that the 2 appears only where audio was fed.
        dart.callFromDart(CHANNEL, "segmentFinal", "你好");
        assertEquals("[1, 2 16, 4 你好]", keyboard.calls.toString());

        // Code 7 cancels: Dart is told once and the keyboard gets 5.
        call(7, null);
        assertEquals(1, dartCalls(dart, "cancel").size());
        assertEquals("[1, 2 16, 4 你好, 5]", keyboard.calls.toString());

        KeyboardCallback second = new KeyboardCallback();
        // Registering a second callback starts a new session without another ready, so
        // startSession now counts 2.
        call(4, second);
        assertEquals(2, dartCalls(dart, "startSession").size());
        call(5, pcm);
        assertEquals(2, dartCalls(dart, "feed").size());
        dart.callFromDart(CHANNEL, "sessionEnded", null);
        // With audio fed but no segment, this callback gets 2 with 16 and then 5 when Dart ends
        // the session.
        assertEquals("[1, 2 16, 5]", second.calls.toString());

        KeyboardCallback third = new KeyboardCallback();
        call(4, third);
        Map<String, Object> error = new HashMap<>();
        error.put("code", 2);
        error.put("message", "model lost");
        // A Dart error map reaches the keyboard as callback 6 carrying its code and message, then
        // 5. No audio was fed this time, and no 2 appears.
        dart.callFromDart(CHANNEL, "error", error);
        assertEquals("[1, 6 2 model lost, 5]", third.calls.toString());
        // An error from Dart also releases the Flutter engine, leaving service.engine null.
        assertNull(service.engine);
    }
}
