// Stand-in for the reply a Dart-side caller gets from a method call (no Dart runs: a start, try or test reads it).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.MethodChannel;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The reply to one call: exactly one of success, error or notImplemented, as MethodChannel
 * allows. It is a MethodChannel.Result, so a handler can pass it on.
 */
public final class DartReply implements MethodChannel.Result {
    public enum Status { PENDING, SUCCESS, ERROR, NOT_IMPLEMENTED }

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Status status = Status.PENDING;
    private volatile Object result;
    private volatile String errorCode;
    private volatile String errorMessage;
    private volatile Object errorDetails;
    private final MethodChannel.Result forward;

    public DartReply() {
        this(null);
    }

    /** A reply that, once given, is also handed on to forward (a native caller's callback). */
    DartReply(MethodChannel.Result forward) {
        this.forward = forward;
    }

    private void finish(Status status, Object result, String code, String message, Object details) {
        synchronized (this) {
            if (this.status != Status.PENDING) {
                throw new IllegalStateException("Reply already submitted");
            }
            this.result = result;
            this.errorCode = code;
            this.errorMessage = message;
            this.errorDetails = details;
            this.status = status;
        }
        done.countDown();
        if (forward != null) {
            switch (status) {
                case SUCCESS:
                    forward.success(result);
                    break;
                case ERROR:
                    forward.error(code, message, details);
                    break;
                default:
                    forward.notImplemented();
                    break;
            }
        }
    }

    @Override
    public void success(Object result) {
        finish(Status.SUCCESS, StandardValues.decode(result), null, null, null);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        finish(Status.ERROR, null, errorCode, errorMessage, StandardValues.decode(errorDetails));
    }

    @Override
    public void notImplemented() {
        finish(Status.NOT_IMPLEMENTED, null, null, null, null);
    }

    public Status getStatus() {
        return status;
    }

    public boolean isDone() {
        return status != Status.PENDING;
    }

    /** Waits up to timeoutMs for the reply (replies made on other threads); true when it came. */
    public boolean await(long timeoutMs) throws InterruptedException {
        return done.await(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public Object getResult() {
        return result;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Object getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String toString() {
        switch (status) {
            case SUCCESS: return "success(" + result + ")";
            case ERROR: return "error(" + errorCode + ", " + errorMessage + ", " + errorDetails + ")";
            case NOT_IMPLEMENTED: return "notImplemented";
            default: return "pending";
        }
    }
}
