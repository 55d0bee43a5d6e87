/*
 * Converts between date strings, Unix timestamps and countdown text for display. Most methods
 * build a new SimpleDateFormat on each call, parse or format with it in the default time zone, and
 * return text; on failure they print the trace and return null, 0, "" or a fixed "00:00:00"-style
 * string, depending on the method. Inputs in seconds are multiplied by 1000 before becoming a
 * Date, while inputs in milliseconds are passed straight through. Countdown helpers split a
 * duration into day, hour, minute and second parts and pad each with formt. remainTime(Material)
 * and remainTimesCount write a decremented counter back onto the entity passed in, so each call
 * moves that countdown on by one second.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialListEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    /**
     * Millisecond constants. DAYS and DAY, HOURS and HOUR, MIN and MINS, and SECOND and SECONDS
     * hold equal values, and the duration formatters below draw on one set or the other. A day is
     * 86,400,000 ms, which still fits in an int.
     */
    private static int DAYS = 1000 * 60 * 60 * 24;//毫秒单位天数
    private static int HOURS = 1000 * 60 * 60;//毫秒单位小时
    private static int DAY = 1000 * 60 * 60 * 24;//毫秒单位天数
    private static int HOUR = 1000 * 60 * 60;//毫秒单位小时
    private static int MIN = 1000 * 60;//分钟
    private static int MINS = 1000 * 60;//分钟
    private static int SECOND = 1000;//秒
    private static int SECONDS = 1000;//秒
    /**
     * SPILT and SPILTS are both ":" and join the fields of the formatted durations.
     */
    private static String SPILT = ":";//分隔符
    private static String SPILTS = ":";//分隔符


    /**
     * Formats the current moment with a 24-hour clock in the device's default locale.
     */
    public static String getTodayDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * Parses a string with Chinese unit labels and keeps the first ten digits of its millisecond
     * value. For any 13-digit millisecond count this equals epoch seconds. On a parse failure it
     * returns null.
     */
    public String data(String time) {
        //转换为时间
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA);
        String times;
        try {
            Date date = sdr.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            // For example, 1700000000123 ms becomes "1700000000", the same as dividing by 1000.
            times = stf.substring(0, 10);
            return times;
        }

        catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
    /**
     * Treats the input as a "yyyy-MM-dd" date and returns the epoch seconds of that day's last
     * second. On failure it returns 0.
     */
    public static long getStartTimeStampForDiscount(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        long l = 0 ;
        try {
            // The suffix supplies the hour, minute and second fields so that the date-only input
            // matches the six-field pattern.
            Date date = sdr.parse(time+"-23-59-59");
            l = date.getTime();
            String stf = String.valueOf(l);
            String times = stf.substring(0, 10);
        }

        catch (Exception e) {
            e.printStackTrace();
        }
        // Dividing by 1000 gives seconds. getEndTimeStamp parses the same instant but returns
        // milliseconds.
        return l/1000;

    }

    /**
     * Parses "yyyy-MM-dd" as midnight at the start of that day in the default time zone. It
     * returns milliseconds, or 0 on failure.
     */
    public static long getStartTimeStamp(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long l = 0 ;
        try {
            Date date = sdr.parse(time);
            l = date.getTime();
            String stf = String.valueOf(l);
            String times = stf.substring(0, 10);
        }

        catch (Exception e) {
            e.printStackTrace();
        }
        return l;

    }
    /**
     * Returns milliseconds for 23:59:59.000 of the given day, or 0 on failure. Used with
     * getStartTimeStamp, the pair brackets a whole day.
     */
    public static long getEndTimeStamp(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        long l = 0 ;
        try {
            Date date = sdr.parse(time+"-23-59-59");
            l = date.getTime();
            String stf = String.valueOf(l);
            String times = stf.substring(0, 10);
        }

        catch (Exception e) {
            e.printStackTrace();
        }
        return l;

    }
    /**
     * Month and day with Chinese labels, for the current moment.
     */
    public static String getTodayDateTimes() {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return format.format(new Date());
    }
    /**
     * Dash-separated form matching the pattern that dataOne parses.
     */
    public static String getCurrentTime_Today() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return format.format(new Date());
    }
    /**
     * Uses the same ten-digit epoch-seconds conversion as data, for the dash-separated six-field
     * pattern. On failure it returns null.
     */
    public static String dataOne(String time) {
        //转换为时间
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        String times;
        try {
            Date date = sdr.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
            return times;
        }

        catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
    /**
     * Same ten-digit conversion, with the pattern supplied by the caller. A pattern that doesn't
     * fit the input lands in the catch and returns null.
     */
    public static String getTimestamp(String time, String dataFormat) {
        //转换为时间
        SimpleDateFormat sdr = new SimpleDateFormat(dataFormat, Locale.CHINA);
        String times;
        try {
            Date date = sdr.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
            return times;
        }

        catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
    /**
     * The input is epoch seconds as a decimal string, and it is parsed twice. Integer.parseInt
     * throws an uncaught NumberFormatException for values outside the int range or for non-numeric
     * text. Because of 1000L the multiplication is done in long, so "60" becomes Date(60000).
     */
    public static String times(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        long timestamp = Long.valueOf(time);
        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));
        return times;

    }

    /**
     * Same seconds-to-text conversion as times(String), with a dashed date and a 24-hour time.
     */
    public static String timedate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timestamp = Long.valueOf(time);

        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));

        return times;

    }
    /**
     * Same conversion as times(String). The pattern puts two spaces between the date and the time.
     */
    public static String timet(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        long timestamp = Long.valueOf(time);

        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));

        return times;

    }
    /**
     * Same conversion as times(String), in slash form with a comma before the time.
     */
    public static String timeslash(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy/MM/dd,HH:mm");
        long timestamp = Long.valueOf(time);

        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }
    /**
     * Uses the long value directly, so seconds beyond the int range are accepted here.
     */
    public static String timeslashData(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy/MM/dd");
        long timestamp = Long.valueOf(time);

        String times = sdr.format(new Date(timestamp * 1000L));

        return times;
    }
    /**
     * The input is already milliseconds, so it is not multiplied.
     */
    public static String timeslashData1(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy/MM/dd");
        long timestamp = Long.valueOf(time);



        String times = sdr.format(new Date(timestamp));

        return times;
    }
    /**
     * Keeps only the hour and minute of an epoch-seconds value.
     */
    public static String timeMinute(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm");
        long timestamp = Long.valueOf(time);

        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));

        return times;
    }
    /**
     * Compact date with no separators, followed by hour and minute.
     */
    public static String tim(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyyMMdd HH:mm");
        long timestamp = Long.valueOf(time);

        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));

        return times;
    }

    /**
     * The input is milliseconds, unlike most neighbours, which take seconds.
     */
    public static String tims(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日 HH:mm");
        long timestamp = Long.valueOf(time);

        long l = Long.valueOf(time);
        String times = sdr.format(new Date(l));

        return times;
    }
    public static String time(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long timestamp = Long.valueOf(time);

        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));

        return times;
    }

    /**
     * 毫秒数转换时间，格式为“MM月dd日  周X  HH:mm”
     * @param time 毫秒时间戳
     * @return
     */
    public static String times(long time) {
        // '#' is not a pattern letter, so it passes through formatting unchanged and is then
        // replaced with the weekday name from getWeek.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日  #  HH:mm");
        String times = sdr.format(new Date(time));
        times = times.replaceAll("#",getWeek(time));
        return times;

    }
    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to short Chinese weekday
     * names.
     */
    private static String getWeek(long time){
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(time));
        int weekDay = c.get(Calendar.DAY_OF_WEEK);

        return weekDay == 1 ? "周日"
                : weekDay == 2 ? "周一" : weekDay == 3 ? "周二"
                : weekDay == 4 ? "周三" : weekDay == 5 ? "周四"
                : weekDay == 6 ? "周五" : weekDay == 7 ? "周六" : null;
    }

    /**
     * Parses the seconds as long, so the full long range is accepted.
     */
    public static String timesOne(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timestamp = Long.valueOf(time);

        long i = Long.valueOf(time);
        String times = sdr.format(new Date(i * 1000L));

        return times;
    }
    /**
     * Seconds as long, formatted as date only.
     */
    public static String timessOne(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long timestamp = Long.valueOf(time);

        long i = Long.valueOf(time);
        String times = sdr.format(new Date(i * 1000L));

        return times;
    }
    /**
     * Date only, with the int-range limit that times(String) has.
     */
    public static String timesTwo(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long timestamp = Long.valueOf(time);

        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));

        return times;
    }
    /**
     * Formats epoch seconds, then splits on any of the six unit characters. String.split drops the
     * trailing empty string after 秒, so the result is six numeric strings: year, month, day, hour,
     * minute and second.
     */
    public static String[] timestamp(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        long timestamp = Long.valueOf(time);

        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));

        String[] split = times.split("[年月日时分秒]");
        return split;
    }

    /**
     * The input is milliseconds and the pattern comes from the caller. A non-numeric time or an
     * invalid pattern throws, and getDateAndWeek catches that.
     */
    public static String getDateTimeByMillisecond(String time, String str) {

        Date date = new Date(Long.valueOf(time));
        SimpleDateFormat format = new SimpleDateFormat(str);
        String fm = format.format(date);
        return fm;


    }
    /**
     * The same split as timestamp, on text that is already formatted. It needs an instance.
     */
    public String[] division(String time){
        //截取时间
        String[] split = time.split("[年月日时分秒]");
        return split;
    }

    /**
     * Formats the seconds and parses the text back to get a Date for Calendar. The round trip
     * loses only milliseconds, so the weekday is unchanged. The result is null only if that parse
     * fails and mydate stays 0.
     */
    public static String changeweek(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        long timestamp = Long.valueOf(time);

        int i = Integer.parseInt(time);
        String format = sdr.format(new Date(i * 1000L));
        String weeks = null;
        int mydate = 0;
        try {
            Date date = sdr.parse(format);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            mydate = cal.get(Calendar.DAY_OF_WEEK);

        } catch (Exception e) {
            e.printStackTrace();
        }
        weeks = mydate == 1 ? "星期日"
                : mydate == 2 ? "星期一" : mydate == 3 ? "星期二"
                : mydate == 4 ? "星期三" : mydate == 5 ? "星期四"
                : mydate == 6 ? "星期五" : mydate == 7 ? "星期六" : null;
        return weeks;
    }
    /** 获取日期和时间 和周*/
    public static String getDateAndWeek(String timestamp,String dateFormat){
        try{
            return getDateTimeByMillisecond(timestamp,dateFormat).replaceAll(" "," "+changeweekOne(timestamp)+" ");
        }catch (Exception ex){
            return "";
        }
    }
    /**
     * Millisecond counterpart of changeweek that returns the short 周 names.
     */
    public static String changeweekOne(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        long timestamp = Long.valueOf(time);

        long i = Long.valueOf(time);
        String format = sdr.format(new Date(i));
        String weeks = null;
        int mydate = 0;
        try {
            Date date = sdr.parse(format);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            mydate = cal.get(Calendar.DAY_OF_WEEK);

        } catch (Exception e) {
            e.printStackTrace();
        }
        weeks = mydate == 1 ? "周日"
                : mydate == 2 ? "周一" : mydate == 3 ? "周二"
                : mydate == 4 ? "周三" : mydate == 5 ? "周四"
                : mydate == 6 ? "周五" : mydate == 7 ? "周六" : null;
        return weeks;
    }



    public static String getCurrentTime(){
        SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date nowTime = new Date();
        return formatter.format(nowTime);
    }

    public static String getCurrentTimes(){
        SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowTime = new Date();
        return formatter.format(nowTime);
    }

    /**
     * Prints the date to standard output, then truncates milliseconds to whole epoch seconds.
     */
    public static long getCurrentTimesLong(){
        Date date = new Date();
        System.out.println(date.toString());//toString()转换为字符串类型。toString()在object类中定义。

        long time1=date.getTime()/1000;//Date类型转换成长整型
        return time1;
    }

    /**
     * Parses a string with Chinese unit labels. When the parse fails, mydate stays 0 and the
     * result is null.
     */
    public String week(String time){
        //转换为星期几
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String weeks=null;
        int mydate=0;
        try{
            Date date = sdr.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            mydate = cal.get(Calendar.DAY_OF_WEEK);

        }catch(Exception e){
            e.printStackTrace();
        }
        weeks  =mydate==1?"星期日"
                :mydate==2?"星期一":mydate==3?"星期二"
                :mydate==4?"星期三":mydate==5?"星期四"
                :mydate==6?"星期五":mydate==7?"星期六":null;
        return weeks;
    }
    /**
     * Same as week, for the dash-separated six-field pattern.
     */
    public String weekOne(String time){
        //转换为星期几
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String weeks=null;
        int mydate=0;
        try{
            Date date = sdr.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            mydate = cal.get(Calendar.DAY_OF_WEEK);

        }catch(Exception e){
            e.printStackTrace();
        }
        weeks  =mydate==1?"星期日"
                :mydate==2?"星期一":mydate==3?"星期二"
                :mydate==4?"星期三":mydate==5?"星期四"
                :mydate==6?"星期五":mydate==7?"星期六":null;
        return weeks;
    }


    /**
     * 计算时间
     * @param target 与当前时间相差大于2天返回当前完整时间、相差2天显示明天、相差不足一天显示今天，其余返回空
     * @return
     */
    public static String conferenceData(String target){
        SimpleDateFormat formatter;
        Date date;
        formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        date = new Date(System.currentTimeMillis());
        String curDate = formatter.format(date);
        try {
            Date d1 = formatter.parse(target);
            // diff is target minus now, so it is positive for future targets. days truncates toward
            // zero, so a target up to a day on either side gives days == 0. With 30 hours'
            // difference, days is 1 and no branch matches, so "" is returned.
            long diff = d1.getTime() - date.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
            long minutes = (diff - (days*24)*(1000 * 60 * 60)-(hours*60)*(1000* 60 ))/(1000* 60);
            long second = (diff - ((days*24)*(1000 * 60 * 60)+(hours*60)*(1000* 60)))/1000;
            second -= minutes*60;
            Logger.e("Date",days + "天" + hours + "小时" + minutes + "分" + second + "秒");
            if(days > 2){
                return curDate;
            }else if(days > 1){
                return "明天　" + hours + ":" + minutes;
            }else if(days == 0){
                return "今天　" + hours + ":" + minutes;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 统计日期，若为当前月份显示“本月”
     * @param date
     * @return
     */
    public static List<String> billDate(String date){
        // If date equals the current "yyyy-MM", the list holds only "本月". Otherwise the list holds
        // the year and the month, split at the first "-". Input without a "-" makes substring(0,
        // -1) throw.
        List<String> newDate = new ArrayList<>();
        SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        if(TextUtils.equals(new SimpleDateFormat("yyyy-MM").format(new Date()),date)){
            newDate.add("本月");
        }else{
            newDate.add(date.substring(0,date.indexOf("-")));
            newDate.add(date.substring(date.indexOf("-")+1));
        }
        return newDate;
    }


    /**
     * Splits seconds into [days, hours, minutes, seconds]. For example, 90061 gives [1, 1, 1, 1].
     */
    public static long[] getDisTime(long second) {
        long day = second / (24 * 60 * 60);//天
        long hours = (second - day * 24 * 60 * 60) / (60 * 60);
        long minutes = ((second - day * 24 * 60 * 60) - hours * 60 * 60) / 60;
        long secon = ((second - day * 24 * 60 * 60) - hours * 60 * 60) - minutes * 60;
        return new long[]{day, hours, minutes, secon};
    }
    /**
     * 计算秒数对应的时间差，始终返回空字符串
     * @return
     */
    public static String getCountDownTime(long second) {
        long[] times = getDisTime(second);
        return "";
    }
    /**
     * Converts seconds to total minutes and seconds with no hour rollover: "125" gives "02:05" and
     * "3700" gives "61:40". Zero, negative or non-numeric input gives "00:00".
     */
    public static String countdownTime(String time) {
        try{
            long second = Long.valueOf(time);
            long minutes = second / 60;
            long s = second % 60;
            if (minutes <= 0 && s <=0){
                return "00:00";
            }
            return formt(minutes)+ ":" +formt(s);
        }catch (Exception ex){
            return "00:00";
        }
    }
    /**
     * Decrements material.countdown.num and writes it back before formatting, so each call uses up
     * one second. Days are folded into hours: a remaining 90061 gives "25:01:01". A null material,
     * an exception or a non-positive count gives "00:00:00".
     */
    public static String remainTime(RespMaterialListEntity.Material material) {
        if (material == null) {
            return "00:00:00";
        }
        long l = 0L;
        try {
            material.countdown.num -= 1;
            l = material.countdown.num;
            long day = l / (24 * 60 * 60);//天
            long hour = (l / (60 * 60) - day * 24);
            long min = ((l / (60)) - day * 24 * 60 - hour * 60);
            long s = (l - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            if (l > 0 || hour > 0 || min > 0 || s > 0) {
                if (day > 0) {
                    return formt(hour + (day * 24)) + ":" + formt(min) + ":" + formt(s);
                } else {
                    return formt(hour) + ":" + formt(min) + ":" + formt(s);
                }
            } else {
                return "00:00:00";
            }
        } catch (Exception e) {
            return "00:00:00";
        }
    }
    //时间差
    public static String remainTime(String minDate,String maxDate){
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time="00:00:00";
        try{
            Date dmax = simpleDateFormat.parse(maxDate);
            Date dmin = simpleDateFormat.parse(minDate);
            long l = dmax.getTime() - dmin.getTime();
            long day = l / (24 * 60 * 60 * 1000);//天
            long hour = (l / (60 * 60 * 1000) - day * 24);
            long min2 = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min2 * 60);

            if (l > 0 || hour > 0 || min2 > 0 || s > 0) {
                if (day > 0) {
                    time = day + "天 :" + formt(hour) + ":" + formt(min2) + ":" + formt(s);
                } else {
                   time = formt(hour) + ":" + formt(min2) + ":" + formt(s);
                }
            } else {
              return "00:00:00";
            }
        }catch (Exception e){
            return "00:00:00";
        }
        return time;
    }

    //时间差
    public static String remainTimesCount(ShoppingCartOrderEntity.Merchtype merchtype){
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("HH:mm:ss");
        try{
            long l = Long.valueOf(merchtype.promotion_info.count_down) - 1;
            merchtype.promotion_info.count_down = String.valueOf(l);
            long day = l / (24 * 60 * 60);//天
            long hour = (l / (60 * 60) - day * 24);
            long min2 = ((l / (60)) - day * 24 * 60 - hour * 60);
            long s = (l  - day * 24 * 60 * 60 - hour * 60 * 60 - min2 * 60);

            if (l > 0 || hour > 0 || min2 > 0 || s > 0) {
                if (day > 0) {
                    // This day prefix has no colon, unlike remainTime(String, String).
                    return day + "天 " + formt(hour) + ":" + formt(min2) + ":" + formt(s);
                } else {
                    return formt(hour) + ":" + formt(min2) + ":" + formt(s);
                }
            } else {
                return "00:00:00";
            }
        }catch (Exception e){
            return "00:00:00";
        }
    }
    //直播时间轴
    public static long remainTimesLiveTimeline(String rotatory_time){
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        long l = 0;
        try {
            l = simpleDateFormat.parse(rotatory_time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    //时间差
    public static String remainTimes(String minDate,String maxDate){
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("HH:mm:ss");
        try{
            Long dmax = Long.valueOf(maxDate);
            Long dmin = Long.valueOf(minDate);
            long l = dmax - dmin;
            long day = l / (24 * 60 * 60);//天
            long hour = (l / (60 * 60) - day * 24);
            long min2 = ((l / (60)) - day * 24 * 60 - hour * 60);
            long s = (l  - day * 24 * 60 * 60 - hour * 60 * 60 - min2 * 60);

            if (l > 0 || hour > 0 || min2 > 0 || s > 0) {
                if (day > 0) {
                    return day + "天 " + formt(hour) + ":" + formt(min2) + ":" + formt(s);
                } else {
                    return formt(hour) + ":" + formt(min2) + ":" + formt(s);
                }
            } else {
                return "00:00:00";
            }
        }catch (Exception e){
            return "00:00:00";
        }
    }
    /**
     * min:yyyy-MM-dd HH:mm:ss 格式的目标时间
     * */
    public static String remaindTime(String min) {
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time="00:00:00";
        try{
            Date d1 = simpleDateFormat.parse(min);
            Date now = new Date();
            long l = d1.getTime() - now.getTime();
            long day = l / (24 * 60 * 60 * 1000);//天
            long hour = (l / (60 * 60 * 1000) - day * 24);
            long min2 = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min2 * 60);

            if (l > 0 || hour > 0 || min2 > 0 || s > 0) {
                if (day > 0) {
                    time = day + "天 :" + formt(hour) + ":" + formt(min2) + ":" + formt(s);
                } else {
                    time = formt(hour) + ":" + formt(min2) + ":" + formt(s);
                }
            } else {
                return "00:00:00";
            }
        }catch (Exception e){
            return "00:00:00";
        }
        return time;
    }

    /**
     * 毫秒
     * */
    public static String remainTime(String time){
        try {
            long l = Long.valueOf(time);
            long day = l / (24 * 60 * 60 * 1000);//天
            long hour = (l / (60 * 60 * 1000) - day * 24);
            long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            return formt(day) + "天 " + formt(hour) + ":" + formt(min) + ":" + formt(s);
        }catch (Exception ex){
            return "0天 0:00:00";
        }
    }

    /**
     * The argument is total hours. 50 gives "2天 ", and anything under 24 gives "".
     */
    public static String formtDay(long time) {
        if (time >= 24) {
            return String.valueOf(time/24) + "天 ";
        }
        return "";
    }

    /**
     * The argument is total hours. From 24 up it returns the hours within the day, unpadded (50
     * gives "2"). Below 10 it returns the value with a leading zero (7 gives "07").
     */
    public static String formtHour(long time) {
        if (time >= 24) {
            return String.valueOf(time%24);
        } else if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }

    /**
     * Single digits get a leading zero (5 gives "05"). Larger values are returned as they are (123
     * gives "123").
     */
    public static String formt(long time) {
        if (time >= 10) {
            return String.valueOf(time);
        } else {
            return "0" + time;
        }
    }

    /**
     * 取年月日
     * @param time
     * @return
     */
    public static String longFormatDate(String time){
        // The input is epoch seconds, and Long.valueOf keeps the multiplication in long.
        Date date = new Date(Long.valueOf(time) * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }
    public static String longFormatDates(String time){
        Date date = new Date(Long.valueOf(time) * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
    public static String longFormatDateHH(String time){
        Date date = new Date(Long.valueOf(time) * 1000);
        // The "00" is literal text, so the minutes are dropped: 10:45 gives "10:00".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00");
        return sdf.format(date);
    }
    /**
     * Milliseconds to H:MM:SS with unbounded hours. 90061000 gives "25:01:01".
     */
    public static String formatData(Long time) {
        //时
        long hour = (time) / HOUR;
        //分
        long minute = (time % HOUR) / MIN;
        //秒
        long second = (time % MIN) / SECOND;
        return formt(hour) + SPILT + formt(minute) + SPILT + formt(second);
    }
    public static String formatDataDay(Long time) {
        //时
        long hour = time / HOUR;
        //分
        long minute = (time % HOUR) / MIN;
        //秒
        long second = (time % MIN) / SECOND;
        // Total hours go through formtDay and formtHour, so 90061000 gives "1天 1:01:01".
        return formtDay(hour) + formtHour(hour) + SPILT + formt(minute) + SPILT + formt(second);
    }
    /**
     * The input is seconds. Any non-positive input gives "00:00:00".
     */
    public static String formatDay(long time) {
        long day = 0;
        long hour = 0;
        //分
        long minute = 0;
        //秒
        long second = 0;
        if (time > 0) {
            if (time >= 60) {
                minute = time / 60;
                second = time % 60;
                if (minute >= 60) {
                    hour = minute / 60;
                    minute %= 60;
                    // day and hour are recombined as day*24+hour below, so this split leaves the
                    // output unchanged. 90061 gives total hours 25, which yields "1天 1:01:01".
                    if (hour > 24) {
                        day = hour / 24;
                        hour %= 24;
                    }
                }
            } else {
                second = time;
            }
        } else {
            time = 0;
        }
        return formtDay(day * 24 + hour) + formtHour(day * 24 + hour) + SPILT + formt(minute) + SPILT + formt(second);
    }
    /**
     * Milliseconds with every field padded. 90061000 gives "01天 01:01:01".
     */
    public static String formatDayDate(Long time) {
        //天
        long day = time / DAY;
        //时
        long hour = (time % DAY) / HOUR;
        //分
        long minute = (time % HOUR) / MIN;
        //秒
        long second = (time % MIN) / SECOND;
        return formt(day) + "天 " + formt(hour) + SPILT + formt(minute) + SPILT + formt(second);
    }
    public static String formatDate(long time){
        // The argument is epoch seconds.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time*1000));
    }

    /**
     * 判断是否符合时间条件 周五、周六全天及周日5点（含5:00）之前满足
     * @return
     */
    public static Boolean isConformTime(){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String format = sdr.format(new Date());
        int mydate=0;
        int hour = 0;
        int mins = 0;
        try{
            Date date = sdr.parse(format);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            mydate = cal.get(Calendar.DAY_OF_WEEK);
            hour = cal.get(Calendar.HOUR_OF_DAY);
            mins = cal.get(Calendar.MINUTE);
        }catch(Exception e){
            e.printStackTrace();
        }
        // && binds tighter than ||, so this reads as Friday, or Saturday, or Sunday before 05:00,
        // or Sunday at 05:00 in any second of that minute. 05:01:00 on Sunday is false.
        if(mydate==7||mydate==6 ||
                mydate ==1&&hour<5||(mydate ==1&&hour ==5&&mins == 0))
            return true;
        else
            return false;
    }
    /**
     * time is an absolute epoch-milliseconds target. The remaining milliseconds are formatted.
     */
    public static String datas(Long time){
        Long now = System.currentTimeMillis();
        return formatDatas(time - now);
    }
    /**
     * Total minutes and seconds. 3725000 ms gives hour 1, minute 2 and second 5, which yields
     * "62:05".
     */
    public static String formatDatas(Long time) {
        //时
        long hour = (time) / HOURS;
        //分
        long minute = (time % HOURS) / MINS;
        //秒
        long second = (time % MINS) / SECONDS;
        //总分钟数:秒
        return formt(hour*60+minute)+ SPILTS + formt(second);
    }

    /**
     * Gives exactly the same output as formatDataDay for the same input.
     */
    public static String formatDataDays(Long time) {
        //时
        long hour = time / HOUR;
        //分
        long minute = (time % HOUR) / MIN;
        //秒
        long second = (time % MIN) / SECOND;
        return formtDay(hour) + formtHour(hour) + SPILT + formt(minute) + SPILT + formt(second);
    }
}
