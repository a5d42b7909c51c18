/*
 * Acts as the fallback for YXYClient. Each method that returns a BaseResponse ignores its
 * arguments and builds a failure carrying ResponseCode.MAINTENANCE_CODE and the message key
 * system.maintenance. Callers therefore see a maintenance error, not an exception, when the remote
 * call fails.
 */
package com.garlalin.marketing.auth.client.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.framework.errorcode.common.ResponseCode;
import com.garlalin.marketing.auth.client.inout.request.ExecuteMqRequest;

import java.util.List;
import java.util.Map;

public class YXYClientServiceHystrix implements YXYClient{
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
	 * A void method has no failure value to return, so a failed mirror call ends silently and the
	 * caller cannot tell it was dropped.
	 */
	@Override
	public void executeMirror(BaseRequest<ExecuteMqRequest> param) {
		
	}

	@Override
	public BaseResponse<List<Map<String, Object>>> selectMiddleDataList(BaseRequest<Map<String, Object>> param) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}
}
