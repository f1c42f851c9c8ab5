/*
 * Sends a request to a ResultSink and reports every failure back to that same sink as a Status.
 * Remote errors become status code 8 reports. Any runtime error, including a missing reporter,
 * goes through reportException. registerListener records the sink in the holder's pendingResults
 * map and attaches a status listener to it.
 */
package apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import app.work.storage.ListenerHolder;

import apiclient.RequestData;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

import parcel.ResultSink;

public final class ResultApiCall extends ApiCall {
    public final ResultSink resultReporter;

    public ResultApiCall(ResultSink resultSink) {
        super(0);
        this.resultReporter = resultSink;
    }

    @Override // apicall.ApiCall
    public final void reportStatus(Status status) {
        try {
            this.resultReporter.reportFailure(status);
        } catch (IllegalStateException e) {
            // If the sink rejects the report with IllegalStateException, the failure is only
            // logged and the caller never sees it.
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override // apicall.ApiCall
    public final void reportException(Exception exc) {
        // The message joins the simple class name and the localized message, e.g.
        // "IllegalStateException: boom", under status code 10.
        Status status = new Status(10, exc.getClass().getSimpleName() + ": " + exc.getLocalizedMessage(), null, null);
        try {
            this.resultReporter.reportFailure(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override // apicall.ApiCall
    public final void doExecute(CallArgs callArgs) throws DeadObjectException {
        try {
            ResultSink reporter = this.resultReporter;
            RequestData requestData = callArgs.request;
            // Throws NullPointerException when no sink is set, and the outer catch turns that into
            // reportException.
            reporter.getClass();
            try {
                reporter.deliverResult(requestData);
            } catch (DeadObjectException e) {
                reporter.reportFailure(new Status(8, e.getLocalizedMessage(), null, null));
                // A dead remote is reported and also rethrown. Other RemoteExceptions are only
                // reported.
                throw e;
            } catch (RemoteException e) {
                reporter.reportFailure(new Status(8, e.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e) {
            reportException(e);
        }
    }

    @Override // apicall.ApiCall
    public final void registerListener(ListenerHolder listenerHolder, boolean z) {
        Boolean bool = z;
        ((Map) listenerHolder.pendingResults).put(this.resultReporter, bool);
        // The sink is also a BasePendingResult, so the same object receives the status listener.
        BasePendingResult basePendingResult = this.resultReporter;
        basePendingResult.addStatusListener(new PendingResultRemover(listenerHolder, basePendingResult));
    }
}
