/*
 * Network constants: a lazily created singleton for request URLs, numeric response codes where 401
 * matches the HTTP unauthorized status, and request type numbers.
 */
package com.solvator.basiclib.constants;

public class HttpConstants {

    public static class RequestUrl {

        private static RequestUrl instance;

        /**
         * Returns the cached instance without locking when it is set; otherwise rechecks under the
         * class lock, so a thread that waited reuses the instance another thread stored.
         */
        public static RequestUrl getInstance() {
            if (instance != null) {
                return instance;
            }
            synchronized (RequestUrl.class) {
                if (instance != null) {
                    return instance;
                }
                instance = new RequestUrl();
                return instance;
            }
        }

        /**
         * Drops the cached instance so the next getInstance call builds a new one.
         */
        public static void clearInstance() {
            instance = null;
        }

        private void initialize() {
        }

    }

    public interface ResponseCode {
        int successCode = 0;

        int failureCode = 1;

        int unauthorized = 401;

        int otherError = -5;
    }

    public interface RequestType {
        int requestType61 = 61;

        int requestType64 = 64;

        int requestType82 = 82;

        int requestType91 = 91;

        int requestType111 = 111;

        int requestType144 = 144;

        int requestType145 = 145;

        int requestType149 = 149;

        int requestType150 = 150;

        int requestType161 = 161;

        int requestType162 = 162;

        int requestType165 = 165;

        int requestType167 = 167;

        int requestType168 = 168;
    }
}
