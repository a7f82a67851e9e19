/*
 * The checks run in a fixed order: length, then digits, then birth month and day, then the check
 * character for 18 characters. The first check that fails gives its message.
 */
package com.solvator.followme.utils;

/**
 * Checks a mainland resident identity card number (18 characters: 17 digits and a check character,
 * or the old 15 digits): "" when valid, otherwise the reason.
 */
public class IDCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static String IDCardValidate(String idNumber) {
        if (idNumber == null || (idNumber.length() != 15 && idNumber.length() != 18)) {
            return "The ID number must have 15 or 18 characters.";
        }
        // The 18-character form leaves its last character out of the digit test, since that
        // character may be X. The 15-character form is tested whole.
        String body = idNumber.length() == 18 ? idNumber.substring(0, 17) : idNumber;
        if (!body.matches("\\d+")) {
            return "The ID number may hold only digits, with an X at the end.";
        }
        // Both forms yield an eight-character year, month, day text. The 15-character form holds
        // only a two-digit year at positions 6 to 11, so "19" is put in front.
        String birth = idNumber.length() == 18 ? idNumber.substring(6, 14) : "19" + idNumber.substring(6, 12);
        int month = Integer.parseInt(birth.substring(4, 6));
        int day = Integer.parseInt(birth.substring(6, 8));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return "The birth date in the ID number is not valid.";
        }
        if (idNumber.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum of the first 17 digits, modulo 11, indexes the expected character.
            // For example, a sum of 22 gives index 0, which is '1'. A lower-case x is accepted
            // because the character is upper-cased first.
            if (Character.toUpperCase(idNumber.charAt(17)) != CHECK_CODES[sum % 11]) {
                return "The ID number's check character is wrong.";
            }
        }
        return "";
    }
}
