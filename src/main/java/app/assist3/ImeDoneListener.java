/*
 * Submits the share capture screen when the keyboard's Done action fires, leaving every other
 * editor action to the widget's default handling.
 */
package app.assist3;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.qualelin.shannian.ShareCaptureActivity;

/** 输入法「完成」键时提交当前内容。 */
public final class ImeDoneListener implements TextView.OnEditorActionListener {

    public final ShareCaptureActivity activity;

    public ImeDoneListener(ShareCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.submit();
            // Returning true consumes the Done action; returning false lets the widget run its own
            // handling.
            return true;
        }
        return false;
    }
}
