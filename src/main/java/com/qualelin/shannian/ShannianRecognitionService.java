/*
 * A speech recognition service that refuses every request. Start, cancel and stop each report
 * ERROR_CLIENT to the caller's callback, and only the start is logged. A RemoteException from the
 * callback is rethrown unchanged through sneakyThrow, not wrapped.
 */
package com.qualelin.shannian;

import android.content.Intent;
import android.os.RemoteException;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.util.Log;

/** 系统语音识别入口占位：所有识别请求直接返回 ERROR_CLIENT。 */
public final class ShannianRecognitionService extends RecognitionService {

    @Override
    public final void onStartListening(Intent recognizerIntent, Callback listener) {
        Log.i("ShannianProbe", System.currentTimeMillis() + " event=recognition_start_rejected source=VIS");
        if (listener != null) {
            try {
                listener.error(SpeechRecognizer.ERROR_CLIENT);
            } catch (RemoteException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public final void onCancel(Callback listener) {
        if (listener != null) {
            try {
                listener.error(SpeechRecognizer.ERROR_CLIENT);
            } catch (RemoteException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public final void onStopListening(Callback listener) {
        if (listener != null) {
            try {
                listener.error(SpeechRecognizer.ERROR_CLIENT);
            } catch (RemoteException e) {
                throw sneakyThrow(e);
            }
        }
    }

    /** 原样抛出受检异常，不做包装。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates as it
        // is. The declared RuntimeException return lets callers write throw, so the compiler sees
        // the catch branch end.
        throw (T) thrown;
    }
}
