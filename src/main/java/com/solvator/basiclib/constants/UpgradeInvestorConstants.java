/*
 * Broker and server names and URLs kept as public static fields that are not final, so any code
 * can replace them at runtime and every later reader sees the new value.
 */
package com.solvator.basiclib.constants;

public class UpgradeInvestorConstants {

    public static String appName365 = "SampleApp365";
    public static String tradeServerName = "SampleServer";
    public static String tradeServerUrl = "http://server01.example:10088/";
    public static String passportUrl = "http://passport.broker-a.example/AppA/";
    public static String altPassportUrl = "http://passport.broker-b.example/AppB/";
    public static String brokerName = "经纪商甲";
    public static String secondBrokerName = "经纪商乙";
    public static String thirdBrokerName = "BrokerC";

    /**
     * Each nested class holds a static name with no initializer, so it stays null until some code
     * assigns it; the last class also holds a url.
     */
    public static class PICO {
        public static String name;
    }

    public static class RISEHILLS {
        public static String name;
    }

    public static class FUHUI {
        public static String name;
    }

    public static class KVB {
        public static String name;
    }

    public static class KVB_MINI {
        public static String name;
    }

    public static class FX_PRO {
        public static String name;
    }

    public static class KVB_PRIME_8 {
        public static String name;
    }

    public static class KVB_PRIME_ECN {
        public static String name;
    }

    public static class KVBDEPOSIT {
        public static String name;
        public static String url;
    }
}
