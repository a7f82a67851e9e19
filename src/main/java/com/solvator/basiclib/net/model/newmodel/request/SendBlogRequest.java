/*
 * Holds the content of a blog post to send: body, title, cover, attached files, labels, a brand
 * evaluation and several int settings. It can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same values in the same order, since a
 * Parcel is read back by position. The nested FilesBean and BlogLabels follow the same pattern for
 * their own fields, and FilesBean entries travel inside the outer parcel as a typed list.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean;

import java.util.List;

public class SendBlogRequest implements Parcelable {

    private String Body;

    private List<FilesBean> Files;

    private String Title;

    private String Cover;
    public static final int BLOG_COMMON_TYPE = 1;
    public static final int TRADE_NOTES_TYPE = 0x100;
    public static final int BRAND_COMMENT_TYPE = 0x400;

    /**
     * Defaults to mobile for instances built with the no-arg constructor. A copy rebuilt from a
     * Parcel takes whatever string was written, including null.
     */
    private String PostDevice = "mobile";
    public static final int SHORT_TYPE = 1;
    public static final int LONG_TYPE = 2;
    private int ContentType;


    private int Id;
    private EvaluationBrandBean EvaluationBrand;
    private int RightsStatus;
    private int saveSource;
    private boolean isEvaluationZero;

    private List<BlogLabels> BlogLabels;



    /**
     * Reads in the exact order writeToParcel writes: Body, Files, Title, Cover, PostDevice,
     * ContentType, Id, saveSource, then the flag byte. Adding a field to one side without the
     * other misaligns every value after it. EvaluationBrand, RightsStatus and BlogLabels are not
     * in the parcel, so a copy made this way has them as null or 0.
     */
    protected SendBlogRequest(Parcel in) {
        Body = in.readString();
        // Pairs with writeTypedList. A null Files list is written as a count of -1 and comes back
        // as null, not as an empty list.
        Files = in.createTypedArrayList(FilesBean.CREATOR);
        Title = in.readString();
        Cover = in.readString();
        PostDevice = in.readString();
        ContentType = in.readInt();
        Id = in.readInt();
        saveSource = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isEvaluationZero = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds the object
     * from a Parcel.
     */
    public static final Creator<SendBlogRequest> CREATOR = new Creator<SendBlogRequest>() {
        @Override
        public SendBlogRequest createFromParcel(Parcel in) {
            return new SendBlogRequest(in);
        }

        @Override
        public SendBlogRequest[] newArray(int size) {
            return new SendBlogRequest[size];
        }
    };

    /**
     * Leaves every field at its default except PostDevice, which is mobile.
     */
    public SendBlogRequest() {

    }


    public List<SendBlogRequest.BlogLabels> getBlogLabels() {
        return BlogLabels;
    }

    public String getBody() {
        return Body;
    }

    public int getContentType() {
        return ContentType;
    }

    public String getCover() {
        return Cover;
    }

    public EvaluationBrandBean getEvaluationBrand() {
        return EvaluationBrand;
    }

    public List<FilesBean> getFiles() {
        return Files;
    }

    public int getId() {
        return Id;
    }

    public String getPostDevice() {
        return PostDevice;
    }

    public int getRightsStatus() {
        return RightsStatus;
    }

    public int getSaveSource() {
        return saveSource;
    }

    public String getTitle() {
        return Title;
    }

    public void setBlogLabels(List<SendBlogRequest.BlogLabels> BlogLabels) {
        this.BlogLabels = BlogLabels;
    }

    public void setBody(String Body) {
        this.Body = Body;
    }

    public void setContentType(int ContentType) {
        this.ContentType = ContentType;
    }

    public void setCover(String Cover) {
        this.Cover = Cover;
    }

    public void setEvaluationBrand(EvaluationBrandBean EvaluationBrand) {
        this.EvaluationBrand = EvaluationBrand;
    }

    public void setFiles(List<FilesBean> Files) {
        this.Files = Files;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setPostDevice(String PostDevice) {
        this.PostDevice = PostDevice;
    }

    public void setRightsStatus(int RightsStatus) {
        this.RightsStatus = RightsStatus;
    }

    public void setSaveSource(int saveSource) {
        this.saveSource = saveSource;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * Describes one attached file by Url, ContentType string, ExtType int and ExtContent. Its four
     * fields are written and read in the same order.
     */
    public static class FilesBean implements Parcelable {
        private String Url;
        private String ContentType;
        private int ExtType;
        private String ExtContent;

        protected FilesBean(Parcel in) {
            Url = in.readString();
            ContentType = in.readString();
            ExtType = in.readInt();
            ExtContent = in.readString();
        }

        public static final Creator<FilesBean> CREATOR = new Creator<FilesBean>() {
            @Override
            public FilesBean createFromParcel(Parcel in) {
                return new FilesBean(in);
            }

            @Override
            public FilesBean[] newArray(int size) {
                return new FilesBean[size];
            }
        };

        public String getContentType() {
            return ContentType;
        }

        public String getExtContent() {
            return ExtContent;
        }

        public int getExtType() {
            return ExtType;
        }

        public String getUrl() {
            return Url;
        }

        public void setContentType(String ContentType) {
            this.ContentType = ContentType;
        }

        public void setExtContent(String ExtContent) {
            this.ExtContent = ExtContent;
        }

        public void setExtType(int ExtType) {
            this.ExtType = ExtType;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public FilesBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Url);
            dest.writeString(ContentType);
            dest.writeInt(ExtType);
            dest.writeString(ExtContent);
        }
    }

    /**
     * Tags the post with a label given by LabelType and Id. It also holds a Boolean selection that
     * may be null as well as true or false.
     */
    public static class BlogLabels implements Parcelable {

        private int LabelType;
        private String Id;
        private Boolean IsSelected;


        public BlogLabels() {}

        protected BlogLabels(Parcel in) {
            LabelType = in.readInt();
            Id = in.readString();
            // 0 = null, 1 = true, otherwise false
            byte tmpIsSelected = in.readByte();
            IsSelected = tmpIsSelected == 0 ? null : tmpIsSelected == 1;
        }

        public static final Creator<BlogLabels> CREATOR = new Creator<BlogLabels>() {
            @Override
            public BlogLabels createFromParcel(Parcel in) {
                return new BlogLabels(in);
            }

            @Override
            public BlogLabels[] newArray(int size) {
                return new BlogLabels[size];
            }
        };

        public String getId() {
            return Id;
        }

        public int getLabelType() {
            return LabelType;
        }

        public Boolean getSelected() {
            return IsSelected;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setLabelType(int LabelType) {
            this.LabelType = LabelType;
        }

        public void setSelected(Boolean selected) {
            IsSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(LabelType);
            dest.writeString(Id);
            // Encodes the three states of IsSelected in one byte: null as 0, true as 1 and false
            // as 2. So Boolean.FALSE writes 2 and reads back as false, and null survives as null.
            dest.writeByte((byte) (IsSelected == null ? 0 : IsSelected ? 1 : 2));
        }
    }

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Body);
        dest.writeTypedList(Files);
        dest.writeString(Title);
        dest.writeString(Cover);
        dest.writeString(PostDevice);
        dest.writeInt(ContentType);
        dest.writeInt(Id);
        dest.writeInt(saveSource);
        // Stores the boolean as one byte, 1 for true and 0 for false, matching the readByte check
        // in the constructor.
        dest.writeByte((byte) (isEvaluationZero ? 1 : 0));
    }

    public boolean isEvaluationZero() {
        return isEvaluationZero;
    }

    public void setEvaluationZero(boolean evaluationZero) {
        isEvaluationZero = evaluationZero;
    }
}
