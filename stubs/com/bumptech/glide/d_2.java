// Short (minified) name that the app's code uses for two library pieces the minifier put under one
// name: Glide's AppGlideModule (the app's Glide module extends it), and the date helpers:
// s(date) tells whether the date falls on today, m(date) gives the start (midnight) of the date's
// day, both in the device's time zone.
package com.bumptech.glide;

import com.bumptech.glide.module.AppGlideModule;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public abstract class d_2 extends AppGlideModule {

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
