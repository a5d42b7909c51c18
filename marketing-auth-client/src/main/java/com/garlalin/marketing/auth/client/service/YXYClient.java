/*
 * Declares a Feign client that calls the yxycrm-server service over HTTP POST. Most calls go to
 * generic openApi endpoints, which take a BaseRequest wrapping a key-value map and return rows as
 * a list of maps. When a call fails, Spring Cloud OpenFeign can route it to
 * YXYClientServiceHystrix, which answers with a maintenance failure instead of data.
 */
package com.garlalin.marketing.auth.client.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.auth.client.inout.request.ExecuteMqRequest;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestPart;

/**
 * decode404 makes a 404 reply go through the decoder as a normal response instead of raising a
 * FeignException.
 */
@FeignClient(value = "yxycrm-server", fallback = YXYClientServiceHystrix.class, decode404 = true)
public interface YXYClient {
	/**
	 * webId and newPwd are sent as form fields in the body, not in the URL.
	 */
	@PostMapping(value = "/employeeIface/updPwd", consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE)
	BaseResponse<Void> updPwd(@RequestPart("webId") String webId, @RequestPart("newPwd") String newPwd);

	@PostMapping("/openApi/selectList")
	BaseResponse<List<Map<String, Object>>> selectList(@RequestBody BaseRequest<Map<String, Object>> param);

	@PostMapping("/openApi/selectMiddleDataList")
	BaseResponse<List<Map<String, Object>>> selectMiddleDataList(@RequestBody BaseRequest<Map<String, Object>> param);

	@PostMapping("/openApi/findByPage")
	BaseResponse<List<Map<String, Object>>> findByPage(@RequestBody BaseRequest<Map<String, Object>> param);

	@PostMapping("/openApi/execute")
	BaseResponse<List<Map<String, Object>>> execute(@RequestBody BaseRequest<Map<String, Object>> param);
	
	/**
	 * Returns nothing, so the caller gets no result or status from the mirror call. Its payload is
	 * an ExecuteMqRequest, not a map.
	 */
	@PostMapping("/mirror/execute")
	void executeMirror(@RequestBody BaseRequest<ExecuteMqRequest> param);
}
