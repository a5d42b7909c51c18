/*
 * Fallback for the user client: instead of calling the server, it returns a fixed failure
 * response.
 */
package com.garlalin.marketing.openapi.basesubject.client.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.framework.errorcode.common.ResponseCode;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.CspUserInfoResponse;

import java.util.List;

public class CspUserInfoClientHystrix implements CspUserClient {
    @Override
    public BaseResponse<List<CspUserInfoResponse>> checkUserInnerByUserIds(BaseRequest<List<String>> listBaseRequest) {
        // The request is ignored, so callers always get this maintenance failure and never a user
        // list.
        return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
    }
}
