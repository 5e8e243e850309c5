package com.google.android.material.datepicker;

/**
 * Material's MaterialCalendar under its R8 name, as the year/day toggle reaches it: g is the
 * selector shown (1 the day grid, 2 the year list) and k shows another one.
 */
public final class n_2 {
    public final MaterialCalendar<?> calendar;
    public int g = 1;

    public n_2(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    public void k(int selector) {
        g = selector;
        calendar.setSelector(selector == 2 ? MaterialCalendar.CalendarSelector.YEAR : MaterialCalendar.CalendarSelector.DAY);
    }
}
