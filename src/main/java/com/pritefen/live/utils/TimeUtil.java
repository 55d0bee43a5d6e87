/*
 * Converts between durations, timestamps and display strings. Millisecond or second counts are
 * split into day, hour, minute and second parts, and "yyyy-MM-dd HH:mm:ss" text is parsed to epoch
 * milliseconds. Dates are shown with or without the month depending on whether they fall on the
 * current day. The methods keep no state; timeDifference chains formatToLong into getFormatTime.
 */
package com.pritefen.live.utils;

import android.annotation.SuppressLint;

import com.pritefen.live.common.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Seconds in one day, 86400, used as the divisor in convertSecToTimeDayString.
     */
    public static final long onDaySeconds = 60 * 60 * 24;

    /**
     * 取倒计时
     * @param timeMs
     * @return
     */
    public static String getFormatTime(long timeMs) {
        try {
            // Hours are not capped at 24: 3725000 ms gives 1 h, 2 min, 5 s and renders as
            // "01:02:05". 125000 ms renders as "02:05", because the hour part is dropped when it
            // is zero.
            long totalSeconds = timeMs / 1000;
            long seconds = totalSeconds % 60;
            long minutes = (totalSeconds % 3600) / 60;
            long hours = totalSeconds / 3600;
            ("00" + seconds).substring(("00" + seconds).length() - 2);
            ("00" + minutes).substring(("00" + minutes).length() - 2);
            ("00" + hours).substring(("00" + hours).length() - 2);
            String sec, min, hour;
            if (hours < 10) {
                hour = "0" + hours;
            } else {
                hour = String.valueOf(hours);
            }
            if (minutes < 10) {
                min = "0" + minutes;
            } else {
                min = String.valueOf(minutes);
            }
            if (seconds < 10) {
                sec = "0" + seconds;
            } else {
                sec = String.valueOf(seconds);
            }

            if (hours > 0) {
                return String.valueOf(hour + ":" + min + ":" + sec);
            } else {
                return String.valueOf(min + ":" + sec);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return "";
    }


    public static long formatToLong(String dateString) {
        // Parsing uses the device's default time zone; text that fails to parse is printed and
        // yields 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date startDatetime = null;
        try {
            startDatetime = format.parse(dateString);
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(startDatetime);
            long startTimes = endTime.getTimeInMillis();
            return startTimes;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static String timeDifference(String sendTime) {
        // Elapsed time since sendTime, formatted as hh:mm:ss or mm:ss.
        long timeLong = System.currentTimeMillis() - formatToLong(sendTime);
        return getFormatTime(timeLong);
    }

    /**
     * 根据不同时间段，显示不同时间格式
     *
     * @param time
     * @return
     */
    public static String getTimestampString(Date time) {
        String timeFormat = "M月d日 HH:mm";
        // Times from today show as "HH:mm"; any other day adds the month and day, without the
        // year.
        if (isToday(time)) {
            timeFormat = "HH:mm";
        }
        return new SimpleDateFormat(timeFormat, Locale.CHINESE).format(time);
    }


    /**
     * 判断提供的时间是否是今天
     *
     * @param time
     * @return
     */
    private static boolean isToday(Date time) {
        // Both dates are reduced to yyyy-MM-dd in the default time zone, so "today" means the same
        // calendar date rather than within 24 hours.
        String str = dataFormat(time);
        long ts = System.currentTimeMillis();
        Date date = new Date(ts);
        String today = dataFormat(date);
        if (today.equals(str)) {
            return true;
        }
        return false;
    }


    /**
     * 日期格式化
     *
     * @param date
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    private static String dataFormat(Date date) {
        String strDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date);
        return strDate;
    }

    /**
     * 换算时间转换*
     *
     * @param ms
     * @return
     */
    public static long[] convertSecToTimeStrings(long ms) {
        // Takes milliseconds despite its name: 90061000 ms gives day 1, hour 1, minute 1, second
        // 1. Each part subtracts the larger units already counted. The int product 86400000 fits
        // within int range.
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms / (60 * 60 * 1000) - day * 24);
        long minute = ((ms / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long second = (ms / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);

        return new long[]{day, hour, minute, second};
    }

    /**
     * 换算时间转换*
     *
     * @param second
     * @return
     */
    public static long[] convertSecToTimeString(long second) {
        // Hours are left uncapped, so 90061 seconds gives {25, 1, 1}.
        long hour = second / 3600;
        long leaveS = second % 3600;
        long minute = leaveS / 60;
        long s = leaveS % 60;
        return new long[]{hour, minute, s};
    }

    /**
     * 距离购买多久*
     *
     * @param second
     * @return
     */
    public static long[] convertSecToTimeDayString(long second) {
        // Whole days are split off first, so 90061 seconds gives {1, 1, 1, 1}.
        long result = second / onDaySeconds;
        second = second % onDaySeconds;
        long day = result;
        long hour = second / 3600;
        long leaveS = second % 3600;
        long minute = leaveS / 60;
        long s = leaveS % 60;
        return new long[]{day, hour, minute, s};
    }

    /**
     * 视频时长转换
     *
     * @param time
     * @return
     */
    public static String formatTimeVideo(String time) {
        try {
            // The input is a count of seconds as text: "125" gives "02:05" and "9" gives "00:09",
            // while minutes of 100 or more print without padding. Text that Long.valueOf rejects
            // is returned unchanged by the empty catch.
            Long longTime = Long.valueOf(time);
            if (longTime >= 60) {
                int min = (int) (longTime / 60);
                long sec = longTime % 60;
                String secStr = sec < 10 ? "0" + sec : String.valueOf(sec);
                if (min < 10) {
                    return "0" + min + ":" + secStr;
                } else {
                    return String.valueOf(min + ":" + secStr);
                }
            } else {
                if (longTime >= 10) {
                    return "00:" + longTime;
                } else {
                    return "00:0" + longTime;
                }
            }
        } catch (Exception e) {

        }
        return time;
    }
}
