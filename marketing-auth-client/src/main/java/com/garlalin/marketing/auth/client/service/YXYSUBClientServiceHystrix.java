/*
 * Acts as the fallback for YXYSUBClient. Every method ignores its arguments and returns a
 * BaseResponse failure with ResponseCode.MAINTENANCE_CODE and the message key system.maintenance.
 */
package com.garlalin.marketing.auth.client.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.framework.errorcode.common.ResponseCode;

import java.util.List;
import java.util.Map;

/**
 * Must implement every method of YXYSUBClient, so any endpoint added to the interface needs a
 * matching method here or compilation fails.
 */
public class YXYSUBClientServiceHystrix implements YXYSUBClient{
	@Override
	public BaseResponse<Void> updPwd(String webId, String newPwd) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	@Override
	public BaseResponse<List<Map<String, Object>>> selectList(BaseRequest<Map<String, Object>> param) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	@Override
	public BaseResponse<List<Map<String, Object>>> findByPage(BaseRequest<Map<String, Object>> param) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	@Override
	public BaseResponse<List<Map<String, Object>>> execute(BaseRequest<Map<String, Object>> param) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * selectMiddleDataList gets the same maintenance reply as the other list queries.
	 */
	@Override
	public BaseResponse<List<Map<String, Object>>> selectMiddleDataList(BaseRequest<Map<String, Object>> param) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}
}
