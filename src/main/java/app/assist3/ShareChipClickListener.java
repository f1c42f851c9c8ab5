/*
 * Click handler for one tag chip on the share screen. It gives haptic feedback, records the chip's
 * tag code as the selection and redraws the chips.
 */
package app.assist3;

import android.view.View;
import android.widget.LinearLayout;

import com.qualelin.shannian.ShareCaptureActivity;

public final class ShareChipClickListener implements View.OnClickListener {
    public final LinearLayout chipRow;
    public final ShareCaptureActivity activity;
    public final TagSpec item;

    public ShareChipClickListener(LinearLayout chipRow, ShareCaptureActivity activity, TagSpec item) {
        this.chipRow = chipRow;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        chipRow.performHapticFeedback(3);
        activity.selectedTagCode = item.code;
        // Redraws the chip row so it shows the newly chosen code.
        activity.refreshTagChips();
    }
}
