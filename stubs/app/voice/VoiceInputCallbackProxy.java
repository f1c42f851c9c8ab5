// Stand-in for the AIDL proxy of fcitx5-android's IVoiceInputCallback under the name app.voice.VoiceInputCallbackProxy: remote is the keyboard's binder; onError is a one-way call.
package app.voice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class VoiceInputCallbackProxy implements IInterface {
    public static final String DESCRIPTOR = "org.fcitx.fcitx5.android.common.ipc.IVoiceInputCallback";
    /** onError's transaction code: the one the callback's other calls (1 ready, 2 level, 4 segment, 5 end) leave. */
    public static final int TRANSACTION_ON_ERROR = 3;

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void onError(String message, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(message);
            data.writeInt(code);
            remote.transact(TRANSACTION_ON_ERROR, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
