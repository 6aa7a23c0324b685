/*
 * Converts between date strings, Date, Calendar and epoch milliseconds, does date arithmetic and
 * comparisons, and recolors the dividers of a DatePicker. Nearly every method builds a new
 * SimpleDateFormat on each call using the device's default locale; the getShortDateTimeBefore
 * methods and getDatewithMMDD use Locale.CHINA instead. Many methods assign a fresh
 * Calendar.getInstance() to the public static cal before using it, so cal holds only what the last
 * such call left there. Parse failures are printed and then reported as null, 0, -1 or false,
 * depending on the method.
 */
package com.telvolia.mcsappframework.utils;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Each assigning method replaces this with a new instance rather than changing the old one, so
     * a Calendar already returned by str2Calendar is not disturbed by later calls.
     */
    public static Calendar cal;
    /**
     * These patterns are public and not final. FORMAT_YMDHMS is the fallback in str2Date and
     * date2Str and is also what getDatePattern returns, so reassigning it changes all of them.
     */
    public static String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S";
    public static String FORMAT_FULL_SN = "yyyyMMddHHmmssS";
    public static String FORMAT_FULL_CN = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";
    public static String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_YMD = "yyyy-MM-dd";
    public static String FORMAT_E = "EEEE";
    public static String FORMAT_Y = "yyyy";
    public static String FORMAT_HM = "HH:mm";
    public static String FORMAT_HMS = "HH:mm:ss";
    public static String FORMAT_MDHM = "MM-dd HH:mm";
    public static String FORMAT_YM = "yyyy-MM";
    public static String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static String FORMAT_YMDHMS_CN = "yyyy年MM月dd日  HH时mm分ss秒";
    public static String FORMAT_YMD_CN = "yyyy年MM月dd日";
    public static String FORMAT_YMDH_CN = "yyyy年MM月dd日 HH时";
    public static String FORMAT_YMDHM_CN = "yyyy年MM月dd日 HH时mm分";

    public static int getYear() {
        cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    public static int getMonth() {
        cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January reads as 0 and is returned as 1.
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        cal = Calendar.getInstance();
        return cal.get(Calendar.DATE);
    }

    public static int getMonth(Date fromDate) {
        cal = Calendar.getInstance();
        cal.setTime(fromDate);
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date fromDate) {
        cal = Calendar.getInstance();
        cal.setTime(fromDate);
        return cal.get(Calendar.DATE);
    }

    public static int getHour(Date fromDate) {
        cal = Calendar.getInstance();
        cal.setTime(fromDate);
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date fromDate) {
        cal = Calendar.getInstance();
        cal.setTime(fromDate);
        return cal.get(Calendar.MINUTE);
    }

    public static int getSecond(Date fromDate) {
        cal = Calendar.getInstance();
        cal.setTime(fromDate);
        return cal.get(Calendar.SECOND);
    }

    public static long getMillis(Date fromDate) {
        cal = Calendar.getInstance();
        cal.setTime(fromDate);
        // The round trip through Calendar gives the same value as fromDate.getTime().
        return cal.getTimeInMillis();
    }

    public static String getDay(long millon) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YMD);
        // format(Object) accepts a boxed Long as epoch milliseconds and renders it in the default
        // time zone.
        return simpleDateFormat.format(millon);
    }

    public static String getMillon(long millon) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YMDHMS);
        return simpleDateFormat.format(millon);
    }

    public static String getSMillon(long millon) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_FULL);
        return simpleDateFormat.format(millon);
    }

    public static Date str2Date(String str) {
        return str2Date(str, null);
    }

    public static Date str2Date(String str, String format) {
        Date date = null;
        // A null or empty string returns null before any parsing, the same result as a failed
        // parse.
        if (null == str || "".equals(str)) {
            return null;
        }
        if (null == format || format.length() == 0) {
            format = FORMAT_YMDHMS;
        }
        // Every "T" is replaced, so an ISO value such as 2017-10-09T00:54:25 is parsed as
        // 2017-10-09 00:54:25 under the default pattern.
        if (str.contains("T")) {
            str = str.replace("T", " ");
        }
        try {
            date = new SimpleDateFormat(format).parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Calendar str2Calendar(String str) {
        return str2Calendar(str, null);
    }

    public static Calendar str2Calendar(String str, String format) {
        // cal is reassigned even when the parse then fails and null is returned.
        cal = Calendar.getInstance();
        Date date = str2Date(str, format);
        if (date == null) {
            return null;
        }

        cal.setTime(date);
        return cal;
    }

    public static String date2Str(Calendar c) {
        return date2Str(c, null);
    }

    public static String date2Str(Calendar c, String format) {
        if (c == null) {
            return null;
        }
        // Null or empty format falls back to FORMAT_YMDHMS in the Date overload.
        return date2Str(c.getTime(), format);
    }

    public static String date2Str(Date d) {
        return date2Str(d, null);
    }

    public static String date2Str(Date d, String format) {
        if (d == null) {
            return null;
        }
        if (null == format || format.length() == 0) {
            format = FORMAT_YMDHMS;
        }
        return new SimpleDateFormat(format).format(d);
    }

    /**
     * 比较时间大小
     *
     * @param DATE1 待比较时间1
     * @param DATE2 待比较时间2
     * @return
     */
    public static boolean isDateBigger(String DATE1, String DATE2) {
        // Only yyyy-MM-dd is read; parse ignores trailing text, so "2020-01-02 10:00" compares as
        // 2020-01-02.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_YMD);
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(DATE1);
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure in either string returns false.
            return false;
        }
        // True when DATE2 is the same day as DATE1 or later; two equal dates give true.
        if (dt2.getTime() >= dt1.getTime() && dt2.getTime() >= dt1.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * date2 - date1
     *
     * @param date1 时间参数 1 格式：1990-01-01 12:00:00
     * @param date2 时间参数 2 格式：2009-01-01 12:00:00
     * @return long 日期时间相差天数
     */
    public static long dateDiff(String date1, String date2, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        long days = 0;
        try {
            // date2 is treated as the later end, so the result is date2 minus date1 and is
            // negative when date1 is later.
            Date now = df.parse(date2);
            Date date = df.parse(date1);
            long l = now.getTime() - date.getTime();
            // Integer division truncates toward zero. For example, l = 90,061,000 ms gives 1 day,
            // with 1 hour, 1 minute and 1 second printed below; only the days are returned.
            days = l / (24 * 60 * 60 * 1000);
            long hours = (l % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            long minutes = (l % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000));
            long sec = (l % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000);
            System.out.println("时间相差：" + days + "天" + (hours) + "小时" + (minutes) + "分钟" + (sec) + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns -1.
            days = -1;
        }
        return days;
    }

    /**
     * DATE1 与 DATE2 的比较结果
     *
     * @param DATE1 时间参数 1 格式：1990-01-01 12:00:00
     * @param DATE2 时间参数 2 格式：2009-01-01 12:00:00
     * @return
     */
    public static int CompareDate(String DATE1, String DATE2) {
        // This uses FORMAT_YMDHMS, and Date.compareTo gives -1, 0 or 1. As in timeCompare, a date
        // that fails to parse gives 0.
        return CompareDate2(DATE1, DATE2, getDatePattern());
    }

    /**
     * 比较两个时间大小
     *
     * @param DATE1  时间参数 1 格式：1990-01-01 12:00:00
     * @param DATE2  时间参数 2 格式：2009-01-01 12:00:00
     * @param format 时间参数 格式
     * @return
     */

    public static boolean CompareDate(String DATE1, String DATE2, String format) {
        // Date.compareTo returns exactly -1, 0 or 1, so "!= 1" is true when DATE1 is on or before
        // DATE2, or when either fails to parse.
        if (CompareDate2(DATE1, DATE2, format) != 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * DATE1 与 DATE2 的比较结果
     *
     * @param DATE1 时间参数 1 格式：1990-01-01 12:00:00
     * @param DATE2 时间参数 2 格式：2009-01-01 12:00:00
     * @return
     */
    public static int CompareDate2(String DATE1, String DATE2, String format) {
        // parse strips "T" and "Z" before reading; a null string throws from parse rather than
        // being treated as a failure.
        Date date1 = parse(DATE1, format), date2 = parse(DATE2, format);
        // If either date fails to parse, the result is 0, the same as for equal dates.
        return date1 == null || date2 == null ? 0 : date1.compareTo(date2);
    }

    public static int timeCompare(String str1, String str2, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long myTime;
        try {
            Date date1 = sdf.parse(str1);
            Date date2 = sdf.parse(str2);
            long l1 = date1.getTime();
            long l2 = date2.getTime();
            long diff = l1 - l2;
            myTime = diff;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // Returns 1 when str1 is at or after str2 and -1 when it is before, so equal times give 1;
        // only a parse failure gives 0.
        return myTime >= 0 ? 1 : -1;

    }

    /**
     * 获取日期加上几个月后的日期
     *
     * @param date   日期
     * @param before int 要加上的月数(为负数时则为减去相应月数)
     * @return String
     */
    public static String getMultipleMonth(String date, int before, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date parse1 = null;
        try {
            parse1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        cal = Calendar.getInstance();
        cal.setTime(parse1);
        // Month addition clamps to the end of the month, so 2020-01-31 plus one month gives
        // 2020-02-29.
        cal.add(Calendar.MONTH, before);
        // The result is written back in the same pattern that was used to read the input.
        return sdf.format(cal.getTime());
    }

    /**
     * 日期加相应的月份
     *
     * @param date
     * @param number 要加上的月份数
     * @return Date
     */
    public static Date addMonth(Date date, int number) {
        cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, number);
        return cal.getTime();
    }

    /**
     * 日期加相应的天数
     *
     * @param date   日期
     * @param before 要加上的天数(为负数时则为减去相应天数)
     * @return String
     */
    public static String getMultipleDay(String date, int before, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date parse1 = null;
        try {
            parse1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        cal = Calendar.getInstance();
        cal.setTime(parse1);
        // Adding days rolls over months and years, so 2020-12-31 plus one day gives 2021-01-01.
        cal.add(Calendar.DAY_OF_MONTH, before);
        return sdf.format(cal.getTime());
    }

    /**
     * 返回k小时后的时间
     *
     * @param date 时间格式
     * @param k    小时数
     * @return
     */
    public static String getNextHour(String date, int k) {
        // The first parameter is used as the output pattern, and the starting time is always now.
        SimpleDateFormat format = new SimpleDateFormat(date);
        Date date1 = new Date();
        long time = date1.getTime();
        // The 60L makes the product a long before it can overflow an int; k = 2 adds 7,200,000 ms.
        long l = time + (k * 60L * 60 * 1000);
        date1.setTime(l);
        return format.format(date1);
    }

    /**
     * 日期加相关的分钟
     *
     * @param date
     * @param number 要加上的分钟
     * @return Date
     */
    public static Date addMinute(Date date, int number) {
        cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MINUTE, number);
        return cal.getTime();
    }

    /**
     * 根据format获取当前时间的字符串
     *
     * @param format (例：yyyy-MM-dd HH:mm:ss)
     * @return
     */
    public static String getCurDateStr(String format) {
        // date2Str falls back to FORMAT_YMDHMS for a null or empty format, while getTimeString
        // passes the format straight to SimpleDateFormat.
        return date2Str(Calendar.getInstance(), format);
    }

    /**
     * 根据format获取当前时间的字符串
     *
     * @param format (例：yyyy-MM-dd HH:mm:ss)
     * @return
     */
    public static String getTimeString(String format) {
        cal = Calendar.getInstance();
        SimpleDateFormat sdfDate = new SimpleDateFormat(format);
        return sdfDate.format(cal.getTime());
    }

    /**
     * format yyyy-MM-dd HH:mm:ss
     *
     * @return date
     */
    public static String getDatePattern() {
        return FORMAT_YMDHMS;
    }

    /**
     * 返回距离当前之前day天数的时间（yyyy-MM-dd）
     *
     * @param day
     * @return
     */
    public static String getShortDateTimeBefore(int day) {
        cal = Calendar.getInstance();
        // day is negated, so a positive count moves back in time and 0 gives today.
        cal.add(Calendar.DATE, -day);
        return new SimpleDateFormat(FORMAT_YMD, Locale.CHINA).format(cal.getTime());
    }

    /**
     * 返回当前加上month个月后再减去day天的时间（yyyy-MM-dd）
     *
     * @param month
     * @param day
     * @return
     */
    public static String getShortDateTimeBefore(int month, int day) {
        cal = Calendar.getInstance();
        // The order of these two steps matters. From 2020-03-31, month = -1 first clamps to
        // 2020-02-29, and then day = 1 gives 2020-02-28; subtracting the day first would give
        // 2020-02-29.
        cal.add(Calendar.MONTH, month);
        cal.add(Calendar.DATE, -day);
        return new SimpleDateFormat(FORMAT_YMD, Locale.CHINA).format(cal.getTime());
    }

    /**
     * 获取几个月前固定日期mm月dd日的日期
     *
     * @param month，0当月，1上个月，2上上个月，以此类推
     * @param day       几号
     * @return 固定日期
     */
    public static String getDatewithMMDD(int month, int day) {
        cal = Calendar.getInstance();
        // 回退 month 个月
        cal.add(Calendar.MONTH, -month);
        // 设为当月 day 号
        cal.set(Calendar.DATE, day);
        return new SimpleDateFormat(FORMAT_YMD, Locale.CHINA).format(cal.getTime());
    }

    /**
     * 返回当前时间与 DATE1 相差的天数
     *
     * @param DATE1 yyyy-MM-dd HH:mm:ss
     * @return days
     */
    public static int countDays(String DATE1) {
        // This is the current time minus DATE1 in whole days, truncated toward zero. Both times
        // are first cut to whole seconds. A 36-hour gap gives 1, and a future DATE1 gives a
        // negative count. A parse failure returns -1.
        cal = Calendar.getInstance();
        long l1 = cal.getTime().getTime();
        Date date = parse(DATE1);
        if (date == null) {
            return -1;
        }
        cal.setTime(date);
        long l2 = cal.getTime().getTime();
        return (int) (l1 / 1000 - l2 / 1000) / 3600 / 24;
    }

    /**
     * 使用预设格式提取字符串日期
     *
     * @param strDate yyyy-MM-dd HH:mm:ss
     * @return date
     */
    public static Date parse(String strDate) {
        return parse(strDate, getDatePattern());
    }

    /**
     * 返回当前时间与 DATE1 相差的天数
     *
     * @param DATE1  日期字符串
     * @param format 自行指定
     * @return days
     */
    public static int countDays(String DATE1, String format) {
        // Same whole-second, truncated day count as the one-argument version, but DATE1 is read
        // with the caller's format.
        cal = Calendar.getInstance();
        long l1 = cal.getTime().getTime();
        Date date = parse(DATE1, format);
        if (date == null) {
            return -1;
        }
        cal.setTime(date);
        long l2 = cal.getTime().getTime();
        return (int) (l1 / 1000 - l2 / 1000) / 3600 / 24;
    }

    /**
     * 使用指定格式提取字符串日期
     *
     * @param strDate 日期字符串
     * @param format  日期格式
     * @return date
     */
    public static Date parse(String strDate, String format) {
        // strDate must not be null. All "T" characters become spaces and all "Z" characters are
        // removed, so 2017-10-09T00:54:25Z parses under FORMAT_YMDHMS.
        strDate = strDate.replace("T", " ").replace("Z", "");
        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            return df.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将C#的时间格式转换为用户所需的类型(需要完整的日期时间格式：log="2017-10-09T00:54:25.4437319Z"用'T'分割)
     *
     * @param strDate
     * @param format  :FORMAT_YMD ,FORMAT_YMDHMS等
     * @return
     */
    public static String DateTime2Str(String strDate, String format) {
        String date = strDate.replace("T", " ").replace("Z", "");
        // Fast path by string slicing. For example, 2017-10-09T00:54:25.4437319Z becomes
        // 2017-10-09 00:54:25, or 2017-10-09 when FORMAT_YMD is requested. Patterns are compared
        // by their content.
        if (format.equals(FORMAT_YMDHMS) && strDate.length() >= 19) {
            return date.substring(0, 19);
        } else if (format.equals(FORMAT_YMD) && strDate.length() >= 10) {
            return date.substring(0, 10);
        }
        // Any other pattern is parsed as FORMAT_YMDHMS. parse stops after the seconds and ignores
        // the fraction, and date2Str then reformats the result; with FORMAT_HM the example above
        // gives 00:54.
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_YMDHMS);
        try {
            return date2Str(df.parse(date), format);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setDatePickerDividerColor(DatePicker datePicker, int color) {
        // 获取外层 LinearLayout
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);
        // 获取 mSpinners（包含各个 NumberPicker）
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        // The casts above assume the DatePicker's first child is a LinearLayout whose first child
        // holds only NumberPickers; any other layout throws ClassCastException.
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
            // The private field is looked up by name through reflection; if NumberPicker has no
            // field of that name, the picker is left unchanged without any error.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(color));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stops scanning this picker's fields once the divider has been set.
                    break;
                }
            }
        }
    }
}
