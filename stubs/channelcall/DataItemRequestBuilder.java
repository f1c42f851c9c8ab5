// Stands in for Play services' PutDataMapRequest under the name the phone bridge helper uses (build = asPutDataRequest).
package channelcall;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

import wearable.DataValues;

public final class DataItemRequestBuilder extends PutDataMapRequest {
    private DataItemRequestBuilder(String path) {
        super(path, new DataValues());
    }

    public static DataItemRequestBuilder create(String path) {
        return new DataItemRequestBuilder(path);
    }

    public PutDataRequest build() {
        return asPutDataRequest();
    }
}
