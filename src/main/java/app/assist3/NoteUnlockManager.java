/*
 * Allows one note-unlock authentication at a time. startUnlock claims the active slot under a lock
 * and launches NoteUnlockActivity with a request id, and relock later frees the slot and reports
 * the result. Results are always posted to the main thread through NoteUnlockResultPoster. A
 * result whose request no longer owns the slot is reported as a failure with reason "relocked".
 */
package app.assist3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import collections.MapUtils;
import com.qualelin.shannian.NoteUnlockActivity;
import pairs.KeyValue;
import text.StringUtil;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class NoteUnlockManager {
    public static final Object lock = new Object();
    /**
     * Set by a successful claim in startUnlock; cleared by the matching relock or by a failed
     * launch.
     */
    public static boolean authActive = false;
    public static long activeRequestId = 0;
    /** Raised by each screen-off relock (MainActivity.handleScreenEvent). */
    public static long pendingId = 0;
    public static long lastRequestId = 0;
    /**
     * Supplies ids 1, 2, 3 and so on when the caller passes none; caller-supplied ids do not
     * advance it.
     */
    public static long requestCounter = 0;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean startUnlock(Context context, Long requestIdArg, String reasonArg) {
        long requestId;
        synchronized (lock) {
            // A request made while another is active is refused without changing any state.
            if (authActive) {
                System.out.println("🔒 [NoteUnlock] 已有认证在进行，忽略重复请求 (reqId=" + requestIdArg + ")");
                return false;
            }
            if (requestIdArg != null) {
                requestId = requestIdArg.longValue();
            } else {
                requestId = requestCounter + 1;
                requestCounter = requestId;
            }
            authActive = true;
            activeRequestId = requestId;
            // relock treats a request as current only while lastRequestId still equals pendingId.
            lastRequestId = pendingId;
            Unit unit = Unit.INSTANCE;
        }
        try {
            Intent intent = new Intent(context, NoteUnlockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("extra_unlock_request_id", requestId);
            if (reasonArg != null && !StringUtil.isBlank(reasonArg)) {
                intent.putExtra("extra_unlock_reason", reasonArg);
            }
            Intrinsics.checkNotNullExpressionValue(intent, "apply(...)");
            context.startActivity(intent);
            System.out.println("🔒 [NoteUnlock] 认证 Activity 已拉起 (reqId=" + requestId + ")");
            return true;
        } catch (Exception e) {
            // Releases the slot only if it still belongs to this request, so another request's
            // claim is never cleared here.
            synchronized (lock) {
                if (activeRequestId == requestId) {
                    authActive = false;
                    activeRequestId = 0L;
                }
                Unit unit2 = Unit.INSTANCE;
            }
            System.out.println("❌ [NoteUnlock] 拉起认证 Activity 失败 (reqId=" + requestId + "): " + e.getMessage());
            return false;
        }
    }

    public static void relock(long requestId, String reasonArg, boolean successArg) {
        boolean isCurrent;
        synchronized (lock) {
            // Only the request that is still active and not superseded may report its own result.
            isCurrent = authActive && activeRequestId == requestId && lastRequestId == pendingId;
            // The slot is freed by its own request's relock, also when a screen-off relock
            // superseded it, so later requests are not refused for good.
            if (authActive && activeRequestId == requestId) {
                authActive = false;
                activeRequestId = 0L;
            }
            Unit unit = Unit.INSTANCE;
        }
        // A stale call always reports false with reason "relocked". A current call reports
        // successArg and reasonArg, with null becoming "". Example: relock(7, null, true) while 7
        // is active gives true and ""; the same call after 7 was cleared gives false and
        // "relocked".
        boolean success = false;
        if (isCurrent) {
            success = successArg;
        }
        String reason;
        if (!isCurrent) {
            reason = "relocked";
        } else {
            reason = reasonArg != null ? reasonArg : "";
        }
        if (!isCurrent && successArg) {
            System.out.println("🔒 [NoteUnlock] 拦截过期认证成功结果 (reqId=" + requestId + " → relocked)");
        }
        // A result is posted even for stale calls, so every relock produces exactly one answer.
        postResult(requestId, reason, success);
    }

    public static void postResult(long requestId, String reason, boolean success) {
        HashMap resultMap = MapUtils.hashMapOf(new KeyValue[]{new KeyValue("success", Boolean.valueOf(success)), new KeyValue("reason", reason)});
        // Id 0 is left out of the map; a non-zero id lets the receiver match the result to its
        // request.
        if (requestId != 0) {
            resultMap.put("requestId", Long.valueOf(requestId));
        }
        mainHandler.post(new NoteUnlockResultPoster(resultMap, requestId));
    }
}
