/*
 * Starts the phone app under Robolectric as Android would: the manifest's Application
 * (ShengwujiApplication.onCreate), then the activity the launcher intent resolves to. Writes the
 * first screen to target/phone-start.png and prints what started. Run: mvn -q -B test-compile exec:exec@phone-start
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.android.FlutterActivity;

/**
 * Wraps the Robolectric run in a plain main so the exec goal can start it like a program; the work
 * itself happens in the nested Boot test.
 */
public final class PhoneStart {

    /**
     * Runs Boot through JUnitCore and prints each failure's stack trace to stderr. It exits with 0
     * only if the run succeeded, otherwise 1, so the calling build step fails too.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Boot.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Boot {
        @Test
        @SuppressWarnings("unchecked")
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The launcher intent comes from the package manager's view of the manifest; if none
            // resolves, launch is null and the next line throws, failing the run.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup drives the activity through create, start and resume, so its window and decor
            // view exist before drawing.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            View screen = activity.getWindow().getDecorView();
            // An unlaid-out decor view reports zero size, so the screen falls back to 1080x2340.
            // When the width is zero, the view is measured and laid out exactly at that size so
            // draw has bounds.
            int width = screen.getWidth() > 0 ? screen.getWidth() : 1080;
            int height = screen.getHeight() > 0 ? screen.getHeight() : 2340;
            if (screen.getWidth() == 0) {
                screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                screen.layout(0, 0, width, height);
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/phone-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            // Reads the native runtime log from the app's cache directory. A missing file makes
            // readAllLines throw, and an empty one makes log.get(-1) throw at the last-line print
            // below.
            List<String> log = Files.readAllLines(new File(app.getCacheDir(), "runtime_log_native.txt").toPath());
            System.out.println("Application: " + app.getClass().getName());
            System.out.println("Launcher activity: " + activity.getClass().getName()
                    + (activity instanceof FlutterActivity ? " (Flutter host)" : ""));
            System.out.println("Channels: " + com.qualelin.shannian.MainActivity.GENERAL_CHANNEL + ", "
                    + com.qualelin.shannian.MainActivity.WATCH_CHANNEL + ", " + com.qualelin.shannian.MainActivity.IMAGE_CHANNEL);
            System.out.println("Runtime log: " + log.get(log.size() - 1));
            System.out.println("Screen: " + png.getPath() + " (" + width + "x" + height + ")");
        }
    }
}
