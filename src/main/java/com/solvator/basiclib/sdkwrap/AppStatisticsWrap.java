/*
 * Records analytics entries in the local ObjectBox store. sendFeedStatistics builds and stores one
 * StatisticsEntity, and ten more feed methods forward their arguments to it unchanged;
 * advertiseExposure stores an AdStatisticsEntity. Both writes fetch the store from FollowMeApp on
 * each call and skip the write when it is absent. The remaining helpers map a page type to a
 * source-page path and decide whether a user id counts.
 */
package com.solvator.basiclib.sdkwrap;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.data.objectbox.AdStatisticsEntity;
import com.solvator.basiclib.data.objectbox.StatisticsEntity;

import io.objectbox.BoxStore;

/**
 * 埋点 wrap：内容的点击/曝光记录和广告曝光记录保存在本地 ObjectBox 中
 * <p>
 * 每条记录: 内容 id、内容类型、事件、动作、来源页面、IP、设备、来源 id、用户 id，记录时间为当前时间。
 */
public class AppStatisticsWrap {

    /**
     * 保存一条内容埋点。BoxStore 尚未初始化时不记录。
     */
    public static void sendFeedStatistics(int feedId, int feedType, int event, int action, String sourcePage,
                                          String postIP, String postDevice, int sourceId, int userId) {
        // Fetched on every call rather than cached, so entries are stored as soon as the store
        // exists and are dropped silently before that.
        BoxStore boxStore = FollowMeApp.getBoxStore();
        if (boxStore == null) {
            return;
        }
        // The time is read from the device clock at this call; the caller cannot supply one.
        boxStore.boxFor(StatisticsEntity.class).put(new StatisticsEntity(feedId, feedType, event, action,
                System.currentTimeMillis(), sourcePage, postIP, postDevice, sourceId, userId));
    }

    /**
     * 广告曝光，记录广告 id 和时间
     */
    public static void advertiseExposure(int adId) {
        BoxStore boxStore = FollowMeApp.getBoxStore();
        if (boxStore == null) {
            return;
        }
        // Only the ad id and the time are set; other fields keep the entity's defaults.
        AdStatisticsEntity entity = new AdStatisticsEntity();
        entity.setAdId(adId);
        entity.setUpdateTime(System.currentTimeMillis());
        boxStore.boxFor(AdStatisticsEntity.class).put(entity);
    }

    /**
     * 列表的来源页面，例如 1 关注、11 品牌、19 交易笔记，其他为推荐
     */
    public static String getFeedPageSource(int pageType) {
        // Unlisted types, including 0 and negatives, fall to the default; e.g. 11 gives
        // index/recommend/broker and 5 gives index/recommend.
        switch (pageType) {
            case 1:
                return "index/attention";
            case 11:
                return "index/recommend/broker";
            case 19:
                return "index/tradenote";
            default:
                return "index/recommend";
        }
    }

    /**
     * Same as getFeedPageSource.
     */
    public static String getSourcePage(int pageType) {
        // Delegates, so any change to the mapping belongs in getFeedPageSource alone.
        return getFeedPageSource(pageType);
    }

    /**
     * Same as getFeedPageSource.
     */
    public static String getPageSource(int pageType) {
        // Same delegation, so both aliases return identical paths for every pageType.
        return getFeedPageSource(pageType);
    }

    /**
     * 没有有效用户 id 的用户不计入
     */
    public static boolean isExcludedUser(int userId) {
        // 0 and every negative id count as excluded; e.g. 0 gives true and 1 gives false.
        // sendFeedStatistics does not check this, so callers must test it before recording.
        return userId <= 0;
    }

    // The methods below record the same entry as sendFeedStatistics under the names the callers
    // use.

    public static void reportEvent(int feedId, int feedType, int event, int action, String sourcePage,
                                   String postIP, String postDevice, int sourceId, int userId) {
        // Forwards the arguments in the same order, so a new stored field must be added to
        // sendFeedStatistics and to every one of these signatures.
        sendFeedStatistics(feedId, feedType, event, action, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void reportClickEvent(int feedId, int feedType, int event, int action, String sourcePage,
                                        String postIP, String postDevice, int sourceId, int userId) {
        sendFeedStatistics(feedId, feedType, event, action, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void reportFeedEvent(int feedId, int feedType, int event, int action, String sourcePage,
                                       String postIP, String postDevice, int sourceId, int userId) {
        sendFeedStatistics(feedId, feedType, event, action, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void sendFeedEvent(int feedId, int feedType, int event, int action, String sourcePage,
                                     String postIP, String postDevice, int sourceId, int userId) {
        sendFeedStatistics(feedId, feedType, event, action, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void reportFeedClick(int feedId, int feedType, int event, int action, String sourcePage,
                                       String postIP, String postDevice, int sourceId, int userId) {
        sendFeedStatistics(feedId, feedType, event, action, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void reportFeedImageClick(int feedId, int feedType, int event, int action, String sourcePage,
                                            String postIP, String postDevice, int sourceId, int userId) {
        sendFeedStatistics(feedId, feedType, event, action, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void reportFeedStatistics(int feedId, int feedType, int event, int action, String sourcePage,
                                            String postIP, String postDevice, int sourceId, int userId) {
        sendFeedStatistics(feedId, feedType, event, action, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void trackFeedAction(int feedId, int feedType, int event, int action, String sourcePage,
                                       String postIP, String postDevice, int sourceId, int userId) {
        sendFeedStatistics(feedId, feedType, event, action, sourcePage, postIP, postDevice, sourceId, userId);
    }

    /**
     * Stores the same feed entry as the others; only the event and action values the caller passes
     * tell it apart.
     */
    public static void trackPageView(int feedId, int feedType, int event, int action, String sourcePage,
                                     String postIP, String postDevice, int sourceId, int userId) {
        sendFeedStatistics(feedId, feedType, event, action, sourcePage, postIP, postDevice, sourceId, userId);
    }

    /**
     * Also dropped silently while the BoxStore is missing, since it ends in sendFeedStatistics.
     */
    public static void reportPushOpen(int feedId, int feedType, int event, int action, String sourcePage,
                                      String postIP, String postDevice, int sourceId, int userId) {
        sendFeedStatistics(feedId, feedType, event, action, sourcePage, postIP, postDevice, sourceId, userId);
    }
}
