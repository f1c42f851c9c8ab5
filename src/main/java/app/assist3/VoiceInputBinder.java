/*
 * Serves the IVoiceInputProvider binder interface for a voice input client. It decodes each
 * incoming transaction code from the parcel. The version and the audio spec are answered at once;
 * every other call becomes a task posted on the service's handler. Session start, callback
 * registration, audio chunks and the end, cancel and stop commands all go through that handler, so
 * the service's session work runs in the order the handler receives it. Audio chunks differ in one
 * way: their RMS level goes to the registered callback straight from the binder thread, before the
 * chunk itself is queued.
 */
package app.assist3;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.qualelin.shannian.VoiceInputProviderService;

import java.util.Arrays;

import app.tasks.TaskRunnable;
import arrays.AudioMonitor;
import ipc.VoiceInputCallbackProxy;
import math.AudioMath;

public final class VoiceInputBinder extends Binder implements IInterface {
    /**
     * Every transaction uses this service's handler, and the audio path also reads its callback
     * and sessionActive fields.
     */
    public final VoiceInputProviderService service;

    public VoiceInputBinder(VoiceInputProviderService service) {
        this.service = service;
        // Registering under the descriptor lets queryLocalInterface return this object to
        // in-process callers and gives enforceInterface a name to match.
        attachInterface(this, "org.fcitx.fcitx5.android.common.ipc.IVoiceInputProvider");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        VoiceInputCallbackProxy proxy;
        // Only codes in the user transaction range carry the interface token, so system codes such
        // as the descriptor query below skip the check; a mismatched token makes enforceInterface
        // throw.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("org.fcitx.fcitx5.android.common.ipc.IVoiceInputProvider");
        }
        // The descriptor query is answered with the interface name alone, with no exception
        // header.
        if (code == 1598968902) {
            reply.writeString("org.fcitx.fcitx5.android.common.ipc.IVoiceInputProvider");
            return true;
        }
        switch (code) {
            // Replies with a plain int 1 after the no-exception header.
            case 1:
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            // Reports the audio format this provider expects: 16 kHz, 16-bit, mono, with 600 ms of
            // silence. The leading 1 marks a non-null Bundle ahead of its contents, the layout a
            // reader of a nullable Parcelable expects.
            case 2:
                Bundle specBundle = new Bundle();
                specBundle.putInt("sampleRate", 16000);
                specBundle.putInt("bitsPerSample", 16);
                specBundle.putInt("channels", 1);
                specBundle.putLong("silenceMs", 600L);
                reply.writeNoException();
                reply.writeInt(1);
                specBundle.writeToParcel(reply, 1);
                return true;
            case 3:
                Bundle bundle = null;
                // A zero int means the caller sent a null Bundle; then nothing is started and the
                // call still returns true.
                if (data.readInt() != 0) {
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    bundle = creator.createFromParcel(data);
                }
                if (bundle == null) {
                    break;
                }
                bundle.setClassLoader(VoiceInputProviderService.class.getClassLoader());
                // Missing keys fall back to the same 16000 Hz and 600 ms that the spec above
                // reports, while language may be null.
                int sampleRate = bundle.getInt("sampleRate", 16000);
                long silenceMs = bundle.getLong("silenceMs", 600L);
                String language = bundle.getString("language");
                VoiceInputProviderService voiceInputProviderService = service;
                voiceInputProviderService.handler.post(new ConfigureVoiceTask(sampleRate, voiceInputProviderService, silenceMs, language));
                return true;
            case 4:
                IBinder binder = data.readStrongBinder();
                // A null binder gives a null proxy, which is still posted, so registering null
                // reaches the service by the same route as a real callback.
                if (binder == null) {
                    proxy = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("org.fcitx.fcitx5.android.common.ipc.IVoiceInputCallback");
                    // An in-process callback object is used directly; a remote one is wrapped by
                    // storing its binder in a new proxy.
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof VoiceInputCallbackProxy)) {
                        proxy = new VoiceInputCallbackProxy();
                        proxy.remote = binder;
                    } else {
                        proxy = (VoiceInputCallbackProxy) queryLocalInterface;
                    }
                }
                VoiceInputProviderService voiceInputProviderService2 = service;
                voiceInputProviderService2.handler.post(new TaskRunnable(voiceInputProviderService2, 21, proxy));
                return true;
            case 5:
                // The parcel order is array, offset, length, then a long that is read only to move
                // past it.
                byte[] audio = data.createByteArray();
                int offset = data.readInt();
                int length = data.readInt();
                data.readLong();
                // The chunk is dropped silently unless the array is present, offset is
                // non-negative, length is positive and offset + length fits inside the array.
                if (audio != null && length > 0 && offset >= 0) {
                    int end = offset + length;
                    if (end <= audio.length) {
                        Object obj = service.callback;
                        VoiceInputCallbackProxy voiceInputCallbackProxy = obj instanceof VoiceInputCallbackProxy ? (VoiceInputCallbackProxy) obj : null;
                        // The level is sent only while a callback is registered and the session is
                        // active; both values are read here on the binder thread, not on the
                        // handler.
                        if (voiceInputCallbackProxy != null && service.listening) {
                            try {
                                int level = 0;
                                // Example: the bytes 0x10,0x00,0xF0,0xFF give samples 16 and -16,
                                // so sumSquares is 512, 512 / 2 = 256 and the square root is 16.
                                // An odd trailing byte is skipped because the loop stops before
                                // end - 1.
                                if (length >= 2) {
                                    // RMS level of the 16-bit little-endian PCM chunk
                                    int sampleCount = length / 2;
                                    int last = end - 1;
                                    double sumSquares = 0.0d;
                                    for (int index = offset; index < last; index += 2) {
                                        // The high byte keeps its sign and the low byte is masked
                                        // to 0..255, so each pair decodes as a signed 16-bit
                                        // sample; even 32768 squared fits in an int.
                                        int sample = (audio[index + 1] << 8) | (audio[index] & 255);
                                        sumSquares += sample * sample;
                                    }
                                    level = AudioMath.coerceIn((int) Math.sqrt(sumSquares / sampleCount), 0, 32767);
                                }
                                Parcel levelData = Parcel.obtain();
                                try {
                                    levelData.writeInterfaceToken("org.fcitx.fcitx5.android.common.ipc.IVoiceInputCallback");
                                    levelData.writeInt(level);
                                    // Flag 1 is FLAG_ONEWAY, so the level update does not wait for
                                    // the client and needs no reply parcel.
                                    voiceInputCallbackProxy.remote.transact(2, levelData, null, 1);
                                } finally {
                                    // Recycling in finally returns the parcel to the pool even
                                    // when transact throws.
                                    levelData.recycle();
                                }
                            } catch (Throwable ignored) {
                                // level updates are best-effort
                            }
                        }
                        AudioMonitor.checkRangeEnd(end, audio.length);
                        // Only the offset..end slice is copied, so the posted task gets an array
                        // exactly as long as the chunk.
                        byte[] copyOfRange = Arrays.copyOfRange(audio, offset, end);
                        VoiceInputProviderService voiceInputProviderService3 = service;
                        voiceInputProviderService3.handler.post(new TaskRunnable(voiceInputProviderService3, 22, copyOfRange));
                    }
                }
                break;
            case 6:
                System.out.println("🎙️ [ShengwujiVoiceProvider] endStream");
                VoiceInputProviderService voiceInputProviderService4 = service;
                // endStream hands this binder to the task along with the service.
                voiceInputProviderService4.handler.post(new VoiceInputTask(voiceInputProviderService4, this));
                return true;
            case 7:
                System.out.println("🎙️ [ShengwujiVoiceProvider] cancelSession");
                VoiceInputProviderService voiceInputProviderService5 = service;
                // Cancel and stop post the same task type, with selector 1 for cancel and 0 for
                // stop.
                voiceInputProviderService5.handler.post(new VoiceInputTask(1, voiceInputProviderService5));
                return true;
            case 8:
                System.out.println("🎙️ [ShengwujiVoiceProvider] stopSession");
                VoiceInputProviderService voiceInputProviderService6 = service;
                voiceInputProviderService6.handler.post(new VoiceInputTask(0, voiceInputProviderService6));
                return true;
            default:
                // Unknown codes go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
        return true;
    }
}
