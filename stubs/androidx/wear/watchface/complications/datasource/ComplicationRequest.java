// Stand-in for androidx.wear.watchface.complications.datasource.ComplicationRequest: what a watch face asks a data source for.
package androidx.wear.watchface.complications.datasource;

import androidx.wear.watchface.complications.data.ComplicationType;

public final class ComplicationRequest {
    private final int complicationInstanceId;
    private final ComplicationType complicationType;

    /**
     * Has no immediate-response flag, unlike the library's request, which offers
     * isImmediateResponseRequired.
     */
    public ComplicationRequest(int complicationInstanceId, ComplicationType complicationType) {
        this.complicationInstanceId = complicationInstanceId;
        this.complicationType = complicationType;
    }

    public int getComplicationInstanceId() {
        return complicationInstanceId;
    }

    public ComplicationType getComplicationType() {
        return complicationType;
    }
}
