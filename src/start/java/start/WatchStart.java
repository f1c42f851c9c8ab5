// Boots the watch app under Robolectric as Android would: the watch manifest, FlashMemoWearApp.onCreate,
// then the launcher activity found by its intent filter; writes target/watch-start.png of its first screen.
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Same entry pattern as the phone start: Boot runs under JUnitCore, and the exit code is 0 only
 * when it passed.
 */
public final class WatchStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Boot.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers give a 227dp square, round, xhdpi watch screen so watch resources are chosen,
     * and native graphics mode makes draw produce real pixels in the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Boot {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Resolves MAIN/LAUNCHER activities inside the app's own package and takes the first
            // match; an empty result makes get(0) throw.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            // Naming the class on the intent makes the activity receive an explicit launch intent,
            // as a launcher tap would deliver.
            launch.setClassName(app, found.get(0).activityInfo.name);
            Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            // Idling the main looper runs work posted during setup, so it has finished before the
            // screen is captured.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap rejects a zero
            // width or height, so the view must have been laid out by this point.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/watch-start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + app.getClass().getName() + " (Application.onCreate), then launcher "
                    + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight()
                    + " px); first screen written to target/watch-start.png");
        }
    }
}
