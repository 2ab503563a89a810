/*
 * Checks the home-screen widget under Robolectric. Creating a widget runs Widget.onUpdate, whose
 * views must show today's date and names. Starting MainActivity must refresh the widget, and a tap
 * must start MainActivity. Expected values come from MainActivityTest's date fields and its
 * reading of the names file.
 */
package com.fennelin.nimepaevad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void widgetShowsTodayUpdatesOnStartAndOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget makes the host call the provider's onUpdate for the new id.
        int id = host.createWidget(Widget.class, R.layout.widget);
        TextView date = host.getViewFor(id).findViewById(R.id.widgetDate);
        String month = app.getResources().getStringArray(R.array.monthsForPages)[MainActivityTest.MONTH];
        assertTrue(date.getText().toString(), date.getText().toString()
                .equalsIgnoreCase(String.format("%2d. %s", MainActivityTest.DAY, month)));
        CharSequence names = ((TextView) host.getViewFor(id).findViewById(R.id.widgetText)).getText();
        String expected = MainActivityTest.namesOf(MainActivityTest.MONTH, MainActivityTest.DAY);
        // The widget capitalises names, so they are lowered before comparing with the data row.
        assertEquals(expected, names.toString().toLowerCase());
        assertEquals(expected.split(", ").length, MainActivityTest.bold(names));

        // The date is blanked so the next check proves MainActivity's start rewrote the widget
        // rather than leaving old text.
        date.setText("");
        Robolectric.buildActivity(MainActivity.class).setup();
        date = host.getViewFor(id).findViewById(R.id.widgetDate);
        // After MainActivity's refresh, the case must match exactly.
        assertEquals(String.format("%2d. %s", MainActivityTest.DAY, month), date.getText().toString());

        // Starts recorded earlier are cleared, so the next started activity is the one from the
        // tap.
        shadowOf(app).clearNextStartedActivities();
        host.getViewFor(id).findViewById(R.id.widgetLayout).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
