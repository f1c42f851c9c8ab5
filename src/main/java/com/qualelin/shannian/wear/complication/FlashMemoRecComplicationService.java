/*
 * Provides a second quick-record complication that works like the general one, except that its
 * launches carry their own origin and it uses a fixed REC label. onComplicationRequest builds the
 * MainActivity launch intent with the auto-record flag. buildData, which getPreviewData also uses,
 * turns the requested type into complication data, and the preview gets no tap action.
 */
package com.qualelin.shannian.wear.complication;

import androidx.wear.watchface.complications.data.ComplicationData;
import androidx.wear.watchface.complications.data.ComplicationType;
import androidx.wear.watchface.complications.data.MonochromaticImage;
import androidx.wear.watchface.complications.data.ShortTextComplicationData;
import androidx.wear.watchface.complications.data.PlainComplicationText;
import androidx.wear.watchface.complications.data.SmallImage;
import androidx.wear.watchface.complications.data.SmallImageComplicationData;
import androidx.wear.watchface.complications.data.SmallImageType;
import androidx.wear.watchface.complications.data.MonochromaticImageComplicationData;

import androidx.wear.watchface.complications.datasource.SuspendingComplicationDataSourceService;
import androidx.wear.watchface.complications.datasource.ComplicationRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationText;

import com.qualelin.shannian.wear.MainActivity;
import com.qualelin.shannian.wear.R;

import kotlin.coroutines.Continuation;

public final class FlashMemoRecComplicationService extends SuspendingComplicationDataSourceService {
    public static final Companion Companion = new Companion(null);
    /**
     * REC appears only in the short-text form; the image forms show the resource string instead.
     */
    public static final String REC_SHORT_LABEL = "REC";
    /**
     * Used as a literal in onComplicationRequest. Keeping it apart from 41162 stops this
     * PendingIntent from replacing the other complication's, because only the request code tells
     * the two apart.
     */
    private static final int REQUEST_CODE_REC_COMPLICATION = 41171;

    @Override
    public ComplicationData getPreviewData(ComplicationType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return buildData(type, null);
    }

    @Override
    public Object onComplicationRequest(ComplicationRequest request, Continuation continuation) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("com.qualelin.shannian.wear.action.QUICK_RECORD");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("flashmemo_action", "com.qualelin.shannian.wear.action.QUICK_RECORD");
        intent.putExtra("flashmemo_auto_record", true);
        // This origin string is the only extra that differs from the general complication's
        // intent.
        intent.putExtra("flashmemo_origin", "watch_face_rec_complication");
        return buildData(request.getComplicationType(), PendingIntent.getActivity(this, 41171, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private final ComplicationData buildData(ComplicationType type, PendingIntent pendingIntent) {
        PlainComplicationText plainComplicationText = new PlainComplicationText(ComplicationText.plainText(getString(2131623998)));
        PlainComplicationText plainComplicationText2 = new PlainComplicationText(ComplicationText.plainText(REC_SHORT_LABEL));
        Icon createWithResource = Icon.createWithResource(this, R.drawable.ic_quick_record);
        Intrinsics.checkNotNullExpressionValue(createWithResource, "createWithResource(...)");
        int ordinal = type.ordinal();
        // Ordinal 3 (SHORT_TEXT) pairs REC with the resource string and a monochrome icon. Ordinals
        // 6 and 7 give a monochrome image or a small image. Any other type gets null.
        if (ordinal == 3) {
            return new ShortTextComplicationData.Builder(plainComplicationText2, plainComplicationText).setMonochromaticImage(new MonochromaticImage.Builder(createWithResource).build()).setTapAction(pendingIntent).build();
        }
        if (ordinal == 6) {
            return new MonochromaticImageComplicationData.Builder(new MonochromaticImage.Builder(createWithResource).build(), plainComplicationText).setTapAction(pendingIntent).build();
        }
        if (ordinal != 7) {
            return null;
        }
        return new SmallImageComplicationData.Builder(new SmallImage.Builder(createWithResource, SmallImageType.ICON).build(), plainComplicationText).setTapAction(pendingIntent).build();
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
