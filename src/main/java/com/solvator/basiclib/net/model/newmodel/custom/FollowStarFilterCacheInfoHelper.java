/*
 * Process-wide store of the chosen filter values. getCache loads all seven tags once from one
 * preferences file, falling back to defaults for missing keys. Each update method sets the
 * in-memory field and then writes the same key back. getHelperData hands out a detached copy for
 * reading, and getters never touch storage, so after the first getCache they return values held in
 * memory.
 */
package com.solvator.basiclib.net.model.newmodel.custom;

import com.blankj.utilcode.util.SPUtils;

/**
 * 星级筛选条件缓存: the last sort key and time code chosen for the group, trade and commission
 * lists and for the two commission charts, kept in SP so they survive a restart. Time codes
 * default to the current month ("25") and sort keys to the first option of each list.
 */
public class FollowStarFilterCacheInfoHelper {

    /**
     * Preference file name; renaming it or any key below makes saved choices unreachable, and
     * every tag returns to its default.
     */
    private static final String FILE_NAME = "fm_followstar_filter";

    private static final String KEY_GROUP_TIME = "groupTimeTag";
    private static final String KEY_GROUP_SORT_BY = "groupSortByTag";
    private static final String KEY_TRADE_TIME = "tradeTimeTag";
    private static final String KEY_TRADE_SORT_BY = "tradeSortByTag";
    private static final String KEY_COMMISSION_TIME = "commissionTimeTag";
    private static final String KEY_COMMISSION_MY_COMMISSION_TIME = "commissionMyCommissionTimeTag";
    private static final String KEY_COMMISSION_MY_GROUP_TIME = "commissionMyGroupTimeTag";

    /**
     * DEFAULT_TIME is shared by all five time tags; each of the two sort defaults applies only to
     * its own list.
     */
    private static final String DEFAULT_TIME = "25";
    private static final String DEFAULT_GROUP_SORT_BY = "level";
    private static final String DEFAULT_TRADE_SORT_BY = "deposit";

    /**
     * Single shared instance, created lazily inside the synchronized getCache and never reset.
     */
    private static FollowStarFilterCacheInfoHelper cache;

    private String groupTimeTag;
    private String groupSortByTag;
    private String tradeTimeTag;
    private String tradeSortByTag;
    private String commissionTimeTag;
    private String commissionMyCommissionTimeTag;
    private String commissionMyGroupTimeTag;

    /**
     * Private so that only getCache and getHelperData create instances.
     */
    private FollowStarFilterCacheInfoHelper() {
    }

    /**
     * 缓存实例, read from SP the first time; its update methods write through to SP.
     */
    public static synchronized FollowStarFilterCacheInfoHelper getCache() {
        if (cache == null) {
            SPUtils sp = SPUtils.getInstance(FILE_NAME);
            // The helper is filled completely before it is assigned to cache, so no caller can see
            // a half-loaded instance.
            FollowStarFilterCacheInfoHelper helper = new FollowStarFilterCacheInfoHelper();
            helper.groupTimeTag = sp.getString(KEY_GROUP_TIME, DEFAULT_TIME);
            helper.groupSortByTag = sp.getString(KEY_GROUP_SORT_BY, DEFAULT_GROUP_SORT_BY);
            helper.tradeTimeTag = sp.getString(KEY_TRADE_TIME, DEFAULT_TIME);
            helper.tradeSortByTag = sp.getString(KEY_TRADE_SORT_BY, DEFAULT_TRADE_SORT_BY);
            helper.commissionTimeTag = sp.getString(KEY_COMMISSION_TIME, DEFAULT_TIME);
            helper.commissionMyCommissionTimeTag = sp.getString(KEY_COMMISSION_MY_COMMISSION_TIME, DEFAULT_TIME);
            helper.commissionMyGroupTimeTag = sp.getString(KEY_COMMISSION_MY_GROUP_TIME, DEFAULT_TIME);
            cache = helper;
        }
        return cache;
    }

    /**
     * 当前缓存的快照: a copy, so later updates do not change it.
     */
    public static synchronized FollowStarFilterCacheInfoHelper getHelperData() {
        // Goes through getCache, so a snapshot taken before any other call still triggers the load
        // from storage.
        FollowStarFilterCacheInfoHelper current = getCache();
        // Each of the seven fields is copied by hand; a new tag must be added here and in
        // getCache, or snapshots will lack it.
        FollowStarFilterCacheInfoHelper data = new FollowStarFilterCacheInfoHelper();
        data.groupTimeTag = current.groupTimeTag;
        data.groupSortByTag = current.groupSortByTag;
        data.tradeTimeTag = current.tradeTimeTag;
        data.tradeSortByTag = current.tradeSortByTag;
        data.commissionTimeTag = current.commissionTimeTag;
        data.commissionMyCommissionTimeTag = current.commissionMyCommissionTimeTag;
        data.commissionMyGroupTimeTag = current.commissionMyGroupTimeTag;
        return data;
    }

    /**
     * Looks the file up by name on each write rather than keeping a reference.
     */
    private static void save(String key, String value) {
        SPUtils.getInstance(FILE_NAME).put(key, value);
    }

    public String getGroupTimeTag() {
        return groupTimeTag;
    }

    public String getGroupSortByTag() {
        return groupSortByTag;
    }

    public String getTradeTimeTag() {
        return tradeTimeTag;
    }

    public String getTradeSortByTag() {
        return tradeSortByTag;
    }

    public String getCommissionTimeTag() {
        return commissionTimeTag;
    }

    public String getCommissionMyCommissionTimeTag() {
        return commissionMyCommissionTimeTag;
    }

    public String getCommissionMyGroupTimeTag() {
        return commissionMyGroupTimeTag;
    }

    /**
     * Call updates on the getCache instance: on a getHelperData copy they write storage and the
     * copy but leave the shared cache stale until the process restarts.
     */
    public void updateGroupTimeTag(String tag) {
        groupTimeTag = tag;
        save(KEY_GROUP_TIME, tag);
    }

    public void updateGroupSortByTag(String tag) {
        groupSortByTag = tag;
        save(KEY_GROUP_SORT_BY, tag);
    }

    public void updateTradeTimeTag(String tag) {
        tradeTimeTag = tag;
        save(KEY_TRADE_TIME, tag);
    }

    public void updateTradeSortByTag(String tag) {
        tradeSortByTag = tag;
        save(KEY_TRADE_SORT_BY, tag);
    }

    public void updateCommissionTimeTag(String tag) {
        commissionTimeTag = tag;
        save(KEY_COMMISSION_TIME, tag);
    }

    public void updateCommissionMyCommissionTimeTag(String tag) {
        commissionMyCommissionTimeTag = tag;
        save(KEY_COMMISSION_MY_COMMISSION_TIME, tag);
    }

    public void updateCommissionMyGroupTimeTag(String tag) {
        commissionMyGroupTimeTag = tag;
        save(KEY_COMMISSION_MY_GROUP_TIME, tag);
    }
}
