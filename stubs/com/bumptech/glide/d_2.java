// Short (minified) name, in the package the minifier chose, for the date helpers the app's code
// uses: s(date) tells whether the date falls on today, m(date) gives the start (midnight) of the
// date's day, both in the device's time zone.
package com.bumptech.glide;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public final class d_2 {
    private d_2() {
    }

    public static boolean s(Date date) {
        return day(date).equals(LocalDate.now(ZoneId.systemDefault()));
    }

    public static Date m(Date date) {
        return Date.from(day(date).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static LocalDate day(Date date) {
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
