/*
 * Decides from the synced Android channel list whether the build's market flavor is in review
 * mode; the first channel matching the flavor decides, and no match gives false.
 */
package com.solvator.basiclib.utils.umengonlineagentutils;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel;
import com.solvator.basiclib.utils.VersionUtil;
import com.solvator.basiclib.utils.global.GlobalConfig;

public class UmengOnlineConfigAgentUtils {

	public static Boolean isMarketVerify() {
	    //审核模式
	    for (ConfigModel.ChannelsBean channelsBean : GlobalConfig.getSyncChannelAndroid()) {
		    if (FollowMeApp.getInstance().getFlavorMarket().equals(channelsBean.getChannel_value())) {
			    // Review mode is off only when the switch is "1" and the installed version name
			    // equals the online version. The empty-string concatenation turns a null version
			    // name into "null".
			    if ("1".equals(channelsBean.getSwitchX()) && ((VersionUtil.getVersionName(FollowMeApp.getInstance())) + "").equals(channelsBean.getOnline_version())) {
				    return false;
			    }else {
				    return true;
			    }
		    }
	    }
	    return false;
	}
}
