/*
 * Static helpers that read day, 1-based month and year from a Calendar, give zero-padded hour and
 * minute strings, build Calendars fixed to GMT+8, and format the current time with a pattern the
 * caller gives. Field reads follow the Calendar's zone, so Calendars from toCalendar report GMT+8
 * wall time.
 */
package com.cyrabex.near.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date related util
 */
public class DateUtil {

    public static int getDay(Calendar c) {
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(Calendar c) {
        // Calendar.MONTH counts from 0, so January reads 0 and is returned as 1.
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getYear(Calendar c) {
        return c.get(Calendar.YEAR);
    }

    public static Calendar toCalendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Setting the zone after setTime keeps the same instant and only changes how fields are
        // computed, e.g. 16:00 UTC reads as hour 0 of the next day.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return c;
    }


    /**
     * 获取当前日期,提供自定义的日期格式
     * @param formatString like "yyyy年MM月dd日 HH:mm"
     * @return string of current date
     */
    public static String formatCurrentTime(String formatString) {
        Date d = new Date();
        // This formatter uses the device default zone, not the GMT+8 that toCalendar applies.
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(d);
    }

    public static String getHourPadded(Calendar c) {
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // Pads single digits, so hour 7 gives "07" and hour 14 gives "14".
        String hourString = hour < 10 ?  "0" + hour : hour + "";
        return hourString;
    }

    public static String getMinutePadded(Calendar c) {
        int minute = c.get(Calendar.MINUTE);
        String minuteString = minute < 10 ?  "0" + minute : minute + "";
        return minuteString;
    }


}
