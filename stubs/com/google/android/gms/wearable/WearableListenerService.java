// Stands in for Play services' com.google.android.gms.wearable.WearableListenerService: receives Data Layer events for its app.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Created by the Data Layer (DataLayerBus) when an event for its app arrives, then kept; the callbacks run on the
 * listener's own background thread, one at a time, as in Play services.
 */
public abstract class WearableListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {}

    public void onDataChanged(DataEventBuffer dataEvents) {}

    public void onChannelOpened(ChannelClient.Channel channel) {}
}
