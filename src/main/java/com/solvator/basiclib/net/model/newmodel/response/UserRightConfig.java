package com.solvator.basiclib.net.model.newmodel.response;

/**
 * 用户评论权限配置; Status is the comment right the server grants.
 */
public class UserRightConfig {
    public int Status;
}
