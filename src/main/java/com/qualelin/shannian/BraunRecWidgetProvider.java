/*
 * Passes every update for the given widget ids to NoteHelper.updateRecWidgets, which does all the
 * rendering. The provider keeps no state.
 */
package com.qualelin.shannian;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.assist3.NoteHelper;

/**
 * 录音小组件
 */
public final class BraunRecWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        NoteHelper.updateRecWidgets(ctx, mgr, ids);
    }

}
