/*
 * Finishes TextToSpeech setup for MainActivity once the engine reports its init status, sets the
 * activity's ttsReady flag, and answers the MethodChannel.Result exactly once with whether speech is
 * usable.
 */
package app.assist3;

import android.speech.tts.TextToSpeech;

import com.qualelin.shannian.MainActivity;

import java.util.Locale;

import io.flutter.plugin.common.MethodChannel;
import format.StringFormat;
import handles.ChannelHandle;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final MainActivity activity;
    public final MethodChannel.Result callback;

    public TtsInitListener(MainActivity mainActivity, MethodChannel.Result methodResult) {
        this.activity = mainActivity;
        this.callback = methodResult;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        MainActivity activity = this.activity;
        MethodChannel.Result result = this.callback;
        boolean ready = false;
        // Any non-zero status is a failed init: the flag is cleared and false is returned without
        // touching the engine.
        if (status != 0) {
            ChannelHandle channelHandle = MainActivity.channelHandle;
            System.out.println(StringFormat.format(status, "⚠️ [TTS] TextToSpeech 初始化失败 status=", "，朗读暂不可用"));
            activity.ttsReady = false;
            result.success(Boolean.FALSE);
            return;
        }
        TextToSpeech textToSpeech = activity.textToSpeech;
        Integer languageResult = textToSpeech != null ? Integer.valueOf(textToSpeech.setLanguage(Locale.CHINA)) : null;
        // Ready unless setLanguage returned -1 or -2, the TextToSpeech missing-data and
        // not-supported results; a null engine leaves languageResult null and is treated as ready.
        if ((languageResult == null || languageResult.intValue() != -1) && (languageResult == null || languageResult.intValue() != -2)) {
            ready = true;
        }
        if (textToSpeech != null) {
            // Speech rate and the progress listener are applied whether or not the Chinese voice
            // is available.
            textToSpeech.setSpeechRate(1.0f);
        }
        if (textToSpeech != null) {
            textToSpeech.setOnUtteranceProgressListener(new TtsProgressListener(activity));
        }
        activity.ttsReady = ready;
        if (ready) {
            System.out.println("✅ [TTS] 系统 TextToSpeech 就绪（zh-CN）");
        } else {
            System.out.println("⚠️ [TTS] 系统缺少中文语音包 langResult=" + languageResult + "，朗读暂不可用");
        }
        result.success(Boolean.valueOf(ready));
    }
}
