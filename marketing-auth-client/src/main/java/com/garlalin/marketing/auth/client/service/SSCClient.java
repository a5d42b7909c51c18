/*
 * Declares a Feign client for the yxycrm-server service, covering a mirror execution call, an
 * employee password change and a set of generic open API queries. The query methods send and
 * return untyped maps, so only the server fixes their field names and meanings. Failures fall back
 * to SSCClientServiceHystrix.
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

@FeignClient(value = "yxycrm-server", fallback = SSCClientServiceHystrix.class, decode404 = true)
public interface SSCClient {
	
	/**
	 * Returns void, so any response body is discarded and a caller learns of failure only through
	 * an exception.
	 */
	@PostMapping("/mirror/execute")
	public void executeMirror(@RequestBody BaseRequest<ExecuteMqRequest> request);
	
	/**
	 * 更新员工密码
	 */
	@PostMapping(value = "/employeeIface/updPwd", consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE)
	public BaseResponse<Void> updPwd(@RequestPart("webId") String webId,@RequestPart("newPwd") String newPwd);
	
	@PostMapping("/openApi/selectList")
	public BaseResponse<List<Map<String, Object>>> selectList(@RequestBody BaseRequest<Map<String, Object>> request);
	
	/**
	 * 查询中间表数据
	 */
	@PostMapping("/openApi/selectMiddleDataList")
	public BaseResponse<List<Map<String, Object>>> selectMiddleDataList(@RequestBody BaseRequest<Map<String, Object>> request);
	
	@PostMapping("/openApi/findByPage")
	public BaseResponse<List<Map<String, Object>>> findByPage(@RequestBody BaseRequest<Map<String, Object>> request);
	
	@PostMapping("/openApi/execute")
	public BaseResponse<List<Map<String, Object>>> execute(@RequestBody BaseRequest<Map<String, Object>> request);
}
