package com.solvator.basiclib.net.model.basemodel;

import java.util.List;

/**
 * @desc data 为数组的接口返回结构
 */
public class ResponseList<T> extends Response<List<T>> {
}
