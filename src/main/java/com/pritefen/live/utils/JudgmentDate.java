package com.pritefen.live.utils;

import android.text.TextUtils;

import com.pritefen.live.common.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JudgmentDate {

    /**
     * 时间为空就进行购买
     * 以后不为空就进行判断
     * return true 代表 可以购买
     * return false 代表 不可以进行购买
     * @param nowTime
     * @param beforeTime
     * @return
     * @throws Exception
     */
    public static boolean judgmentDate(String nowTime, String beforeTime) throws Exception {
        // 时间为空就进行购买(没有购买了直接返回前用的时间是“”)
        if (TextUtils.isEmpty(beforeTime)){
            return true;
        }
        // Both strings must match this pattern in the default time zone, or parse throws
        // ParseException to the caller.
        SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = myFmt2.parse(nowTime); // 现在时间
        Date round = myFmt2.parse(beforeTime); // 前一次锁定时间
        long diff = now.getTime() - round.getTime(); // 两者的时间差值

        // Equal times, or a before time later than now, mean not allowed.
        if (diff <= 0){
            return false;
        }

        // Only whole 24-hour periods count: 23h59m gives 0 and false, 24h gives 1 and true.
        double days = (int) (diff/(1000*3600*24));
        Logger.i("JudgTime","the reuslt is " + days);

        return days >= 1 ? true : false;
    }
}
