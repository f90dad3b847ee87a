/*
 * Static helpers that read the screen size and turn millisecond values into display text, either a
 * date group label or a minutes:seconds duration.
 */
package com.lcw.library.imagepicker.loader;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 图片工具类
 */

public class ImageUtils {
    /**
     * Returns {width, height} in pixels, taken from the default display's metrics.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
    }

    /**
     * Checks run from narrowest to widest, so a time from today returns 今天 even though it also
     * lies in this week and this month.
     */
    public static String formatDateLabel(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Calendar cal2 =Calendar.getInstance();
        cal2.setTimeInMillis(timeInMillis);

        //今天
        if(cal.get(Calendar.DAY_OF_YEAR)==cal2.get(Calendar.DAY_OF_YEAR)
                &&cal.get(Calendar.YEAR)==cal2.get(Calendar.YEAR)){
            return "今天";
        }

        //本周
        if(cal.get(Calendar.WEEK_OF_YEAR)==cal2.get(Calendar.WEEK_OF_YEAR)
                &&cal.get(Calendar.YEAR)==cal2.get(Calendar.YEAR)){
            return "本周";
        }

        //本月
        if(cal.get(Calendar.MONTH)==cal2.get(Calendar.MONTH) &&
                cal.get(Calendar.YEAR)==cal2.get(Calendar.YEAR)){
            return "本月";
        }

        //更长显示完整时间
        Date time = new Date(timeInMillis);
        // Anything outside the current month falls through to a four-digit year, a slash and a
        // two-digit month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        return sdf.format(time);
    }

    /**
     * Lengths under one second show as 00:01 rather than 00:00. Hours are not printed, so
     * 3,725,000 ms (1 h 2 min 5 s) gives 02:05.
     */
    public static String formatDuration(long timeInMillis) {
        if (timeInMillis < 1000) {
            return "00:01";
        } else {
            Date time = new Date(timeInMillis);
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            //时长不受本地时区偏移影响
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(time);
        }
    }
}
