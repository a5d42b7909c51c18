/*
 * Fallback for SSCClient when a remote call fails: executeMirror does nothing, and every other
 * method returns null rather than a BaseResponse.
 */
package com.garlalin.marketing.auth.client.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.auth.client.inout.request.ExecuteMqRequest;

import java.util.List;
import java.util.Map;

public class SSCClientServiceHystrix implements SSCClient {

	@Override
	public void executeMirror(BaseRequest<ExecuteMqRequest> request) {
	}

	@Override
	public BaseResponse<Void> updPwd(String webId, String newPwd) {
		// Callers must null-check the result before reading it, because the fallback gives no
		// error code or message.
		return null;
	}
	@Override
	public BaseResponse<List<Map<String, Object>>> selectList(BaseRequest<Map<String, Object>> request) {
		return null;
	}

	@Override
	public BaseResponse<List<Map<String, Object>>> selectMiddleDataList(BaseRequest<Map<String, Object>> request) {
		return null;
	}

	@Override
	public BaseResponse<List<Map<String, Object>>> findByPage(BaseRequest<Map<String, Object>> request) {
		return null;
	}
	
	@Override
	public BaseResponse<List<Map<String, Object>>> execute(BaseRequest<Map<String, Object>> request) {
		return null;
	}
}
