/*
 * Event that carries member info and a source string, both set by the constructor; only the member
 * info has a getter, so source cannot be read from outside.
 */
package com.solvator.followme.event;

import com.solvator.followme.httpprotocol.request.mime.ApplyIBRequestType;

/**
 * 认证交易账户成功的事件
 *
 */
public class VipModelEvent {

    private ApplyIBRequestType.MemberInfoEntity memberInfo;
    private String source;

    public VipModelEvent(ApplyIBRequestType.MemberInfoEntity memberInfo, String source) {
        this.memberInfo = memberInfo;
        this.source = source;
    }

    public final ApplyIBRequestType.MemberInfoEntity getMemberInfo() {
        return this.memberInfo;
    }
}
