/*
 * Runnable that delivers one stored boolean to a target chosen by kind: kinds 0 to 3 call success
 * on a MethodChannel.Result. Any other kind takes MainActivity's pendingResult.
 */
package app.assist3;

import com.qualelin.shannian.MainActivity;

import io.flutter.plugin.common.MethodChannel;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    /**
     * The argument order differs from the field order: target, flag, then kind.
     */
    public DispatchRunnable(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.target).success(this.enabled);
                return;
            case 1:
                MethodChannel.Result mr = (MethodChannel.Result) this.target;
                boolean result = this.enabled;
                mr.success(result);
                return;
            case 2:
                MethodChannel.Result mr2 = (MethodChannel.Result) this.target;
                boolean result2 = this.enabled;
                mr2.success(result2);
                return;
            case 3:
                MethodChannel.Result mr3 = (MethodChannel.Result) this.target;
                boolean result3 = this.enabled;
                mr3.success(result3);
                return;
            default:
                // pendingResult is cleared before success is called, so a second run of this runnable,
                // or of another default-kind one, does nothing.
                MainActivity mainActivity = (MainActivity) this.target;
                boolean result4 = this.enabled;
                MethodChannel.Result r = mainActivity.pendingResult;
                if (r != null) {
                    mainActivity.pendingResult = null;
                    r.success(result4);
                    return;
                }
                return;
        }
    }
}
