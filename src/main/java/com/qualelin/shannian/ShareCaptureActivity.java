/*
 * The share target: takes text or images shared from another app into the shared inbox
 * (shared_inbox/queue.json) that Dart reads with peekSharedInbox / drainSharedInbox. Images are
 * imported on a worker (TaskRunnable 20) into shared_inbox/media, each showing its thumbnail
 * (UiTask) and the progress; the last step (IxraNoTask 1) ends the import. Submit (IME Done or the
 * submit button) queues the share with the chosen tag and note, tells Dart (onSharedInboxUpdated)
 * and closes; a submit while images are still importing is carried out when the import ends.
 */
package com.qualelin.shannian;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import org.json.JSONArray;

import app.assist3.ImeDoneListener;
import app.assist3.NoteHelper;
import app.assist3.PendingShareRecord;
import app.assist3.ShareCaptureClickListener;
import app.assist3.ShareChipClickListener;
import app.assist3.TagSpec;
import app.channel.OverlayTaskRunnable;
import app.tasks.TaskRunnable;

public final class ShareCaptureActivity extends Activity {
    public static int requestCode;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicBoolean finished = new AtomicBoolean();
    public final String itemId = UUID.randomUUID().toString();
    public final List<String> savedPaths = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean importFinished;
    public boolean closeWhenDone;
    public String selectedTagCode = NoteHelper.KEY_PENDING_TYPE_DEFAULT;
    public String sharedText;

    private ExecutorService importExecutor;
    private final List<TagSpec> tagSpecs = new ArrayList<>();
    private boolean dark;
    private View thumbsScroll;
    private LinearLayout thumbs;
    private TextView progressView;
    private EditText noteView;
    private LinearLayout chipRow;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dark = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        setContentView(R.layout.share_capture);
        findViewById(R.id.share_capture_root).setOnClickListener(new ShareCaptureClickListener(this, 0));
        View card = findViewById(R.id.share_capture_card);
        GradientDrawable cardBackground = new GradientDrawable();
        float radius = dp(18);
        cardBackground.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        cardBackground.setColor(dark ? Color.rgb(30, 30, 34) : Color.WHITE);
        card.setBackground(cardBackground);
        // Taps on the card stay on it; only taps on the dimmed area around it close the screen.
        card.setClickable(true);
        thumbsScroll = findViewById(R.id.share_capture_thumbs_scroll);
        thumbs = findViewById(R.id.share_capture_thumbs);
        progressView = findViewById(R.id.share_capture_progress);
        TextView textView = findViewById(R.id.share_capture_text);
        noteView = findViewById(R.id.share_capture_note);
        noteView.setOnEditorActionListener(new ImeDoneListener(this));
        chipRow = findViewById(R.id.share_capture_chips);
        submitButton = findViewById(R.id.share_capture_submit);
        submitButton.setOnClickListener(new ShareCaptureClickListener(this, 2));
        findViewById(R.id.share_capture_cancel).setOnClickListener(new ShareCaptureClickListener(this, 1));

