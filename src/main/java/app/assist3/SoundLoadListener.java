/*
 * Plays the feedback sounds that were requested before their sample had finished loading. Under
 * the lock on VibratorHelper.soundIds, it records the sample as loaded and sweeps the pending
 * queue. It then plays the matching requests after releasing the lock, checking the disabled flag,
 * the generation and quiet mode again first.
 */
package app.assist3;

import android.content.Context;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import u0.VibratorHelper;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Context context;

    public SoundLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Context context = this.context;
        // A non-zero status means the load failed; the sample is not marked loaded and the pending
        // requests stay queued.
        if (status == 0) {
            ArrayList arrayList = new ArrayList();
            long currentTimeMillis = System.currentTimeMillis();
            synchronized (VibratorHelper.soundIds) {
                VibratorHelper.loadedSoundIds.add(sampleId);
                long generation = VibratorHelper.generation;
                boolean disabled = VibratorHelper.disabled;
                Iterator it = VibratorHelper.recentEvents.iterator();
                while (it.hasNext()) {
                    PendingSound pendingSound = (PendingSound) it.next();
                    // A request is discarded when playback is disabled, when the generation has
                    // moved on, or when it is more than 220 ms old; for example, one queued at
                    // 1000 and seen at 1221 is dropped.
                    if (disabled || pendingSound.generation != generation || currentTimeMillis - pendingSound.enqueuedMs > 220) {
                        it.remove();
                    } else {
                        Integer num = (Integer) VibratorHelper.soundIds.get(pendingSound.sound);
                        // Requests for other samples stay queued for their own load callback.
                        if (num != null && num.intValue() == sampleId) {
                            arrayList.add(pendingSound);
                            it.remove();
                        }
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                PendingSound pendingSound2 = (PendingSound) it2.next();
                // State can change once the lock is released, so each match is checked again
                // before it plays.
                if (!VibratorHelper.disabled && pendingSound2.generation == VibratorHelper.generation) {
                    VibratorHelper.INSTANCE.getClass();
                    if (!VibratorHelper.shouldMuteSound(context)) {
                        VibratorHelper.playLoaded(soundPool, sampleId, pendingSound2.pitchOffset, pendingSound2.volumeScale, pendingSound2.generation);
                    }
                }
            }
        }
    }
}
