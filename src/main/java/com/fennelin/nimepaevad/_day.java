package com.fennelin.nimepaevad;

import android.text.TextUtils;

/**
 * One day of a month page: the day number and the names that have their name day on it.
 */
public class _day {
    public String Day;
    private final String[] names;

    public _day(String day, String[] names) {
        Day = day;
        this.names = names;
    }

    public String GetNamesHTML() {
        return MainActivity.htmlNames(TextUtils.join(", ", names));
    }
}
