/*
 * Passes every update for the given widget ids to NativeBridge.updateLatestNoteWidget, which does
 * all the rendering. The provider keeps no state of its own.
 */
package com.qualelin.shannian;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import core.NativeBridge;

/**
 * 单条最新小组件
 */
public final class BraunLatestNoteWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        NativeBridge.updateLatestNoteWidget(ctx, mgr, ids);
    }

}
