/*
 * Static string helpers: null-or-whitespace checks, null-to-empty conversion, lenient long parsing
 * and pattern-based money formatting that always rounds down.
 */
package com.fensano.pocketmoneystrategy.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtils {
    /**
     * Returns true for null or whitespace-only input; isNullOrEmpty below gives the same results.
     */
    public static boolean isBlank(String src){
        return src == null || "".equals(src.trim());
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.trim().equals("");
    }

    public static String convertNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Any parse failure, including null, "12a" or overflow, yields 0, so a real "0" cannot be told
     * apart from bad input.
     */
    public static long toLong(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * 按 type 给出的格式向下取整格式化金额
     */
    public static String moneyDouble(double db,String type) {

        DecimalFormat format = new DecimalFormat(type);
        // FLOOR rounds toward negative infinity: with "0.00", 1.239 becomes "1.23" and -1.231
        // becomes "-1.24".
        format.setRoundingMode(RoundingMode.FLOOR);
        return format.format(db);
    }

}
