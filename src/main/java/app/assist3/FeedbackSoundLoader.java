/*
 * Background task of VibratorHelper.preload. It builds the feedback SoundPool with
 * SoundLoadListener as its load listener and publishes it, then for every name in soundKeys renders
 * the sound with renderSound into a cached WAV file (only when the file is missing or holds no more
 * than a header) and loads it. A name whose sound cannot be rendered or written loads its recorded
 * raw resource instead, through hapticEffects and soundEffects. Each SoundPool id is stored in
 * soundIds under the soundIds lock, so a load callback that arrives at once still finds its name.
 */
package app.assist3;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import u0.VibratorHelper;

public final class FeedbackSoundLoader implements Runnable {
    public final Context context;

    public FeedbackSoundLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            File dir = new File(context.getCacheDir(), "braun_feedback_v1");
            dir.mkdirs();
            // Up to four overlapping clicks, played as touch-feedback sonification.
            SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(context));
            // Published before loading, so playSound can play each sample as soon as it is
            // loaded; until then its requests are queued.
            VibratorHelper.soundPool = soundPool;
            Map resourceNames = (Map) VibratorHelper.hapticEffects;
            Map resourceIds = (Map) VibratorHelper.soundEffects;
            Iterator it = VibratorHelper.soundKeys.iterator();
            while (it.hasNext()) {
                String name = (String) it.next();
                File target = new File(dir, name + ".wav");
                try {
                    if (!target.exists() || target.length() <= 44) {
                        short[] pcm = VibratorHelper.renderSound(name);
                        if (pcm != null) {
                            // Written under a temporary name first, so a half-written file
                            // never stands under the final one.
                            File temp = new File(dir, name + ".wav.tmp");
                            VibratorHelper.writeWav(temp, pcm);
                            if (!temp.renameTo(target)) {
                                temp.delete();
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                synchronized (VibratorHelper.soundIds) {
                    int soundId = 0;
                    if (target.length() > 44) {
                        soundId = soundPool.load(target.getAbsolutePath(), 1);
                    } else {
                        Object resourceId = resourceIds.get(resourceNames.get(name));
                        if (resourceId instanceof Integer) {
                            soundId = soundPool.load(context, (Integer) resourceId, 1);
                        }
                    }
                    // load returns 0 on failure; such a name stays without an id and its
                    // requests are queued until they expire.
                    if (soundId != 0) {
                        VibratorHelper.soundIds.put(name, soundId);
                    }
                }
            }
            VibratorHelper.preloaded = true;
        } catch (Throwable ignored) {
            VibratorHelper.preloading = false;
        }
    }
}
