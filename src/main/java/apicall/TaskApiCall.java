/*
 * Runs a spec's service call against a CompletionSource and fails that source with an exception
 * when the call goes wrong. The spec also supplies the required features and the auto-resolve
 * flag. registerListener records the source in the holder's taskResults map and queues a callback
 * on the source's session.
 */
package apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.work.storage.ListenerHolder;
import app.work.storage.RegistrationCallback;

import apiclient.FailedResult;
import apiclient.ResolvableFailedResult;

import com.google.android.gms.common.api.Status;

import dispatch.Dispatcher;

import features.ClientFeature;

import java.util.Map;

import remotecall.FeatureRegistry;

import tasks.CompletionSource;
import tasks.TaskCallback;
import tasks.TaskDispatchers;
import tasks.TaskSession;

public final class TaskApiCall extends SpecApiCall {
    public final ApiMethodSpec spec;
    public final CompletionSource taskSource;
    public final FeatureRegistry registry;

    public TaskApiCall(int mode, ApiMethodSpec apiMethodSpec, CompletionSource taskCompletionSource, FeatureRegistry featureRegistry) {
        super(mode);
        this.taskSource = taskCompletionSource;
        this.spec = apiMethodSpec;
        this.registry = featureRegistry;
        // Mode 2 cannot be combined with an auto-resolving spec; e.g. mode 2 with features set and
        // the resolve flag true throws here.
        if (mode == 2 && apiMethodSpec.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // apicall.ApiCall
    public final void reportStatus(Status status) {
        // Throws NullPointerException if no registry was given, before the task is touched.
        this.registry.getClass();
        // A status that carries a resolution yields a ResolvableFailedResult, otherwise a plain
        // FailedResult, and either one becomes the task's exception.
        FailedResult failedResult = status.getResolution() != null ?
                new ResolvableFailedResult(status) :
                new FailedResult(status);
        CompletionSource taskCompletionSource = this.taskSource;
        taskCompletionSource.setException(failedResult);
    }

    @Override // apicall.ApiCall
    public final void reportException(Exception exc) {
        taskSource.setException(exc);
    }

    @Override // apicall.ApiCall
    public final void doExecute(CallArgs callArgs) throws DeadObjectException {
        CompletionSource taskSource = this.taskSource;
        try {
            ((ServiceCall) spec.holder.serviceCall)
                    .accept(callArgs.request, taskSource);
        } catch (DeadObjectException e) {
            // A dead remote is passed up without completing the task. Other remote errors are
            // turned into a Status and reported.
            throw e;
        } catch (RemoteException e) {
            reportStatus(toStatus(e));
        } catch (RuntimeException e) {
            // Runtime errors from the service call fail the task directly.
            taskSource.setException(e);
        }
    }

    @Override // apicall.ApiCall
    public final void registerListener(ListenerHolder listenerHolder, boolean z) {
        Boolean bool = z;
        ((Map) listenerHolder.taskResults).put(this.taskSource, bool);
        CompletionSource taskCompletionSource = this.taskSource;
        TaskSession googleApiManager = taskCompletionSource.session;
        RegistrationCallback registrationCallback = new RegistrationCallback(listenerHolder, taskCompletionSource);
        // Throws NullPointerException if the source has no session.
        googleApiManager.getClass();
        Dispatcher dispatcher = TaskDispatchers.defaultDispatcher;
        // The RegistrationCallback is wrapped with the default dispatcher and queued on the
        // source's session, and the session is flushed right after.
        TaskCallback callback = new TaskCallback(dispatcher, registrationCallback);
        googleApiManager.callbacks.enqueue(callback);
        googleApiManager.flush();
    }

    @Override // apicall.ApiCall
    public final boolean autoResolvesFeatures(CallArgs callArgs) {
        return this.spec.autoResolve;
    }

    @Override // apicall.ApiCall
    public final ClientFeature[] getRequiredFeatures(CallArgs callArgs) {
        return this.spec.features;
    }
}
