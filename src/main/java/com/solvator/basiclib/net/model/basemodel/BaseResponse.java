package com.solvator.basiclib.net.model.basemodel;

/**
 * @desc 不关心 data 类型的接口返回结构 (data is read as a plain Object)
 */
public class BaseResponse extends Response<Object> {
}
