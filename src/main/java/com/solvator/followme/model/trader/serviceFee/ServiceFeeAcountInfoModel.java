/*
 * Holds one service-fee account record and carries it between Android components through a Parcel.
 * writeToParcel writes the twelve fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. hasTraderServiceFee combines MoneyType and
 * CreateType into a single yes/no check.
 */
package com.solvator.followme.model.trader.serviceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

/**
 * 服务费账户信息
 */

public class ServiceFeeAcountInfoModel extends FollowMeModel implements Parcelable {

    /**
     * 服务费账户id
     **/
    private int Id;
    /**
     * 用户id
     **/
    private int UserId;
    /**
     * mt4账号
     **/
    private long MT4Account;
    /**
     * 券商id
     **/
    private int BrokerId;
    /**
     * 账户类型(1、CFD，2、股票)
     **/
    private int AccountType;
    /**
     * 货币类型（0、USD，1、HKD，2、CNY，3、RMB,4,TWD,5,CAD）
     **/
    private int MoneyType;
    /**
     * 服务费账号状态
     **/
    private int AccountStatus;

    /**
     * Free text that may be null; writeString and readString carry a null through the Parcel
     * unchanged.
     */
    private String Remark;

    /**
     * 创建时间
     **/
    private String CreateTime;
    /**
     * 开启跟单(true、允许跟单，false、不允许跟单)
     **/
    private boolean FollowEnable;
    /**
     * 跟单参数
     **/
    private int FollowParameter;
    /**
     * 0 = 默认, 1 = 服务费账号, 2 = 交易员账号
     **/
    private int CreateType;


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 货币类型为 0、2、3 且为交易员账号时才有服务费
     */
    public boolean hasTraderServiceFee(){
        // Example: MoneyType 2 with CreateType 2 gives true. MoneyType 1 with CreateType 2 gives
        // false, and so does MoneyType 0 with CreateType 1.
        boolean accountTypeFlag = MoneyType==0 || MoneyType==2 ||MoneyType==3;
        boolean accountCreateTypeFlag = CreateType == 2;
        return accountTypeFlag && accountCreateTypeFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout. The constructor below must read the same types in the
        // same positions, or every later field is read from the wrong bytes.
        dest.writeInt(this.Id);
        dest.writeInt(this.UserId);
        dest.writeLong(this.MT4Account);
        dest.writeInt(this.BrokerId);
        dest.writeInt(this.AccountType);
        dest.writeInt(this.MoneyType);
        dest.writeInt(this.AccountStatus);
        dest.writeString(this.Remark);
        dest.writeString(this.CreateTime);
        // FollowEnable travels as an int 1 or 0, and the constructor turns it back into a boolean
        // with an ==1 test.
        dest.writeInt(this.FollowEnable?1:0);
        dest.writeInt(this.FollowParameter);
        dest.writeInt(this.CreateType);
    }

    /**
     * Package-private, so code outside this package gets instances from a Parcel only through
     * CREATOR.
     */
    ServiceFeeAcountInfoModel(Parcel in) {
        this.Id = in.readInt();
        this.UserId = in.readInt();
        this.MT4Account = in.readLong();
        this.BrokerId = in.readInt();
        this.AccountType = in.readInt();
        this.MoneyType = in.readInt();
        this.AccountStatus = in.readInt();
        this.Remark = in.readString();
        this.CreateTime = in.readString();
        this.FollowEnable = in.readInt()==1;
        this.FollowParameter = in.readInt();
        this.CreateType = in.readInt();
    }

    /**
     * Android finds this public static field to rebuild instances. newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<ServiceFeeAcountInfoModel> CREATOR = new Creator<ServiceFeeAcountInfoModel>() {
        public ServiceFeeAcountInfoModel createFromParcel(Parcel source) {
            return new ServiceFeeAcountInfoModel(source);
        }

        public ServiceFeeAcountInfoModel[] newArray(int size) {
            return new ServiceFeeAcountInfoModel[size];
        }
    };
}
