/*
 * Turns broker responses into small list items holding an avatar, a star score, a brand id and a
 * social user id. convertData builds them in input order, and the accessors serve whoever displays
 * them. The show-tip flag is not filled by convertData and stays false until setShowTip is called.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TradeBrokerListBean {
    private String avatar;
    private double brokerScore;// 经纪商评星
    private int BrandInfoId;// 经纪商的Id
    private int SocialUserId;
    private boolean isShowTip;// 是否需要展示

    /**
     * Returns a new list and never null, but a null argument throws NullPointerException at the
     * loop. For example, three items whose second has no brand give two beans, the first and third
     * in that order.
     */
    public static List<TradeBrokerListBean> convertData(List<SignalBrokersResponse> list) {
        List<TradeBrokerListBean> mData = new ArrayList<>();
        for (SignalBrokersResponse item : list) {
            if (item.getBrand() == null) {
                continue;
            }
            TradeBrokerListBean bean = new TradeBrokerListBean();
            // TextUtils.isEmpty counts both null and "" as empty, so either one falls back to the
            // broker icon URL, or to null when the broker is absent too.
            if (!TextUtils.isEmpty(item.getBrand().getAvatar())) {
                bean.setAvatar(item.getBrand().getAvatar());
            } else {
                bean.setAvatar(item.getBroker() != null ? item.getBroker().getIconURL() : null);
            }
            bean.setBrokerScore(item.getBrand().getEvaluationAvgScore());
            bean.setBrandInfoId(item.getBrand().getBrandInfoId());
            // A missing broker gives 0 here instead of skipping the item, so a social user id of 0
            // means there was no broker data.
            bean.setSocialUserId(item.getBroker() != null ? item.getBroker().getSocialUserId() : 0);
            mData.add(bean);
        }
        return mData;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBrandInfoId() {
        return BrandInfoId;
    }

    public void setBrandInfoId(int brandInfoId) {
        BrandInfoId = brandInfoId;
    }

    public double getBrokerScore() {
        return brokerScore;
    }

    public void setBrokerScore(double brokerScore) {
        this.brokerScore = brokerScore;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
    }

    public int getSocialUserId() {
        return SocialUserId;
    }

    public void setSocialUserId(int socialUserId) {
        SocialUserId = socialUserId;
    }
}
