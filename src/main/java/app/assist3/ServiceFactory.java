/*
 * Supplies a new plugin object on every get call, choosing the type by the mode fixed at
 * construction: mode 0 yields a LocationPlugin and every other mode an ImagePicker, both built on
 * the stored MainActivity.
 */
package app.assist3;

import com.qualelin.shannian.MainActivity;

import functions.Supplier;
import handles.ChannelHandle;

public final class ServiceFactory implements Supplier {
    public final int mode;
    public final MainActivity activity;

    public ServiceFactory(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                MainActivity activity = this.activity;
                ChannelHandle channelHandle = MainActivity.channelHandle;
                return new LocationPlugin(activity);
            default:
                MainActivity activity2 = this.activity;
                ChannelHandle channelHandle2 = MainActivity.channelHandle;
                return new ImagePicker(activity2);
        }
    }
}
