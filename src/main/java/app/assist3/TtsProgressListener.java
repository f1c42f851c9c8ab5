/*
 * Reports the end of each utterance back to MainActivity by posting a DispatchRunnable on the UI
 * thread: true when speaking finished, false on either error callback. Starting an utterance
 * triggers nothing.
 */
package app.assist3;

import android.speech.tts.UtteranceProgressListener;

import com.qualelin.shannian.MainActivity;

import handles.ChannelHandle;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final MainActivity activity;

    public TtsProgressListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String utteranceId) {
        MainActivity activity = this.activity;
        ChannelHandle channelHandle = MainActivity.channelHandle;
        // UtteranceProgressListener callbacks may arrive off the main thread, so the outcome is
        // moved to the UI thread before the activity is involved.
        activity.runOnUiThread(new DispatchRunnable(activity, true, 4));
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId) {
        MainActivity activity = this.activity;
        ChannelHandle channelHandle = MainActivity.channelHandle;
        activity.runOnUiThread(new DispatchRunnable(activity, false, 4));
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId, int errorCode) {
        MainActivity activity = this.activity;
        ChannelHandle channelHandle = MainActivity.channelHandle;
        activity.runOnUiThread(new DispatchRunnable(activity, false, 4));
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String utteranceId) {
    }
}
