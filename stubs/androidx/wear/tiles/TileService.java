// Stand-in for androidx.wear.tiles.TileService: the tile provider service a tile host binds and asks for tiles and resources.
package androidx.wear.tiles;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public abstract class TileService extends Service {
    /** The action a tile host binds tile providers with. */
    public static final String ACTION_BIND_TILE_PROVIDER = "androidx.wear.tiles.action.BIND_TILE_PROVIDER";

    private static final List<Class<?>> UPDATE_REQUESTS = new ArrayList<>();

    /** The tile for a request, as a future that completes with a TileBuilders.Tile. */
    protected abstract Future onTileRequest(j_2 requestParams);

    /** The resources for a request, as a future that completes with the resources the tile names. */
    protected abstract Future onTileResourcesRequest(i_2 requestParams);

    /** The binder a host gets: it hands tile and resources requests to this service. */
    public final class TileProviderBinder extends Binder {
        public Future requestTile(j_2 requestParams) {
            return onTileRequest(requestParams);
        }

        public Future requestResources(i_2 requestParams) {
            return onTileResourcesRequest(requestParams);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && ACTION_BIND_TILE_PROVIDER.equals(intent.getAction())) {
            return new TileProviderBinder();
        }
        return null;
    }

    public static TileUpdateRequester getUpdater(Context context) {
        return new TileUpdateRequester(context);
    }

    /** Asks the tile host to fetch a provider's tile again; the host reads the pending requests. */
    public static final class TileUpdateRequester {
        private final Context context;

        TileUpdateRequester(Context context) {
            this.context = context;
        }

        public void requestUpdate(Class<? extends TileService> tileService) {
            synchronized (UPDATE_REQUESTS) {
                if (!UPDATE_REQUESTS.contains(tileService)) UPDATE_REQUESTS.add(tileService);
            }
        }
    }

    /** Taken by the tile host: the providers that asked for an update since the last call. */
    public static List<Class<?>> takeUpdateRequests() {
        synchronized (UPDATE_REQUESTS) {
            List<Class<?>> pending = new ArrayList<>(UPDATE_REQUESTS);
            UPDATE_REQUESTS.clear();
            return pending;
        }
    }
}
