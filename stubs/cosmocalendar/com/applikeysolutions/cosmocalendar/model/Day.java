// Stand-in for CosmoCalendar (com.applikeysolutions.cosmocalendar, not served by the registry): one
// calendar day, at midnight in the device's time zone.
package com.applikeysolutions.cosmocalendar.model;

import java.util.Calendar;

public class Day {

    private final Calendar calendar;

    public Day(Calendar calendar) {
        this.calendar = (Calendar) calendar.clone();
        this.calendar.set(Calendar.HOUR_OF_DAY, 0);
        this.calendar.set(Calendar.MINUTE, 0);
        this.calendar.set(Calendar.SECOND, 0);
        this.calendar.set(Calendar.MILLISECOND, 0);
    }

    /** A copy of the day's calendar. */
    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Day && ((Day) o).calendar.getTimeInMillis() == calendar.getTimeInMillis();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(calendar.getTimeInMillis());
    }
}
