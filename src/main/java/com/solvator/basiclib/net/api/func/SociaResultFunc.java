package com.solvator.basiclib.net.api.func;

import com.solvator.basiclib.net.model.FmException;
import com.solvator.basiclib.net.model.basemodel.Response;

import io.reactivex.functions.Function;

/**
 * 社区接口结果校验: a successful response (code 0) passes through unchanged; any other code is
 * turned into an FmException carrying the server code and message, so it reaches onError.
 */
public class SociaResultFunc<T extends Response<?>> implements Function<T, T> {

    @Override
    public T apply(T response) throws Exception {
        if (!response.isSuccess()) {
            throw new FmException(response.getCode(), response.getMessage());
        }
        return response;
    }
}
