/*
 * Provides the quick-record complication. Tapping it opens MainActivity with a quick-record action
 * and an auto-record flag, and tags the launch with this complication as its origin. The preview
 * and the live request both go through buildData, which picks a data shape from the ordinal of the
 * requested type; the preview passes no tap action.
 */
package com.qualelin.shannian.wear.complication;

import complicationdata.ComplicationData;
import complicationdata.ComplicationType;
import complicationdata.MonochromaticImageData;
import complicationdata.ShortTextComplicationData;
import complicationdata.PlainComplicationText;
import complicationdata.SmallImageData;
import complicationdata.LongTextComplicationData;

import complicationsource.ComplicationProviderService;
import complicationsource.ComplicationRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationText;

import com.qualelin.shannian.wear.MainActivity;
import com.qualelin.shannian.wear.R;

import kotlin.coroutines.Continuation;

public final class FlashMemoComplicationService extends ComplicationProviderService {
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
        return buildData(request.type, PendingIntent.getActivity(this, 41162, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private final ComplicationData buildData(ComplicationType type, PendingIntent pendingIntent) {
        PlainComplicationText plainComplicationText = new PlainComplicationText(ComplicationText.plainText(getString(R.string.quick_record)));
        PlainComplicationText plainComplicationText2 = new PlainComplicationText(ComplicationText.plainText(getString(R.string.flashmemo_time_line_title)));
        Icon createWithResource = Icon.createWithResource(this, R.drawable.ic_quick_record);
        Intrinsics.checkNotNullExpressionValue(createWithResource, "createWithResource(...)");
        // Ordinal 3 gives long text with both strings and a monochrome icon. Ordinals 6 and 7 give
        // short text with only the quick_record string, one with a monochrome image and one with a
        // small image. Every other type returns null.
        int ordinal = type.ordinal();
        if (ordinal == 3) {
            return new LongTextComplicationData(plainComplicationText2, null, new MonochromaticImageData(createWithResource), plainComplicationText, pendingIntent);
        }
        if (ordinal == 6) {
            return new ShortTextComplicationData(new MonochromaticImageData(createWithResource), plainComplicationText, pendingIntent);
        }
        if (ordinal != 7) {
            return null;
        }
        return new ShortTextComplicationData(new SmallImageData(createWithResource), plainComplicationText, pendingIntent);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
