/*
 * Fills every widget id passed in with the date and names that MainActivity.loadStatic prepares in
 * its static widgetJSON, and makes a tap start MainActivity. One RemoteViews is built and sent to
 * all ids in a single update.
 */
package com.fennelin.nimepaevad;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Home-screen widget: today's date and today's names; a tap opens MainActivity.
 */
public class Widget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // This must run before widgetJSON is read below; optString then gives an empty string for
        // a missing key rather than failing.
        MainActivity.loadStatic(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        views.setTextViewText(R.id.widgetDate, MainActivity.widgetJSON.optString("date"));
        views.setTextViewText(R.id.widgetText, MainActivity.string2html(MainActivity.widgetJSON.optString("text")));
        Intent open = new Intent(context, MainActivity.class);
        // An explicit intent with request code 0; FLAG_IMMUTABLE keeps whoever fires the
        // PendingIntent from altering it.
        views.setOnClickPendingIntent(R.id.widgetLayout,
                PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
