/*
 * Runnable that delivers one stored boolean to a target chosen by kind: kinds 0 to 3 call b on a
 * Q1.j_2. Any other kind takes MainActivity's pendingResult.
 */
package app.assist3;

import com.qualelin.shannian.MainActivity;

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
                ((Q1.j_2) this.target).b(this.enabled);
                return;
            case 1:
                Q1.j_2 mr = (Q1.j_2) this.target;
                boolean result = this.enabled;
                mr.b(result);
                return;
            case 2:
                Q1.j_2 mr2 = (Q1.j_2) this.target;
                boolean result2 = this.enabled;
                mr2.b(result2);
                return;
            case 3:
                Q1.j_2 mr3 = (Q1.j_2) this.target;
                boolean result3 = this.enabled;
                mr3.b(result3);
                return;
            default:
                // pendingResult is cleared before b is called, so a second run of this runnable,
                // or of another default-kind one, does nothing.
                MainActivity mainActivity = (MainActivity) this.target;
                boolean result4 = this.enabled;
                Q1.j_2 r = mainActivity.pendingResult;
                if (r != null) {
                    mainActivity.pendingResult = null;
                    r.b(result4);
                    return;
                }
                return;
        }
    }
}
