/*
 * Click handler for the share-capture screen: modes 0 and 1 close the activity without a
 * transition animation, and any other mode calls submit.
 */
package app.assist3;

import android.view.View;

import com.qualelin.shannian.ShareCaptureActivity;

public final class ShareCaptureClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareCaptureActivity activity;

    public ShareCaptureClickListener(ShareCaptureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        ShareCaptureActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                // Passing 0 for both animations makes the close happen with no exit animation.
                activity.overridePendingTransition(0, 0);
                return;
            case 1:
                activity.finish();
                activity.overridePendingTransition(0, 0);
                return;
            default:
                // Every mode other than 0 and 1 ends up here, so an unknown mode submits.
                activity.submit();
                return;
        }
    }
}
