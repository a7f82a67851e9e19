/*
 * Rejects null, a length outside 15 to 19, or any non-digit before the sum runs, so the loop only
 * sees the ASCII digits 0 to 9. The digits are then walked from the rightmost, with every second
 * one doubled, and a sum that is a multiple of ten passes.
 */
package com.solvator.followme.utils;

/** Checks a bank card number with the Luhn check digit: "true" when valid, otherwise the reason. */
public class CheckBankNumber {

    public static String luhmCheck(String cardNumber) {
        if (cardNumber == null || cardNumber.length() < 15 || cardNumber.length() > 19) {
            return "The bank card number must have 15 to 19 digits.";
        }
        if (!cardNumber.matches("\\d+")) {
            return "The bank card number may hold only digits.";
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int digit = cardNumber.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                // A doubled digit above 9 is replaced by its digit sum: a doubled 7 gives 14, less
                // 9 gives 5.
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        // For example, 4111111111111111 sums to 30 and passes.
        return sum % 10 == 0 ? "true" : "The bank card number is not valid.";
    }
}
