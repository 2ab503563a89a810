package com.fennelin.nimepaevad;

import java.util.ArrayList;

/**
 * One month of the names data: its number and its days in data row order.
 */
public class _month {
    public String Month;
    public ArrayList<_day> Days = new ArrayList<>();

    public void AddRow(String day, String[] names, String[] splittedNames) {
        Days.add(new _day(day, names));
    }
}
