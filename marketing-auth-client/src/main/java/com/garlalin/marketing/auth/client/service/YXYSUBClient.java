/*
 * Declares a Feign client for ssc-server with the same password and openApi endpoints as
 * YXYClient, but without the mirror call. The url attribute pins requests to a fixed address, so
 * the service name is not used to look up instances. Failures fall back to
 * YXYSUBClientServiceHystrix.
 */
package com.garlalin.marketing.auth.client.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestPart;

/**
 * Because url is set, pointing this client elsewhere means editing this attribute, not service
 * registration. decode404 lets 404 replies be decoded as responses.
 */
@FeignClient(value = "ssc-server", fallback = YXYSUBClientServiceHystrix.class, decode404 = true, url="http://crm-sub.example")
public interface YXYSUBClient {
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
	
}
