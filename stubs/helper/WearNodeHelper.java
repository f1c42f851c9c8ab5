// Stands in for androidx.wear.remote.interactions.RemoteActivityHelper: made for a context; starts an activity on the connected phone over the Data Layer.
package helper;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.DataLayerBus;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class WearNodeHelper {
    public final Context context;

    public WearNodeHelper(Context context) {
        this.context = context;
    }

    /** Starts the intent on every connected node; fails when no node is connected, as RemoteActivityHelper does. */
    public Future<Void> startRemoteActivity(Intent intent) {
        return CompletableFuture.runAsync(() -> {
            try {
                List<Node> nodes = Tasks.await(Wearable.getNodeClient(context).getConnectedNodes());
                if (nodes.isEmpty()) throw new IllegalStateException("No devices connected");
                for (Node node : nodes) {
                    DataLayerBus.startRemoteActivity(DataLayerBus.endpointFor(context), node.getId(), intent);
                }
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
