/*
 * Request wrapper for resetting a password, holding a ResetPasswordData payload with a country
 * code, phone number, new password and verification code. All four fields are public, so callers
 * may assign them directly or through the setters, and both routes touch the same field.
 */
package com.solvator.followme.httpprotocol.request.login;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class ResetPasswordDataType extends RequestDataType {

    private ResetPasswordData RequestData;

    public ResetPasswordData getRequestData() {
        return RequestData;
    }

    public void setRequestData(ResetPasswordData requestData) {
        RequestData = requestData;
    }

    public static class ResetPasswordData {
        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        /**
         * Stored as a string separate from PhoneNumber and never combined with it here.
         */
        public String CountryCode;

        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public String Password;

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }

        public String PhoneNumber;

        public String getVerifyCode() {
            return VerifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            VerifyCode = verifyCode;
        }

        /**
         * Kept as a string, so leading zeros in a code such as 0123 survive exactly as entered.
         */
        public String VerifyCode;
    }
}
