/*
 * Recommended user card data: counts, profile, follow state in both directions, tags, tracking,
 * card type and reason.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

import java.util.ArrayList;
import java.util.List;

public class FeedRecommendUserWrapper {
    public int suberCount;
    public int followerCount;
    /**
     * The publish and fans counts are strings, unlike the two int counts above.
     */
    public String publishCount;
    public String fansCount;
    public String avatar;
    public String userId;
    public String userName;
    public int identityImage;
    public String certifications;
    public boolean isAttentionMe;
    public boolean isAttentionHe;
    /**
     * The tag list and tracking wrapper are created with the instance, so neither starts null.
     */
    public List<FeedTagWrapper> tagList=new ArrayList<>();

    public FeedBuriedPointWrapper wrapper = new FeedBuriedPointWrapper();
    public int cardType;
    public int recommendReasonType;
}
