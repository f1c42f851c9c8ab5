/*
 * Passes every update for the given widget ids to NoteHelper.updateNotebookWidgets, which does
 * all the rendering. The provider keeps no state.
 */
package com.qualelin.shannian;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.assist3.NoteHelper;

/**
 * 留声本小组件
 */
public final class BraunNotebookWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        NoteHelper.updateNotebookWidgets(ctx, mgr, ids);
    }

}
