/*
 * Shares two generated PNGs to ShareCaptureActivity and follows them into Dart's shared inbox. The
 * native graphics mode makes bitmap encoding and thumbnail scaling produce real sizes. The test
 * writes the PNGs to the cache and checks that a SEND_MULTIPLE intent for this package resolves to
 * ShareCaptureActivity. It waits for the activity's importFinished flag, then enters a note and
 * presses done, which finishes the activity and notifies Dart. Dart then counts, drains and drains
 * the inbox again through the general channel; last reads the most recent call to Dart.
 */
package com.qualelin.shannian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Two shared images reach the shared inbox with thumbnails; Dart drains the item once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareCaptureTest {

    @Test
    public void sharedImagesAreImportedQueuedAndDrainedOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DartExecutor dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File source = new File(app.getCacheDir(), "shared" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(source)) {
                // At 900 by 600, a 220-pixel longest side shows the image was scaled: 900 becomes
                // 220, and 600 becomes about 147.
                Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(Uri.fromFile(source));
        }
        // setPackage limits resolution to this app, so resolveActivity returns the app's own share
        // target.
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png").setPackage(app.getPackageName())
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        assertEquals(ShareCaptureActivity.class.getName(), app.getPackageManager().resolveActivity(share, 0).activityInfo.name);

        ShareCaptureActivity capture = Robolectric.buildActivity(ShareCaptureActivity.class, share).setup().get();
        // The import finishes in the background, so the test polls every 20 ms for up to 10
        // seconds. It then idles the looper so the posted thumbnail views are added.
        for (long end = System.currentTimeMillis() + 10000; !capture.importFinished && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout thumbs = capture.findViewById(R.id.share_capture_thumbs);
        assertEquals(2, thumbs.getChildCount());
        Bitmap thumb = ((BitmapDrawable) ((ImageView) thumbs.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(220, Math.max(thumb.getWidth(), thumb.getHeight()));

        EditText note = capture.findViewById(R.id.share_capture_note);
        note.setText("两张截图");
        // The done action on the note field submits the share with its note text.
        note.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(capture.isFinishing());
        assertEquals("onSharedInboxUpdated", last(dart).call.method);

        // Both images are in one inbox item, so the count is 1, not 2.
        assertEquals(1, dart.callFromDart(MainActivity.GENERAL_CHANNEL, "pendingSharedInboxCount", null).getResult());
        // An unknown shareId is answered false, and the real item stays pending, as the drain
        // below shows.
        assertEquals(false, dart.callFromDart(MainActivity.GENERAL_CHANNEL, "ackSharedInboxItem",
                Collections.singletonMap("shareId", "no-such-share")).getResult());
        List<?> drained = (List<?>) dart.callFromDart(MainActivity.GENERAL_CHANNEL, "drainSharedInbox", null).getResult();
        assertEquals(1, drained.size());
        Map<?, ?> item = (Map<?, ?>) drained.get(0);
        assertEquals("image", item.get("kind"));
        assertEquals("两张截图", item.get("note"));
        List<?> paths = (List<?>) item.get("resolvedImagePaths");
        assertEquals(2, paths.size());
        for (Object path : paths) {
            File saved = new File((String) path);
            // Each image is copied into files/shared_inbox/media, apart from its source in the
            // cache.
            assertEquals(new File(app.getFilesDir(), "shared_inbox/media"), saved.getParentFile());
            assertTrue(saved.length() > 0);
        }
        // Draining removes the item, so a second drain returns an empty list.
        assertEquals(Collections.emptyList(), dart.callFromDart(MainActivity.GENERAL_CHANNEL, "drainSharedInbox", null).getResult());
    }

    private static DartExecutor.CallToDart last(DartExecutor dart) {
        // With no recorded call to Dart on the general channel, the get at size minus one fails.
        List<DartExecutor.CallToDart> calls = dart.getCallsToDart(MainActivity.GENERAL_CHANNEL);
        return calls.get(calls.size() - 1);
    }
}