        Intent intent = getIntent();
        sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        List<Uri> uris = new ArrayList<>();
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            Parcelable stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (stream instanceof Uri) {
                uris.add((Uri) stream);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Parcelable> list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (list != null) {
                for (Parcelable item : list) {
                    if (item instanceof Uri) {
                        uris.add((Uri) item);
                    }
                }
            }
        }
        int textColor = dark ? Color.rgb(236, 236, 240) : Color.rgb(28, 28, 32);
        textView.setTextColor(textColor);
        noteView.setTextColor(textColor);
        progressView.setTextColor(dark ? Color.rgb(160, 160, 168) : Color.rgb(110, 110, 118));
        if (sharedText != null && !sharedText.trim().isEmpty()) {
            textView.setText(sharedText.trim());
        } else {
            textView.setVisibility(View.GONE);
        }
        loadTagSpecs();
        refreshTagChips();
        if (uris.isEmpty()) {
            importFinished = true;
            thumbsScroll.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        } else {
            updateProgress(0, uris.size(), false);
            importExecutor = Executors.newSingleThreadExecutor();
            importExecutor.execute(new TaskRunnable(uris, 20, this));
        }
    }

    /** The three tags, with the labels and colours Dart last synced (syncCustomCategories). */
    private void loadTagSpecs() {
        SharedPreferences prefs = getSharedPreferences("shannian_custom_categories", MODE_PRIVATE);
        tagSpecs.add(new TagSpec(NoteHelper.KEY_PENDING_TYPE_DEFAULT, "闪念", "#8C8F94", "#A7AAAF"));
        tagSpecs.add(new TagSpec("idea", prefs.getString("ideaLabel", "灵感"),
                prefs.getString("ideaColorHex", "#566B8C"), prefs.getString("ideaDarkColorHex", "#7E90AC")));
        tagSpecs.add(new TagSpec("mood", prefs.getString("moodLabel", "心情"),
                prefs.getString("moodColorHex", "#B87352"), prefs.getString("moodDarkColorHex", "#CA947B")));
    }

    /** Redraws the tag chips, the selected one filled with its colour. */
    public void refreshTagChips() {
        chipRow.removeAllViews();
        for (TagSpec spec : tagSpecs) {
            int color = parseColor(dark ? spec.darkDotHex : spec.lightDotHex);
            boolean selected = spec.code.equals(selectedTagCode);
            TextView chip = new TextView(this);
            chip.setText(spec.label);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(dp(14), dp(6), dp(14), dp(6));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(16));
            background.setStroke(dp(1), color);
            background.setColor(selected ? color : Color.TRANSPARENT);
            chip.setBackground(background);
            chip.setTextColor(selected ? Color.WHITE : color);
            chip.setSelected(selected);
            chip.setOnClickListener(new ShareChipClickListener(chipRow, this, spec));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = dp(8);
            chipRow.addView(chip, params);
        }
    }

    /** Shows one imported image's thumbnail (UiTask). */
    public void addThumbnail(Bitmap thumbnail) {
        if (thumbnail == null) {
            return;
        }
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(thumbnail);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(72), dp(72));
        params.rightMargin = dp(8);
        thumbs.addView(image, params);
    }

    /** Shows how many of the shared images are imported; importEnded marks the last update. */
    public void updateProgress(int done, int total, boolean importEnded) {
        if (!importEnded) {
            progressView.setText("正在导入图片 " + done + "/" + total);
        } else if (done < total) {
            progressView.setText("已导入 " + done + "/" + total + " 张图片，" + (total - done) + " 张无法读取");
        } else {
            progressView.setText("已导入 " + done + " 张图片");
        }
    }

    /** Queues the share into the inbox; with images still importing it waits and queues when they end. */
    public void submit() {
        if (!importFinished) {
            closeWhenDone = true;
            submitButton.setEnabled(false);
            return;
        }
        if (finished.getAndSet(true)) {
            return;
        }
        List<String> paths = new ArrayList<>(savedPaths);
        String text = sharedText != null && !sharedText.trim().isEmpty() ? sharedText.trim() : null;
        String note = noteView.getText().toString().trim();
        if (text != null || !note.isEmpty() || !paths.isEmpty()) {
            List<String> urls = new ArrayList<>();
            if (text != null) {
                Matcher matcher = Patterns.WEB_URL.matcher(text);
                while (matcher.find()) {
                    String url = matcher.group();
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        urls.add(url);
                    }
                }
            }
            Uri referrer = getReferrer();
            PendingShareRecord record = new PendingShareRecord(itemId, paths.isEmpty() ? "text" : "image", text,
                    note.isEmpty() ? null : note, urls, selectedTagCode, referrer != null ? referrer.getHost() : null,
                    paths, System.currentTimeMillis());
            boolean saved = false;
            synchronized (NoteHelper.queueLock) {
                JSONArray queue = NoteHelper.loadQueueForWrite(getApplicationContext());
                if (queue != null) {
                    queue.put(NoteHelper.toJson(record));
                    saved = NoteHelper.saveQueue(getApplicationContext(), queue);
                }
            }
            if (saved && MainActivity.channel != null) {
                MainActivity.mainHandler.post(new OverlayTaskRunnable(13, MainActivity.channel));
            }
        }
        closeCapture();
    }

    /** Ends the capture: a pending submit is carried out, then the screen closes without animation. */
    public void closeCapture() {
        if (closeWhenDone && !finished.get()) {
            closeWhenDone = false;
            submit();
            return;
        }
        handler.post(new OverlayTaskRunnable(14, this));
    }

    @Override
    protected void onDestroy() {
        cancelled.set(true);
        if (importExecutor != null) {
            importExecutor.shutdown();
        }
        // Images imported for a share that was never queued are not kept.
        if (!finished.get()) {
            for (String path : new ArrayList<>(savedPaths)) {
                new File(path).delete();
            }
        }
        super.onDestroy();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private static int parseColor(String hex) {
        try {
            return Color.parseColor(hex);
        } catch (IllegalArgumentException e) {
            return Color.GRAY;
        }
    }
}
