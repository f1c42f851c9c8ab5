/*
 * Cleanup callback whose kind picks what gets released: clearing a window flag on the activity,
 * calling a release method on a target, or nulling a reference field. The last kind repeatedly
 * calls b() on a y_2 holder.
 */
package app.watch.state;

import android.view.WindowManager;

import E.K_2;

import com.qualelin.shannian.wear.MainActivity;

import m0.b0_2;

import r.U_2;

import x.C_2;
import x.n_2;
import x.y_2;

public final class ClearAction implements K_2 {
    public final int kind;
    public final Object target;

    public ClearAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            case 1:
                ((b0_2) this.target).a.a();
                return;
            case 2:
                ((U_2) this.target).h();
                return;
            case 3:
                ((n_2) this.target).c = null;
                return;
            case 4:
                ((C_2) this.target).b = null;
                return;
            default:
                y_2 holder = (y_2) this.target;
                // The count is read once before looping, so b() runs exactly the starting number
                // of times even if it changes d. For example, 3 gives three calls, and zero or
                // below gives none.
                for (int remaining = holder.d.g(); remaining > 0; remaining--) {
                    holder.b();
                }
                return;
        }
    }
}
