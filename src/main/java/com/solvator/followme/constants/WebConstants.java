/*
 * Builds web page URLs under the configured server's "/AppView" path once, when the class loads,
 * and maps a face name to its GIF on a fixed host.
 */
package com.solvator.followme.constants;

import com.solvator.followme.config.Config;

public class WebConstants {

    public static final String appViewUrl = Config.getServerUrl() + "/AppView";
    public static final String companyProfileUrl = appViewUrl + "/CompanyProfile";
    public static final String platformProfileUrl = appViewUrl + "/PlatformProfile";
    public static final String traderGuideUrl = appViewUrl + "/TraderGuide";
    public static final String generalUserGuideUrl = appViewUrl + "/GeneralUserGuide";
    public static final String investorGuideUrl = appViewUrl + "/InvestorGuide";
    public static final String registrationAgreementUrl = appViewUrl + "/RegistrationAgreement";

    public static final String appNewsDetailUrl = Config.getServerUrl() + "/post/AppNewsDetail/";

    public static String getFaceImageUrl(String useFaceName) {

        // Drops the first and last characters, so "[smile]" becomes "smile.gif"; a name shorter
        // than two characters throws StringIndexOutOfBoundsException.
        String noSymUserFaceStr = useFaceName.substring(1, useFaceName.length() - 1);
        return "http://www.social-trading.example/Scripts/User/face/" + noSymUserFaceStr + ".gif";
    }
}
