/*
 * Acts as the fallback for the deprecated YYClient. Every method ignores its arguments and returns
 * BaseResponse.failure with ResponseCode.MAINTENANCE_CODE and the message key system.maintenance.
 * The failure is typed to match the interface, so a caller expecting a String id or a list of rows
 * gets a failure object instead.
 */
package com.garlalin.marketing.auth.client.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.framework.errorcode.common.ResponseCode;

import java.util.List;
import java.util.Map;

/**
 * Implements all of YYClient, including the shop, partner and store calls, so any method added to
 * the interface needs a counterpart here.
 */
public class YYClientServiceHystrix implements YYClient{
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

	@Override
	public BaseResponse<List<Map<String, Object>>> addPartner(BaseRequest<Map<String, Object>> param) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	@Override
	public BaseResponse<List<Map<String, Object>>> addStore(BaseRequest<Map<String, Object>> param) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * Callers reading the id from this response must check for failure first, since this reply is
	 * built from a code and message only.
	 */
	@Override
	public BaseResponse<String> getSiebelShopId() {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");

	}

	@Override
	public BaseResponse<String> getSiebleRowId() {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * The json argument is not kept anywhere, so data passed to a failed saveShopLocal call is
	 * lost unless the caller retries.
	 */
	@Override
	public BaseResponse<String> saveShopLocal(String json) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	@Override
	public BaseResponse<String> addShopToSiebel3(String json, String type) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	@Override
	public BaseResponse<String> addOrUpdateShopToSiebel(String json, String type) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * The response is Void, so this maintenance failure is the only sign that the refurbish
	 * request did not reach the server.
	 */
	@Override
	public BaseResponse<Void> reSiebelRefurbish() {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}
}
