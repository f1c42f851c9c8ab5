/*
 * Passes every update for the given widget ids to NoteHelper.updateLatestNoteWidgets, which does
 * all the rendering. The provider keeps no state of its own.
 */
package com.qualelin.shannian;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.assist3.NoteHelper;

/**
 * 单条最新小组件
 */
public final class BraunLatestNoteWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        NoteHelper.updateLatestNoteWidgets(ctx, mgr, ids);
    }

}
