/*
 * Holds the seventeen fields of one detail record and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields into a Parcel in a fixed order. The
 * package-private Parcel constructor, reached through CREATOR and NewsDetailModelCreator, reads
 * them back in that same order. Booleans travel as ints, 1 for true and 0 for false. The getters
 * and setters read and store each field directly, with no checks on the values.
 */
package com.solvator.followme.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

public class NewsDetailModel extends FollowMeModel implements Parcelable {
    /**
     * Android looks this static field up by name when it rebuilds the object from a Parcel, so it
     * has to stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<NewsDetailModel> CREATOR = new NewsDetailModelCreator();

    private int PostTypeId;
    private String Name;
    private String ShortDescription;
    private String FullDescription;
    private String MetaKeywords;
    private String MetaDescription;
    private String MetaTitle;
    private int PostTemplateId;
    private boolean VisibleIndividually;
    private int DisplayOrder;
    private boolean Published;
    private boolean Deleted;
    private String Author;
    /**
     * The created and updated times are kept as raw strings; nothing in this class parses or
     * validates them.
     */
    private String CreatedTime;
    private String UpdatedTime;
    private boolean ShowHomePagePic;
    private int Id;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores values
     * without names, so swapping two reads, or adding a field on only one side, misassigns every
     * value after that point.
     */
    NewsDetailModel(Parcel in)
    {
        PostTypeId = in.readInt();
        Name = in.readString();
        ShortDescription = in.readString();
        FullDescription = in.readString();
        MetaKeywords = in.readString();
        MetaDescription = in.readString();
        MetaTitle = in.readString();
        PostTemplateId = in.readInt();
        // Only a stored 1 reads back as true; 0, or any other int in that slot, gives false.
        VisibleIndividually = in.readInt() == 1;
        DisplayOrder = in.readInt();
        Published = in.readInt() == 1;
        Deleted = in.readInt() == 1;
        Author = in.readString();
        CreatedTime = in.readString();
        UpdatedTime = in.readString();
        ShowHomePagePic = in.readInt() == 1;
        Id = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAuthor() {
        return Author;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public String getFullDescription() {
        return FullDescription;
    }

    public int getId() {
        return Id;
    }

    public String getMetaDescription() {
        return MetaDescription;
    }

    public String getMetaKeywords() {
        return MetaKeywords;
    }

    public String getMetaTitle() {
        return MetaTitle;
    }

    public String getName() {
        return Name;
    }

    public int getPostTemplateId() {
        return PostTemplateId;
    }

    public int getPostTypeId() {
        return PostTypeId;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public String getUpdatedTime() {
        return UpdatedTime;
    }

    public boolean isDeleted() {
        return Deleted;
    }

    public boolean isPublished() {
        return Published;
    }

    public boolean isShowHomePagePic() {
        return ShowHomePagePic;
    }

    public boolean isVisibleIndividually() {
        return VisibleIndividually;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public void setCreatedTime(String createdTime) {
        CreatedTime = createdTime;
    }

    public void setDeleted(boolean deleted) {
        Deleted = deleted;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setFullDescription(String fullDescription) {
        FullDescription = fullDescription;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMetaDescription(String metaDescription) {
        MetaDescription = metaDescription;
    }

    public void setMetaKeywords(String metaKeywords) {
        MetaKeywords = metaKeywords;
    }

    public void setMetaTitle(String metaTitle) {
        MetaTitle = metaTitle;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPostTemplateId(int postTemplateId) {
        PostTemplateId = postTemplateId;
    }

    public void setPostTypeId(int postTypeId) {
        PostTypeId = postTypeId;
    }

    public void setPublished(boolean published) {
        Published = published;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public void setShowHomePagePic(boolean showHomePagePic) {
        ShowHomePagePic = showHomePagePic;
    }

    public void setUpdatedTime(String updatedTime) {
        UpdatedTime = updatedTime;
    }

    public void setVisibleIndividually(boolean visibleIndividually) {
        VisibleIndividually = visibleIndividually;
    }

    /**
     * Writes the 17 fields in the same order the Parcel constructor reads them. writeString also
     * accepts null strings, and the flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PostTypeId);
        dest.writeString(Name);
        dest.writeString(ShortDescription);
        dest.writeString(FullDescription);
        dest.writeString(MetaKeywords);
        dest.writeString(MetaDescription);
        dest.writeString(MetaTitle);
        dest.writeInt(PostTemplateId);
        // Each boolean becomes 1 or 0 to match the == 1 test on the read side.
        dest.writeInt(VisibleIndividually?1:0);
        dest.writeInt(DisplayOrder);
        dest.writeInt(Published?1:0);
        dest.writeInt(Deleted?1:0);
        dest.writeString(Author);
        dest.writeString(CreatedTime);
        dest.writeString(UpdatedTime);
        dest.writeInt(ShowHomePagePic?1:0);
        dest.writeInt(Id);
    }

}
