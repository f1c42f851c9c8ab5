/*
 * Static helpers that switch the turn-screen-on and show-when-locked window behaviour for three
 * activities: both can be set for the note-unlock, assist and main activities, and only the main
 * activity has helpers that clear them again. Each helper makes exactly one platform call on the
 * activity passed in.
 */
package app.assist3;

import com.qualelin.shannian.MainActivity;
import com.qualelin.shannian.NoteUnlockActivity;
import com.qualelin.shannian.ShannianAssistActivity;

public abstract class ActivityLockScreenFlags {
    /**
     * The wrapped Activity methods were added in API level 27, so callers must only reach these
     * helpers on devices at that level or above.
     */
    public static void setNoteUnlockTurnScreenOn(NoteUnlockActivity noteUnlockActivity) {
        noteUnlockActivity.setTurnScreenOn(true);
    }

    public static void setNoteUnlockShowWhenLocked(NoteUnlockActivity noteUnlockActivity) {
        noteUnlockActivity.setShowWhenLocked(true);
    }

    public static void setAssistTurnScreenOn(ShannianAssistActivity shannianAssistActivity) {
        shannianAssistActivity.setTurnScreenOn(true);
    }

    public static void setAssistShowWhenLocked(ShannianAssistActivity shannianAssistActivity) {
        shannianAssistActivity.setShowWhenLocked(true);
    }

    public static void setMainTurnScreenOn(MainActivity mainActivity) {
        mainActivity.setTurnScreenOn(true);
    }

    public static void setMainShowWhenLocked(MainActivity mainActivity) {
        mainActivity.setShowWhenLocked(true);
    }

    public static void clearMainTurnScreenOn(MainActivity mainActivity) {
        mainActivity.setTurnScreenOn(false);
    }

    public static void clearMainShowWhenLocked(MainActivity mainActivity) {
        mainActivity.setShowWhenLocked(false);
    }
}
