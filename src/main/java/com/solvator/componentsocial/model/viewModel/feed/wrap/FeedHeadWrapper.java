/*
 * Author header of a blog card, holding identity, avatar, name and time, follow, favourite and
 * like state, and permission flags for edit, delete, appeal and personal or brand top.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

import java.util.ArrayList;
import java.util.List;

public class FeedHeadWrapper {
    public int identityImage;
    public String certifications;
    public String avatar;
    public String userId;
    public String userName;
    public String time;
    /**
     * Like every boolean here, this defaults to false until it is set.
     */
    public boolean isEditable;
    public boolean isShowMore;
    public boolean isDeletable;
    public boolean isSuperDeletable;
    public boolean isCanBrandTop;

    public int labelId;
    public int accountRole;
    public boolean isFollowed;
    public boolean isFavorited;
    public boolean isLiked;
    public boolean isCanPersonalTop;
    public boolean isCanAppeal;
    public boolean isPersonalTop;
    public boolean isBrandTop;
    /**
     * The tag list starts empty rather than null.
     */
    public List<FeedTagWrapper> tagList=new ArrayList<>();
}
