/*
 * Builds the paged request for a follow list and hands it out through one shared factory.
 * getInstance returns the instance held by SingletonHolder, and the JVM creates that instance
 * once, when the holder class is first initialized. getFollowRequest creates a new
 * MineFollowListDataType and a new data object on every call, so calls share no request state.
 */
package com.solvator.followme.httpprotocol.requestParameterFactory;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.trader.MineFollowListDataType;

/**
 * 关注列表
 */

public class FollowerRequestFactory {

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private FollowerRequestFactory() {

    }

    public static FollowerRequestFactory getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final FollowerRequestFactory instance = new FollowerRequestFactory();
    }

    public RequestDataType getFollowRequest(int pageIndex, int type, int mBrokerID,int direction,int traderType,int userId,int strategyType,int userAccountIndex) {
        MineFollowListDataType mineFollowListDataType = new MineFollowListDataType();
        mineFollowListDataType.setRequestType(91);
        // page size 15, pages are 1-based on the server
        MineFollowListDataType.MineFollowListData mMineFollowListData = new MineFollowListDataType.MineFollowListData(15, pageIndex + 1, type);
        // Only traderType 1 puts userId into the trader ID. Any other value, 0 included, puts it
        // into the user ID, and the other ID is not set here.
        if(traderType ==1){
            mMineFollowListData.setTraderUserID(userId);
        }else {
            mMineFollowListData.setUserID(userId);
        }
        mMineFollowListData.setDirection(direction);
        mMineFollowListData.setBrokerID(mBrokerID);
        mineFollowListDataType.setRequestData(mMineFollowListData);
        mMineFollowListData.setIsFollowing(type);
        mMineFollowListData.setStrategyType(strategyType);
        // Always 0, whatever the caller passes. userAccountIndex is the only account index that
        // comes from the arguments.
        mMineFollowListData.setTradeAccountIndex(0);
        mMineFollowListData.setUserAccountIndex(userAccountIndex);
        return mineFollowListDataType;
    }

    static class SingletonHolderAccess {}
}
