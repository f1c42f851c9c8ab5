/*
 * Asks the watch to refresh every complication this app provides by sending one update-all
 * broadcast per provider service. Each broadcast names the provider component and carries a
 * pending intent. Each send has its own try, so a failure is reported and the loop goes on to the
 * next provider.
 */
package com.qualelin.shannian.wear.complication;

import safeparcel.CoroutineUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ComplicationUpdateHelperKt {
    public static final void requestAllComplicationUpdates(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The component names, pending intents and broadcasts are all built from the application
        // context rather than from the caller's context.
        Context applicationContext = context.getApplicationContext();
        for (Class componentClass : (List<Class>) ArraysKt.asList(new Class[]{FlashMemoRecComplicationService.class, FlashMemoReminderComplicationService.class, FlashMemoCountComplicationService.class, FlashMemoComplicationService.class})) {
            try {
                Context context2 = applicationContext;
                Intrinsics.checkNotNull(context2);
                ComponentName componentName = new ComponentName(context2, (Class<?>) componentClass);
                Intent intent = new Intent("android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL");
                // Setting a package limits delivery to that package instead of every receiver.
                intent.setPackage("com.google.android.wearable.app");
                intent.putExtra("android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT", componentName);
                intent.putExtra("android.support.wearable.complications.EXTRA_PENDING_INTENT", PendingIntent.getActivity(context2, 0, new Intent(""), 67108864));
                context2.sendBroadcast(intent);
            } catch (Throwable th) {
                CoroutineUtilsKt.reportError(th);
            }
        }
    }
}
