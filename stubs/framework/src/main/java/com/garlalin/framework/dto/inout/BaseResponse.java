package com.garlalin.framework.dto.inout;

import com.garlalin.framework.errorcode.common.ResponseCode;

import lombok.Data;

/**
 * Stand-in for the maker's framework: the envelope of every response. Code 0 is success, so a new
 * response counts as one.
 */
@Data
public class BaseResponse<T> {

    private int code;

    private String seq;

    private String message;

    private T data;

    public static <T> BaseResponse<T> success(T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setData(data);
        return response;
    }

    public static <T> BaseResponse<T> failure(ResponseCode code, String key) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode(code.getCode());
        response.setMessage(key);
        return response;
    }
}
