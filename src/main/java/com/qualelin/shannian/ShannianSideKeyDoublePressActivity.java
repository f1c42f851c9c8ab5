/*
 * Handles two launches: creating a launcher shortcut, and a side-key double press. A
 * CREATE_SHORTCUT request returns a shortcut intent that points back at this activity with its own
 * action, then closes. Any other launch logs the keyguard state and the swap preference, starts
 * the assist entry with source DOUBLE, and finishes without animation.
 */
package com.qualelin.shannian;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.assist3.AssistController;
import app.assist3.NoteHelper;

public final class ShannianSideKeyDoublePressActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        boolean isCreateShortcut = i != null && "android.intent.action.CREATE_SHORTCUT".equals(i.getAction());
        if (isCreateShortcut) {
            // CLEAR_TOP means a shortcut tap brings an existing instance to the top instead of
            // stacking another one.
            Intent shortcutIntent = new Intent(this, ShannianSideKeyDoublePressActivity.class);
            shortcutIntent.setAction("com.qualelin.shannian.ACTION_DOUBLE_PRESS_SIDE_KEY");
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Intent result = new Intent();
            result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            result.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(2131689562));
            result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, 2131558403));
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }

        // 1. 检测当前是否处于锁屏状态
        AssistController assistController = AssistController.INSTANCE;
        boolean keyguard = AssistController.isKeyguardLocked(this);

        // 2. 读取侧键“长按/双击”是否互换（Flutter 偏好 flutter.side_key_swap_long_double），仅用于日志
        boolean swapped = false;
        try {
            SharedPreferences prefs = getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE);
            // Any read failure keeps the default false.
            swapped = prefs.getBoolean("flutter.side_key_swap_long_double", false);
        } catch (Throwable ignored) {
        }

        AssistController.logEvent("side_key_double_press_invoked", "keyguard=" + keyguard + " swapped=" + swapped);

        // 3. 以 DOUBLE 来源拉起助手入口
        try {
            // A failure is logged but not rethrown, so the activity still closes without
            // animation.
            NoteHelper.startAssistOverlay(this, "DOUBLE", keyguard);
        } catch (Throwable err) {
            AssistController.logEvent("side_key_double_press_failed", "reason=" + err.getClass().getSimpleName());
        }

        // 4. 无动画关闭
        overridePendingTransition(0, 0);
        finish();
    }
}
