/*
 * Request model for an application that carries an ID card image string and a member record.
 * RequestDataEntity holds the image and a MemberInfoEntity. The member record implements
 * Parcelable, so it can be passed between Android components. It writes its nine fields to a
 * Parcel in writeToParcel and reads them back, in the same order, in the Parcel constructor that
 * CREATOR calls. The outer RequestDataType subclass stores the RequestDataEntity through
 * setRequestData.
 */
package com.solvator.followme.httpprotocol.request.mime;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class ApplyIBRequestType extends RequestDataType
{

    private RequestDataEntity RequestData;

    public RequestDataEntity getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(RequestDataEntity requestData)
    {
        // This works without this. because the lower-case parameter requestData does not shadow
        // the field.
        RequestData = requestData;
    }

    public static class MemberInfoEntity implements Parcelable
    {

        private String Mobile;
        private String BankAddress;
        private String BankAccount;
        private int IDType;
        private String SLD;
        private String IDNo;
        private String MemberName;
        private String BankName;
        private String Email;

        public MemberInfoEntity()
        {
        }

        /**
         * Reads fields in the order writeToParcel writes them: Mobile, BankAddress, BankAccount,
         * IDType, SLD, IDNo, MemberName, BankName, Email. Adding, removing or moving a field in
         * one method without the other shifts every later read onto the wrong value.
         */
        protected MemberInfoEntity(Parcel in)
        {
            Mobile = in.readString();
            BankAddress = in.readString();
            BankAccount = in.readString();
            // IDType is the only int, so readInt here must match writeInt at the same position in
            // writeToParcel.
            IDType = in.readInt();
            SLD = in.readString();
            IDNo = in.readString();
            MemberName = in.readString();
            BankName = in.readString();
            Email = in.readString();
        }

        /**
         * Android finds this field by the name CREATOR to rebuild instances from a Parcel, so it
         * must stay public, static and final under that name.
         */
        public static final Creator<MemberInfoEntity> CREATOR = new Creator<MemberInfoEntity>()
        {
            @Override
            public MemberInfoEntity createFromParcel(Parcel in)
            {
                return new MemberInfoEntity(in);
            }

            @Override
            public MemberInfoEntity[] newArray(int size)
            {
                return new MemberInfoEntity[size];
            }
        };

        public String getBankAccount()
        {
            return BankAccount;
        }

        public String getBankAddress()
        {
            return BankAddress;
        }

        public String getBankName()
        {
            return BankName;
        }

        public String getEmail()
        {
            return Email;
        }

        public String getIDNo()
        {
            return IDNo;
        }

        public int getIDType()
        {
            return IDType;
        }

        public String getMemberName()
        {
            return MemberName;
        }

        public String getMobile()
        {
            return Mobile;
        }

        public String getSLD()
        {
            return SLD;
        }

        public void setBankAccount(String BankAccount)
        {
            this.BankAccount = BankAccount;
        }

        public void setBankAddress(String BankAddress)
        {
            this.BankAddress = BankAddress;
        }

        public void setBankName(String BankName)
        {
            this.BankName = BankName;
        }

        public void setEmail(String Email)
        {
            this.Email = Email;
        }

        public void setIDNo(String IDNo)
        {
            this.IDNo = IDNo;
        }

        public void setIDType(int IDType)
        {
            this.IDType = IDType;
        }

        public void setMemberName(String MemberName)
        {
            this.MemberName = MemberName;
        }

        public void setMobile(String Mobile)
        {
            this.Mobile = Mobile;
        }

        public void setSLD(String SLD)
        {
            this.SLD = SLD;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(Mobile);
            dest.writeString(BankAddress);
            dest.writeString(BankAccount);
            dest.writeInt(IDType);
            dest.writeString(SLD);
            dest.writeString(IDNo);
            dest.writeString(MemberName);
            dest.writeString(BankName);
            dest.writeString(Email);
        }
    }

    /**
     * Not Parcelable itself, so only its MemberInfo part can be written to a Parcel directly.
     */
    public static class RequestDataEntity
    {

        /**
         * Held as a String; this class does not decide how the image is encoded.
         */
        private String IDCardImage;
        private MemberInfoEntity MemberInfo;

        public RequestDataEntity()
        {
        }

        public String getIDCardImage()
        {
            return IDCardImage;
        }

        public MemberInfoEntity getMemberInfo()
        {
            return MemberInfo;
        }

        public void setIDCardImage(String IDCardImage)
        {
            this.IDCardImage = IDCardImage;
        }

        public void setMemberInfo(MemberInfoEntity MemberInfo)
        {
            this.MemberInfo = MemberInfo;
        }
    }
}
