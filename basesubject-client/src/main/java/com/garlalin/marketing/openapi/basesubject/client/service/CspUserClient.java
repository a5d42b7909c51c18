/*
 * Declares an OpenFeign client that posts a list of user IDs to the basesubject server and gets
 * back a list of user info records; if a call fails, it goes to the fallback class.
 */
package com.garlalin.marketing.openapi.basesubject.client.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.CspUserInfoResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * With decode404 set, a 404 reply is decoded as a response body instead of being thrown as an
 * error.
 */
@FeignClient(value = "marketing-openapi-basesubject-server", path = "/openapi-basesubject", fallback = CspUserInfoClientHystrix.class, decode404 = true)
public interface CspUserClient {
    /**
     * The full path is the client's base path plus this one:
     * /openapi-basesubject/user/checkUserInnerByUserIds.
     */
    @PostMapping("/user/checkUserInnerByUserIds")
    BaseResponse<List<CspUserInfoResponse>> checkUserInnerByUserIds(BaseRequest<List<String>> listBaseRequest);
}
