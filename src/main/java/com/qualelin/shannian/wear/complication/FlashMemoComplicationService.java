/*
 * Provides the quick-record complication. Tapping it opens MainActivity with a quick-record action
 * and an auto-record flag, and tags the launch with this complication as its origin. The preview
 * and the live request both go through buildData, which picks a data shape from the ordinal of the
 * requested type; the preview passes no tap action.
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

public final class FlashMemoComplicationService extends SuspendingComplicationDataSourceService {
    public static final Companion Companion = new Companion(null);
    /**
     * Matches the literal request code used in onComplicationRequest. It differs from the REC
     * complication's code, so the two PendingIntents stay separate even though they share a
     * component and an action.
     */
    private static final int REQUEST_CODE_COMPLICATION = 41162;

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
        // The extras repeat the action and add the origin. PendingIntent matching ignores extras,
        // so FLAG_UPDATE_CURRENT below overwrites the extras of an earlier intent that has the
        // same request code.
        intent.putExtra("flashmemo_action", "com.qualelin.shannian.wear.action.QUICK_RECORD");
        intent.putExtra("flashmemo_auto_record", true);
        intent.putExtra("flashmemo_origin", "watch_complication");
        return buildData(request.getComplicationType(), PendingIntent.getActivity(this, 41162, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private final ComplicationData buildData(ComplicationType type, PendingIntent pendingIntent) {
        PlainComplicationText plainComplicationText = new PlainComplicationText(ComplicationText.plainText(getString(R.string.quick_record)));
        PlainComplicationText plainComplicationText2 = new PlainComplicationText(ComplicationText.plainText(getString(R.string.flashmemo_time_line_title)));
        Icon createWithResource = Icon.createWithResource(this, R.drawable.ic_quick_record);
        Intrinsics.checkNotNullExpressionValue(createWithResource, "createWithResource(...)");
        // Ordinal 3 (SHORT_TEXT) gives short text with both strings and a monochrome icon. Ordinals 6
        // and 7 give a monochrome image and a small image, each described by the quick_record
        // string. Every other type returns null.
        int ordinal = type.ordinal();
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
