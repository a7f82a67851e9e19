/*
 * Request wrapper for email login whose only constructor takes the LoginByEmailData payload, so
 * every instance starts with whatever payload the caller passes, even null. A version number is
 * kept beside the payload. The payload holds email, password and device ID, filled either by its
 * three-argument constructor or by setters on an empty instance.
 */
package com.solvator.followme.httpprotocol.request.login;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class LoginByEmailDataType extends RequestDataType {
    private LoginByEmailData RequestData;
    /**
     * Defaults to 0 unless setVersion is called.
     */
    private int version;

    public LoginByEmailDataType(LoginByEmailData data) {
        RequestData = data;
    }

    public LoginByEmailData getRequestData() {
        return RequestData;
    }

    public int getVersion() {
        return version;
    }

    public void setRequestData(LoginByEmailData requestData) {
        RequestData = requestData;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public static class LoginByEmailData {
        private String Email;
        private String Password;
        private String DeviceID;

        public LoginByEmailData() {
        }

        /**
         * Arguments go in the order email, password, device ID. All three are strings, so swapping
         * two of them still compiles.
         */
        public LoginByEmailData(String email, String password, String deviceid) {
            this.Email = email;
            this.Password = password;
            this.DeviceID = deviceid;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public String getEmail() {
            return Email;
        }

        public String getPassword() {
            return Password;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setPassword(String password) {
            Password = password;
        }
    }

}
