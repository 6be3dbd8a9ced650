package com.cyrabex.near.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Data Converter which converts time to
 * some niceification readable strings such as "yesterday" or "just now"
 */
public class DataConverter {

    /**
     * 将一个日期的字符串化为一个提示性的，易读的字符串，如“刚刚”
     * formatRelativeDate
     * @param std 日期的字符串格式
     * @param isDetail true为标准格式：“yyyy-MM-dd HH:mm:ss”，
     *                 false为日期格式“yyyy-MM-dd”
     * @param nowStd 当前时间的字符串，为空时使用系统当前时间
     * @return 提示性的，易读的字符串，如“一分钟前”
     */
    public static String formatRelativeDate(String std, boolean isDetail, String nowStd) {

        // Stays empty and is returned when either string fails to parse.
        String relDate = "";
        try {

            SimpleDateFormat format;
            // The same pattern parses both std and nowStd, so both must use it. The format is
            // built per call because SimpleDateFormat keeps mutable state.
            if (isDetail)
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            else
                format = new SimpleDateFormat("yyyy-MM-dd");

            //now
            Date nowDate;
            // A null or empty nowStd falls back to the system clock.
            if(TextUtils.isEmpty(nowStd)) {
                nowDate = new Date(System.currentTimeMillis());
            } else {
                nowDate = format.parse(nowStd);
            }

            //target
            Date targetDate = format.parse(std);


            Calendar currentCalendar = DateUtil.toCalendar(nowDate);
            Calendar targetCalendar = DateUtil.toCalendar(targetDate);
            // Day-of-year values repeat every year, so years and months are compared as well
            // before a result is trusted.
            int days = currentCalendar.get(Calendar.DAY_OF_YEAR) -
                    targetCalendar.get(Calendar.DAY_OF_YEAR);
            int years = DateUtil.getYear(currentCalendar) - DateUtil.getYear(targetCalendar);
            int months = DateUtil.getMonth(currentCalendar) - DateUtil.getMonth(targetCalendar);


            /**
             * decide if it's "0 分钟前" or "几小时前" or "今天" :
             * if days < 1 && years == 0 && months == 0
             */
            if(days < 1 && years == 0 && months == 0) {
                if(isDetail) {
                    //计算时间差
                    long millisec = nowDate.getTime() - targetDate.getTime();
                    // Example: 90061000 ms gives day 1, hours 25 - 24 = 1, minutes 1501 - 1440 -
                    // 60 = 1. Each unit keeps only the remainder left after the larger units.
                    long day = millisec / 86400000;
                    long hours = millisec / 3600000 - 24 * day;
                    long minutes = millisec / 60000 - 24 * day * 60 - 60 * hours;

                    // Under one hour the text counts minutes, and under one whole minute it reads
                    // "刚刚". Seconds are dropped, not rounded.
                    if(hours < 1) {
                        if(minutes == 0) {
                            relDate = "刚刚";
                        } else {
                            relDate = minutes + "分钟前";
                        }
                    } else {
                        relDate = hours + "小时前";
                    }

                } else {
                    // Date-only strings carry no time, so any same-day value reads "今天".
                    relDate = "今天";
                }

                return relDate;
            }

            /**
             * If the days are diff by one and years are the same
             * then just return yesterday
             */
            if (days == 1 && years == 0) {
                return "昨天";
            }

            // same year: month and day only
            if (years == 0) {
                // getMonth is already 1-based, so January prints as 1月.
                return DateUtil.getMonth(targetCalendar) + "月" + DateUtil.getDay(targetCalendar) + "日";
            } else {
                return DateUtil.getYear(targetCalendar) + "年" + DateUtil.getMonth(targetCalendar) + "月"
                        + DateUtil.getDay(targetCalendar) + "日";
            }


        } catch (ParseException e) {
            // A parse failure is only logged, and the caller gets "".
            e.printStackTrace();
        }
        return relDate;
    }


    /**
     * given a start and end index,
     * user is able to create a ClickableSpan within a Span
     * @param context mostly this, an activity or Fragment
     * @param target the target string
     * @param content the sub string which is contained in the target
     * @param len the length of the clickablespan (how many chars will be included)
     * @param data extra information passed through the span
     * @return SpannableString a String with ClickableSpan inside
     */
    public static SpannableString createClickableSpan(Context context,
                                                      String target, String content, int len, String data, int dataPosition) {
        SpannableString ss = new SpannableString(target);

        int start = 0;
        int end = 0;
        if(!TextUtils.isEmpty(content)) {
            MessageTextViewClickableSpan clickableSpan
                    = new MessageTextViewClickableSpan(context, len, data);
            clickableSpan.setTextColor(dataPosition);

            // If content does not occur in target, start and end stay 0 and the span covers an
            // empty range at index 0.
            if(target.contains(content)) {
                start = target.indexOf(content);
                end = start + content.length();
            }
            ss.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        }

        return ss;
    }

    /**
     * convert the string to SpannableString
     * @param target
     * @return
     */
    public static SpannableString toSpannable(String target) {

        return new SpannableString(target);
    }


    /**
     * Match indices come from input but are set on target, so input must have the same text and
     * offsets as target.
     */
    public static void setClickableSpans(SpannableString target,Context context,
                                         String input, String content, int len, String data, int dataPosition) {

        int start = 0;
        int end = 0;
        int offset = 0;

        // an empty content would never advance the offset
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // offset jumps to the end of each match, so matches never overlap. Searching "aaa" for
        // "aa" marks only 0 to 2. The loop exits through the break once no match is left.
        while(offset <= input.length()) {
            MessageTextViewClickableSpan clickableSpan
                    = new MessageTextViewClickableSpan(context, len, data);
            clickableSpan.setTextColor(dataPosition);

            String s = input.substring(offset, input.length());
            boolean isContains = s.contains(content);

            if(isContains) {
                start = s.indexOf(content) + offset;
                end = start + content.length();
                offset = end;
            } else {
                break;
            }

            target.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

    }

    /**
     * set a single clickableSpan with the SpannableString
     * @param target
     * @param context
     * @param start
     * @param end
     * @param len
     * @param data
     * @param dataPosition
     */
    public static void setClickableSpan(SpannableString target,Context context,
                                        int start, int end, int len, String data, int dataPosition) {

        // start and end must lie within target, or setSpan throws.
        MessageTextViewClickableSpan clickableSpan
                = new MessageTextViewClickableSpan(context, len, data);
        clickableSpan.setTextColor(dataPosition);
        target.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    }



}
