/*
 * Carries version-update data: whether an update applies, whether it is forced, the package
 * download url, a description and the new version string. The class implements Android's
 * Parcelable so it can move between components. writeToParcel writes the two flags as single bytes
 * and then the three strings, and the Parcel constructor reads them back in exactly that order.
 * Any added field must go into both methods at the same position, or every later value is read
 * into the wrong field.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 版本更新model
 */

public class UpdateVersionModel implements Parcelable{

    private boolean isUpdate;
    private boolean forceUpdate;
    private String apkUrl;
    private String updateDesc;
    private String newVersion;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Paired with setIsUpdate; both read and write the isUpdate field.
     */
    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only bytes and strings are written and no file descriptors are
        // included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean is written as byte 1 or 0. The reading side treats any nonzero byte as
        // true, so 1 becomes true and 0 becomes false.
        parcel.writeByte(this.isUpdate ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        parcel.writeString(this.apkUrl);
        parcel.writeString(this.updateDesc);
        parcel.writeString(this.newVersion);
    }

    /**
     * The platform uses this factory to rebuild instances from a Parcel and to size arrays of
     * them.
     */
    public static final Creator<UpdateVersionModel> CREATOR = new Creator<UpdateVersionModel>() {
        @Override
        public UpdateVersionModel createFromParcel(Parcel parcel) {
            return new UpdateVersionModel(parcel);
        }

        @Override
        public UpdateVersionModel[] newArray(int i) {
            return new UpdateVersionModel[i];
        }
    };

    /**
     * The read order must match writeToParcel exactly: two flag bytes, then apkUrl, updateDesc and
     * newVersion.
     */
    protected UpdateVersionModel(Parcel parcel) {
        this.isUpdate = parcel.readByte() != 0;
        this.forceUpdate = parcel.readByte() != 0;
        this.apkUrl = parcel.readString();
        this.updateDesc = parcel.readString();
        this.newVersion = parcel.readString();
    }

    /**
     * Leaves both flags false and all three strings null until the setters fill them.
     */
    public UpdateVersionModel() {
    }
}
