// Stand-in for androidx.wear.watchface.complications.datasource.ComplicationDataSourceService: the service a watch face binds for complication data.
package androidx.wear.watchface.complications.datasource;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import androidx.wear.watchface.complications.data.ComplicationData;
import androidx.wear.watchface.complications.data.ComplicationType;

public abstract class ComplicationDataSourceService extends Service {
    /** The action a watch face binds complication data sources with. */
    public static final String ACTION_COMPLICATION_UPDATE_REQUEST =
            "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST";

    /** Receives the answer to one request. */
    public interface ComplicationRequestListener {
        void onComplicationData(ComplicationData complicationData);
    }

    public abstract void onComplicationRequest(ComplicationRequest request, ComplicationRequestListener listener);

    /** The data shown while the user picks a data source, or null for a type it does not supply. */
    public abstract ComplicationData getPreviewData(ComplicationType type);

    /** The binder a watch face gets: it hands requests and preview calls to this service. */
    public final class DataSourceBinder extends Binder {
        public void requestData(ComplicationRequest request, ComplicationRequestListener listener) {
            onComplicationRequest(request, listener);
        }

        public ComplicationData previewData(ComplicationType type) {
            return getPreviewData(type);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && ACTION_COMPLICATION_UPDATE_REQUEST.equals(intent.getAction())) {
            return new DataSourceBinder();
        }
        return null;
    }
}
