/*
 * Checks phone numbers and resident ID numbers by format; for IDs it also checks the check
 * character and the birth date.
 */
package com.fensano.pocketmoneystrategy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CardUtil {
    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * A resident ID number: 18 characters (17 digits and the ISO 7064 mod 11-2 check character)
     * or the old 15-digit form, with a birth date that is a real past date.
     */
    public static boolean IDCardValidate(String id) throws ParseException {
        String birth;
        // The 15-digit form stores a two-digit year at positions 6 to 11, so "850101" there
        // becomes the birth date "19850101".
        if (id.matches("\\d{15}")) {
            birth = "19" + id.substring(6, 12);
        } else if (id.matches("\\d{17}[0-9Xx]")) {
            birth = id.substring(6, 14);
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * w[i];
            }
            // Example: a weighted sum with remainder 2 picks index 2 of the table, 'X', so the
            // last character must then be X or x.
            if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
                return false;
            }
        } else {
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as 19850230 by throwing
        // ParseException, which the method passes to its caller instead of returning false.
        f.setLenient(false);
        Date d = f.parse(birth);
        return d.before(new Date()) && Integer.parseInt(birth.substring(0, 4)) >= 1900;
    }
}
