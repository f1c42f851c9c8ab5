// Stand-in for the quick_actions plugin's Pigeon reply (a Kotlin (Result<Unit>) -> Unit) under the name callbacks.ResultCallback: onResult gets Unit or the failure.
package callbacks;

public interface ResultCallback {
    void onResult(Object result);
}
