/*
 * Holds display data for one user-centre list item: titles, an id, a type, a link, an image,
 * counters, a timestamp, a position and optional brand info. Either constructor fills the core
 * fields, and the rest are filled afterwards through setters. The object is plain mutable state
 * with no validation or derived values. Getters return exactly what was last stored.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;

/**
 * List item for the user centre. Fields no constructor sets keep Java defaults: 0 for numbers,
 * null for linkUrl, imageUrl and brandInfo.
 */
public class UserCenterGatherViewModel {
    /**
     * count and badgeCount are separate counters, assigned only by the long constructor or by
     * their setters.
     */
    private int count;
    private int badgeCount;
    /*主标题 副标题等*/
    private String title;
    private String subtitle;
    /*主题或社群的 id*/
    private String id;
    /**
     * imageUrl, timestamp, position and brandInfo are assigned by no constructor, only by their
     * setters.
     */
    private String imageUrl;
    private String linkUrl;
    private long timestamp;
    /**
     * type is required by both constructors, so every instance starts with a caller-chosen type.
     */
    private int type;
    private int visibility;
    private int position;
    private BrandInfoBean brandInfo;

    /**
     * Short form: count, badgeCount and visibility stay 0, and linkUrl and imageUrl stay null.
     */
    public UserCenterGatherViewModel(String title, String subtitle, String id, int type) {
        this.title = title;
        this.subtitle = subtitle;
        this.id = id;
        this.type = type;
    }

    /**
     * Getters hand back the stored value unchanged, so a null id or title passed to a constructor
     * comes back as null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public BrandInfoBean getBrandInfo() {
        return brandInfo;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getVisibility() {
        return visibility;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        this.brandInfo = brandInfo;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Visibility is stored as given, with no range check on the int.
     */
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * In the long form, type still comes fourth, before linkUrl, and the trailing ints run count,
     * badgeCount, visibility. These three are plain ints, so swapping them in a call compiles
     * without complaint and silently stores the wrong counters.
     */
    public UserCenterGatherViewModel(String title, String subtitle, String id, int type, String linkUrl, int count, int badgeCount, int visibility) {
        this.title = title;
        this.subtitle = subtitle;
        this.id = id;
        this.linkUrl = linkUrl;
        this.count = count;
        this.badgeCount = badgeCount;
        this.type = type;
        this.visibility = visibility;
    }
}
