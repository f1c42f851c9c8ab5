// Stand-in for the AIDL proxy of fcitx5-android's IVoiceInputCallback under the name app.voice.VoiceInputCallbackProxy: remote is the keyboard's binder; onError is a one-way call.
package app.voice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class VoiceInputCallbackProxy implements IInterface {
    public static final String DESCRIPTOR = "org.fcitx.fcitx5.android.common.ipc.IVoiceInputCallback";
    /** onError's transaction code: the keyboard's interface has it sixth (1 ready, 2 level, 3 partial, 4 segment, 5 end). */
    public static final int TRANSACTION_ON_ERROR = 6;

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** The keyboard's onError(int code, String message): the code goes first on the wire. */
    public void onError(String message, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(code);
            data.writeString(message);
            remote.transact(TRANSACTION_ON_ERROR, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
