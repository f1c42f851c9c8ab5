/*
 * Connects Android view translation to a tree of nodes held in a c_2 store.
 * createTranslationRequests turns each requested virtual id into a ViewTranslationRequest built
 * from the node's text list. onTranslationResponses does the reverse: it hands the returned text
 * to a callback stored in each node's config. Both directions find a node the same way, through
 * translationBatchStore.e().e() with the id cast to int, then holder.a. Responses are applied only
 * on the main thread; calls from other threads are posted to the store's d view first.
 */
package app.translation;

import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import java.util.List;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import m0.s0_2;

import r0.a_2;
import r0.h_2;
import r0.i_2;
import r0.m_2;
import r0.p_2;
import r0.s_2;

import S.c_2;

import t0.e_2;

public final class TranslationHelper {
    public static final TranslationHelper INSTANCE = new TranslationHelper();

    /**
     * Runs on the main thread, either directly or through the posted runnable. Every step can bail
     * out quietly: a missing response, value, text, holder, node, action or callback skips that
     * entry, and the loop moves on to the next key.
     */
    public static void applyTranslationResponses(c_2 translationBatchStore, LongSparseArray longSparseArray) {
        for (int i = 0; i < longSparseArray.size(); i++) {
            long keyAt = longSparseArray.keyAt(i);
            ViewTranslationResponse viewTranslationResponse = (ViewTranslationResponse) longSparseArray.get(keyAt);
            if (viewTranslationResponse != null) {
                TranslationResponseValue responseValue = J1.c_2.i(viewTranslationResponse);
                if (responseValue != null) {
                    CharSequence text = responseValue.getText();
                    if (text != null) {
                        // The long key is narrowed to int for the lookup, so only its low 32 bits
                        // pick the holder.
                        s0_2 holder = (s0_2) translationBatchStore.e().e((int) keyAt);
                        if (holder != null) {
                            m_2 node = holder.a;
                            if (node != null) {
                                i_2 config = node.d;
                                s_2 key = h_2.j;
                                // The node's config map d is read with key h_2.j; the a_2 found
                                // there carries the Function1 that receives the translated text.
                                Object obj = config.d.get(key);
                                if (obj == null) {
                                    obj = null;
                                }
                                a_2 action = (a_2) obj;
                                if (action != null) {
                                    Function1 callback = (Function1) action.b;
                                    if (callback != null) {
                                        // The text is wrapped in a new e_2 with the other three
                                        // arguments null; the Boolean the callback returns is not
                                        // checked.
                                        Boolean bool = (Boolean) callback.invoke(new e_2(text.toString(), null, null, null));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends at most one request per id, in the order of virtualIds. Ids with no holder, no node or
     * no text list produce nothing, so the consumer may get fewer requests than ids.
     * supportedFormats is not read.
     */
    public final void createTranslationRequests(c_2 translationBatchStore, long[] virtualIds, int[] supportedFormats, Consumer<ViewTranslationRequest> consumer) {
        for (long virtualId : virtualIds) {
            s0_2 holder = (s0_2) translationBatchStore.e().e((int) virtualId);
            if (holder != null) {
                m_2 node = holder.a;
                if (node != null) {
                    J1.c_2.o();
                    // Each request is keyed by the store view's autofill id plus node.g, which
                    // ties a response back to the same node.
                    ViewTranslationRequest.Builder newRequestBuilder = J1.c_2.j(translationBatchStore.d.getAutofillId(), node.g);
                    i_2 config = node.d;
                    s_2 key = p_2.s;
                    Object obj = config.d.get(key);
                    if (obj == null) {
                        obj = null;
                    }
                    List list = (List) obj;
                    if (list != null) {
                        // K2.a_2.j receives the node's text list and a newline separator. A null
                        // result skips the node without sending a request.
                        String text = K2.a_2.j(list, "\n");
                        if (text != null) {
                            J1.c_2.x(newRequestBuilder, TranslationRequestValue.forText(new e_2(text, null, null, null)));
                            consumer.accept(newRequestBuilder.build());
                        }
                    }
                }
            }
        }
    }

    public final void onTranslationResponses(c_2 translationBatchStore, LongSparseArray<ViewTranslationResponse> longSparseArray) {
        // View translation exists from API 31 on
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        // Already on the main looper's thread, so the responses are applied at once, with no extra
        // queue hop.
        if (Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            applyTranslationResponses(translationBatchStore, longSparseArray);
            return;
        }
        // View.post queues the work on the UI thread; G1.e_2 with tag 4 carries the store and the
        // responses there.
        translationBatchStore.d.post(new G1.e_2(4, translationBatchStore, longSparseArray));
    }
}
