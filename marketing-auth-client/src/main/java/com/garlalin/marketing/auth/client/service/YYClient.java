/*
 * Declares an older Feign client, marked deprecated, for the same yxycrm-server service as
 * YXYClient. Besides the shared openApi queries and the password update, it has shop endpoints
 * that take a JSON string and a type. It also has addPartner and addStore, which post a
 * BaseRequest wrapping a map. Failures fall back to YYClientServiceHystrix.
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;

@Deprecated
@FeignClient(value = "yxycrm-server", fallback = YYClientServiceHystrix.class, decode404 = true)
public interface YYClient {
	@PostMapping(value = "/employeeIface/updPwd", consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE)
	BaseResponse<Void> updPwd(@RequestPart("webId") String webId, @RequestPart("newPwd") String newPwd);

	@PostMapping("/shopIface/getSiebelShopId")
	BaseResponse<String> getSiebelShopId();
	
	@PostMapping("/shopIface/getSiebleRowId")
	BaseResponse<String> getSiebleRowId();
	
	@PostMapping("/shopIface/saveShopLocal")
	BaseResponse<String> saveShopLocal(@RequestParam("json") String json);
	
	@PostMapping("/shopIface/addShopToSiebel3")
	BaseResponse<String> addShopToSiebel3(@RequestParam("json") String json, @RequestParam("type") String type);
	
	@RequestMapping("/shopIface/addOrUpdateShopToSiebel")
	BaseResponse<String> addOrUpdateShopToSiebel(@RequestParam("json") String json, @RequestParam("type") String type);
	
	/**
	 * This also names no HTTP method, and it has no shopIface prefix, so the path sits at the
	 * service root.
	 */
	@RequestMapping("/reSiebelRefurbish")
	BaseResponse<Void> reSiebelRefurbish();
	
	@PostMapping("/openApi/selectList")
	BaseResponse<List<Map<String, Object>>> selectList(@RequestBody BaseRequest<Map<String, Object>> param);

	@PostMapping("/openApi/findByPage")
	BaseResponse<List<Map<String, Object>>> findByPage(@RequestBody BaseRequest<Map<String, Object>> param);

	@PostMapping("/openApi/execute")
	BaseResponse<List<Map<String, Object>>> execute(@RequestBody BaseRequest<Map<String, Object>> param);
	
	@PostMapping("/openApi/addPartner")
	BaseResponse<List<Map<String, Object>>> addPartner(@RequestBody BaseRequest<Map<String, Object>> param);
	
	@PostMapping("/openApi/addStore")
	BaseResponse<List<Map<String, Object>>> addStore(@RequestBody BaseRequest<Map<String, Object>> param);
}
