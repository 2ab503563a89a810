/*
 * Robolectric tests that start MainActivity and compare what it shows with the names file read
 * straight from the assets folder. DAY and MONTH come from the clock when the class loads, so the
 * expected values follow the real date. rowsOf, namesOf and bold are also used by WidgetTest. Each
 * test builds fresh activities, but preferences persist between starts within one test, which the
 * dialog tests depend on.
 */
package com.fennelin.nimepaevad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Calendar.MONTH is zero-based, so 1 is added to match the 1-to-12 month numbers of the data
     * rows.
     */
    static final int DAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    static final int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;

    /**
     * Rows have the form month|day|names. The third field is kept from each row whose first field
     * equals month. The trailing bar in the prefix stops month 1 from also matching rows of months
     * 10, 11 and 12. The path is relative, so the tests must run from the module directory.
     */
    static List<String> rowsOf(int month) throws Exception {
        List<String> rows = new ArrayList<>();
        for (String row : Files.readAllLines(Paths.get("src/main/assets/nimed_ee.txt"))) {
            if (row.startsWith(month + "|")) {
                // The bar is escaped because split takes a regular expression, in which a bare bar
                // means alternation.
                rows.add(row.split("\\|")[2]);
            }
        }
        return rows;
    }

    static String namesOf(int month, int day) throws Exception {
        // This relies on a month's rows being in day order with no gaps, so day 5 is index 4.
        return rowsOf(month).get(day - 1);
    }

    static int bold(CharSequence text) {
        // Counts StyleSpan spans over the whole text; the tests expect one bold span per name. The
        // cast fails with a ClassCastException if the view holds plain, unstyled text.
        return ((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length;
    }

    private static ActivityController<MainActivity> start() {
        // setup() runs create, start, resume and makes the activity visible, so views are laid out
        // as on a real launch.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    private static boolean shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String nextUrl(MainActivity activity) {
        // getNextStartedActivity removes the oldest recorded start, so successive calls see
        // successive URLs.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void startShowsTodaysNamesInBold() throws Exception {
        MainActivity activity = start().get();
        String names = namesOf(MONTH, DAY);
        // Capitalises the first letter of each name, at the start or after a comma and space, as
        // the today line shows them: "mari, maria" becomes "Mari, Maria".
        String expected = Pattern.compile("(^|, )(.)").matcher(names).replaceAll(m -> m.group(1) + m.group(2).toUpperCase());
        CharSequence today = text(activity.getWindow().getDecorView(), R.id.todayText);
        // monthsForPages is indexed with the 1-based month, so May is read from index 5.
        String month = activity.getResources().getStringArray(R.array.monthsForPages)[MONTH];
        assertEquals(activity.getString(R.string.todayIs) + DAY + ". " + month
                + activity.getString(R.string.andDayIs) + expected, today.toString());
        // One bold span per name is expected, so three names give three spans.
        assertEquals(names.split(", ").length, bold(today));
    }

    /** The month pages that the pager holds, by their titles. */
    private static Map<String, View> monthPages(MainActivity activity) {
        // A ViewPager keeps only pages near the current one as children, so this map holds just
        // those. Children without a monthTitle, such as the about page, are skipped.
        Map<String, View> pages = new HashMap<>();
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.monthTitle) != null) {
                pages.put(text(page, R.id.monthTitle).toString(), page);
            }
        }
        return pages;
    }

    /** This month's title and its neighbours', the pages that the pager holds. */
    private static Set<String> titlesAroundThisMonth() {
        Set<String> titles = new HashSet<>();
        // The range is clamped to 1 to 12. In January only January and February are held. In
        // December, the neighbour at index 12 is the about page, which monthPages skips.
        for (int month = Math.max(1, MONTH - 1); month <= Math.min(12, MONTH + 1); month++) {
            // Titles are shown in upper case.
            titles.add(MainActivity.monthNames[month].toUpperCase());
        }
        return titles;
    }

    @Test
    public void monthPagesListEveryDayAndKeepTheirMonthWhenRecreated() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // There are twelve month pages plus the about page at index 12, and the current item is
        // the zero-based month.
        assertEquals(13, pager.getAdapter().getCount());
        assertEquals(MONTH - 1, pager.getCurrentItem());
        Map<String, View> pages = monthPages(activity);
        assertEquals(titlesAroundThisMonth(), pages.keySet());

        View page = pages.get(MainActivity.monthNames[MONTH].toUpperCase());
        // The title colour resource is named after the English month in lower case, so May looks
        // up a colour named "may".
        String color = new DateFormatSymbols(Locale.ENGLISH).getMonths()[MONTH - 1].toLowerCase();
        assertEquals(activity.getColor(activity.getResources().getIdentifier(color, "color", activity.getPackageName())),
                ((TextView) page.findViewById(R.id.monthTitle)).getCurrentTextColor());
        ViewGroup days = page.findViewById(R.id.month_layout);
        // Each day adds two children to the month layout, so a 30-day month has 60, and day d's
        // row sits at index 2*(d-1).
        assertEquals(2 * rowsOf(MONTH).size(), days.getChildCount());
        View todayRow = days.getChildAt(2 * (DAY - 1));
        assertEquals(String.valueOf(DAY), text(todayRow, R.id.day_number).toString());
        TextView names = todayRow.findViewById(R.id.day_names);
        // Today's names are drawn in this opaque green, written as ARGB.
        assertEquals(0xFF35BC7A, names.getCurrentTextColor());
        assertEquals(namesOf(MONTH, DAY).split(", ").length, bold(names.getText()));

        // After recreation the pager must again hold this month and its neighbours, not the first
        // pages.
        controller.recreate();
        assertEquals(titlesAroundThisMonth(), monthPages(controller.get()).keySet());
    }

    @Test
    public void aboutPageNamesTheYearsAndOpensItsLinks() {
        MainActivity activity = start().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Idling the main looper lets the pager build the about page before it is looked up.
        pager.setCurrentItem(12);
        shadowOf(Looper.getMainLooper()).idle();
        TextView about = activity.findViewById(R.id.aboutText);
        // The year range runs from 2014 to the current year.
        assertEquals("Nimepäevad 2014 - " + Calendar.getInstance().get(Calendar.YEAR), about.getText().toString());
        ViewGroup page = (ViewGroup) about.getParent();
        String[] urls = {"http://developer.example/nimepaevad/",
                "https://play.google.com/store/search?q=exampledeveloper&c=apps", "https://nimed.developer.example/"};
        // The links are the about page's children 1 to 3, taken in order after child 0.
        for (int i = 0; i < urls.length; i++) {
            page.getChildAt(i + 1).performClick();
            assertEquals(urls[i], nextUrl(activity));
        }
    }

    private static ViewGroup searchByName(MainActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.searchTxt)).setText(name);
        return activity.findViewById(R.id.SearchResultsLayout);
    }

    @Test
    public void searchByNameListsMatchingDaysAndFindsEstonianLetters() {
        MainActivity activity = start().get();
        ViewGroup results = searchByName(activity, "Jüri");
        assertTrue(shown(activity, R.id.outcomeLayout));
        // "Jüri" matches two days, and the first row is 23 April.
        assertEquals(2, results.getChildCount());
        View row = results.getChildAt(0);
        assertEquals("23", text(row, R.id.day_number).toString());
        assertEquals("Aprill", text(row, R.id.month_name).toString());
        CharSequence names = text(row, R.id.day_names);
        assertEquals("jüri, jürgen, juri, georg", names.toString());
        // Only the searched name is bold, not the whole list.
        assertEquals(1, bold(names));

        // Lower-case input containing õ still matches, so matching ignores case and keeps the
        // Estonian letters.
        searchByName(activity, "tõnis");
        assertEquals("17", text(results.getChildAt(0), R.id.day_number).toString());

        // A single letter does not search, and the results are hidden.
        searchByName(activity, "j");
        assertTrue(!shown(activity, R.id.outcomeLayout));

        ((EditText) activity.findViewById(R.id.searchTxt)).getText().append("üri");
        // The handler is called directly with a null View, as an onClick would receive its view,
        // so it must not depend on that argument.
        activity.getDatesByName(null);
        assertTrue(shown(activity, R.id.outcomeLayout));
    }

    private static void chooseDate(MainActivity activity, int dayPosition, int monthPosition) {
        ((Spinner) activity.findViewById(R.id.spinner_day)).setSelection(dayPosition);
        ((Spinner) activity.findViewById(R.id.spinner_month)).setSelection(monthPosition);
        // Idling runs the spinners' selection listeners before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchByDateShowsTheDayOrHidesForAMissingDate() throws Exception {
        MainActivity activity = start().get();
        // Positions are zero-based, so 4 and 4 select 5 May.
        chooseDate(activity, 4, 4);
        assertTrue(shown(activity, R.id.outcomeLayout));
        View row = ((ViewGroup) activity.findViewById(R.id.SearchResultsLayout)).getChildAt(0);
        assertEquals("5", text(row, R.id.day_number).toString());
        assertEquals("Mai", text(row, R.id.month_name).toString());
        assertEquals(namesOf(5, 5).split(", ").length, bold(text(row, R.id.day_names)));

        // Day position 30 with month position 1 is 31 February, which has no row, so the results
        // are hidden.
        chooseDate(activity, 30, 1);
        assertTrue(!shown(activity, R.id.outcomeLayout));
    }

    @Test
    public void buttonsAndMenuSwitchThePanelsAndCollapseHidesResults() {
        MainActivity activity = start().get();
        activity.findViewById(R.id.by_date_btn).performClick();
        assertTrue(shown(activity, R.id.byDate) && !shown(activity, R.id.byName));
        activity.findViewById(R.id.by_name_btn).performClick();
        assertTrue(shown(activity, R.id.byName) && !shown(activity, R.id.byDate));
        shadowOf(activity).clickMenuItem(R.id.searchByDateMenu);
        assertTrue(shown(activity, R.id.byDate) && !shown(activity, R.id.byName));
        shadowOf(activity).clickMenuItem(R.id.searchByNameMenu);
        assertTrue(shown(activity, R.id.byName) && !shown(activity, R.id.byDate));

        searchByName(activity, "mari");
        assertTrue(shown(activity, R.id.outcomeLayout));
        activity.findViewById(R.id.collapse).performClick();
        assertTrue(!shown(activity, R.id.outcomeLayout));
    }

    @Test
    public void menuOpensMoreAppsAndExitFinishes() {
        MainActivity activity = start().get();
        shadowOf(activity).clickMenuItem(R.id.moreAps);
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", nextUrl(activity));

        // The exit item ends the process. A security manager that throws on checkExit turns that
        // into a catchable exception, and the empty checkPermission lets every other check pass.
        // It is removed in finally so later tests run normally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            shadowOf(activity).clickMenuItem(R.id.exit_menu);
            fail("exit did not end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // finish must be called before the exit call, because the exception stops the handler
        // there.
        assertTrue(activity.isFinishing());
    }

    private static DialogFragment dialog(MainActivity activity, String tag) {
        // Dialogs are found by the tags MainActivity shows them with.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void press(DialogFragment fragment, int button) {
        ((AlertDialog) fragment.getDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cookieNoticeShowsUntilAccepted() {
        // A second start still shows the notice, and only accepting it stops later starts from
        // showing it.
        DialogFragment notice = dialog(start().get(), "Cookie policy");
        assertNotNull(notice);
        assertNotNull(dialog(start().get(), "Cookie policy"));
        press(notice, DialogInterface.BUTTON_POSITIVE);
        assertNull(dialog(start().get(), "Cookie policy"));
    }

    @Test
    public void rateDialogAsksAfterSomeStartsAgainAfterLaterAndNotAfterRating() {
        // In round 0, four starts show nothing, the fifth asks, and later resets the count. Round
        // 1 repeats the same, and then rating sets done, so six more starts never ask.
        MainActivity activity = null;
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 4; i++) {
                assertNull(dialog(start().get(), "Rate this"));
            }
            activity = start().get();
            assertNotNull(dialog(activity, "Rate this"));
            if (round == 0) {
                press(dialog(activity, "Rate this"), DialogInterface.BUTTON_NEUTRAL);
            }
        }
        press(dialog(activity, "Rate this"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.fennelin.nimepaevad", nextUrl(activity));
        for (int i = 0; i < 6; i++) {
            assertNull(dialog(start().get(), "Rate this"));
        }
    }

    @Test
    public void bannerLoadsWhenOnlineAndStaysHiddenOffline() {
        ActivityController<MainActivity> controller = start();
        assertTrue(shown(controller.get(), R.id.myAdView));
        // The first activity is torn down before the network is removed, so the second start sees
        // no active network.
        controller.pause().stop().destroy();

        // With no active network, the banner must stay hidden on start.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller = start();
        assertTrue(!shown(controller.get(), R.id.myAdView));
        controller.pause().stop().destroy();
    }

    @Test
    public void rotationInflatesAgainAndTheNewViewsWork() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        TextView before = activity.findViewById(R.id.todayText);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The activity object stays the same, but it must inflate its layout again. todayText is
        // therefore a new view with the same text, and the searches and collapse must work on the
        // new views.
        controller.configurationChange(landscape);
        assertNotSame(before, activity.findViewById(R.id.todayText));
        assertEquals(before.getText().toString(), text(activity.getWindow().getDecorView(), R.id.todayText).toString());
        assertTrue(shown(activity, R.id.myAdView));
        assertEquals(13, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());

        searchByName(activity, "Jüri");
        assertTrue(shown(activity, R.id.outcomeLayout));
        activity.findViewById(R.id.by_date_btn).performClick();
        chooseDate(activity, 4, 4);
        assertEquals("5", text(((ViewGroup) activity.findViewById(R.id.SearchResultsLayout)).getChildAt(0), R.id.day_number).toString());
        activity.findViewById(R.id.collapse).performClick();
        assertTrue(!shown(activity, R.id.outcomeLayout));
    }
}
