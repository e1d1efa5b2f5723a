/*
 * Checks an ID number in a fixed order and stops at the first failure: length, character pattern,
 * province code, birth date, then the check character. Each failure returns its Chinese message
 * and success returns the input. Callers tell the two apart by comparing the result with what they
 * passed in.
 */
package com.zz.jobapp.face;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 身份证号校验: an 18-character resident ID number is 6 digits of region (the first two a
 * province code), 8 of birth date, 3 of sequence and a check character by ISO 7064 MOD 11-2.
 */
public class IdentifyCardValidate {
    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53",
            "54", "61", "62", "63", "64", "65", "71", "81", "82");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Checks an ID number (upper-case X as check character).
     *
     * @return the number itself when it is valid, otherwise the reason it is not
     */
    public static String validate_effective(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        if (!idCard.matches("\\d{17}[\\dX]")) {
            return "身份证号码前17位应为数字，最后一位为数字或X";
        }
        if (!PROVINCES.contains(idCard.substring(0, 2))) {
            return "身份证号码地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing, so an impossible date such as 20210230 fails instead of rolling over
        // into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(idCard.substring(6, 14));
            // Rejects birth dates later than today and years before 1900.
            if (birthday.after(new Date()) || Integer.parseInt(idCard.substring(6, 10)) < 1900) {
                return "身份证号码出生日期不在有效范围内";
            }
        } catch (ParseException e) {
            return "身份证号码出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only the first 17 characters enter the sum, and the pattern check has already made
            // them all digits.
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 123 gives 123 % 11 = 2, so the last character must be
        // CHECK_CODES[2], which is X.
        if (CHECK_CODES.charAt(sum % 11) != idCard.charAt(17)) {
            return "身份证号码校验码错误";
        }
        return idCard;
    }
}
