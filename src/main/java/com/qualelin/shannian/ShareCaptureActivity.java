/*
 * The share target: takes text or images shared from another app into the shared inbox
 * (shared_inbox/queue.json) that Dart reads with peekSharedInbox / drainSharedInbox. Images are
 * imported on a worker (TaskRunnable 20) with progress; submit (IME Done or the submit button)
 * queues the share with the chosen tag and tells Dart (onSharedInboxUpdated).
 * This is the working core only: no capture UI is built yet.
 */
package com.qualelin.shannian;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import app.assist3.NoteHelper;
import app.assist3.PendingShareRecord;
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
    public int progressDone;
    public int progressTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        List<Uri> uris = new ArrayList<>();
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
            if (uri != null) {
                uris.add(uri);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Uri> list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
            if (list != null) {
                uris.addAll(list);
            }
        }
        if (uris.isEmpty()) {
            importFinished = true;
        } else {
            progressTotal = uris.size();
            Executors.newSingleThreadExecutor().execute(new TaskRunnable(uris, 20, this));
        }
    }

    /** Queues the share into the inbox; with images still importing it waits and queues when they end. */
    public void submit() {
        if (!importFinished) {
            closeWhenDone = true;
            return;
        }
        if (finished.getAndSet(true)) {
            return;
        }
        List<String> paths = new ArrayList<>(savedPaths);
        String text = sharedText;
        if ((text != null && !text.trim().isEmpty()) || !paths.isEmpty()) {
            PendingShareRecord record = new PendingShareRecord(itemId, paths.isEmpty() ? "text" : "image", text, null,
                    Collections.emptyList(), selectedTagCode, getReferrer() != null ? getReferrer().getHost() : null,
                    paths, System.currentTimeMillis());
            synchronized (NoteHelper.queueLock) {
                JSONArray queue = NoteHelper.loadQueueForWrite(getApplicationContext());
                if (queue != null) {
                    queue.put(NoteHelper.toJson(record));
                    NoteHelper.saveQueue(getApplicationContext(), queue);
                }
            }
            if (MainActivity.channel != null) {
                MainActivity.mainHandler.post(new OverlayTaskRunnable(13, MainActivity.channel));
            }
        }
        closeCapture();
    }

    public void refreshTagChips() {
    }

    public void updateProgress(int done, int total, boolean importEnded) {
        progressDone = done;
        progressTotal = total;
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
        super.onDestroy();
    }
}
