/*
 * Declares a Feign client that pulls auth data from the marketing-auth-server service for
 * synchronisation: users, user-tenant links, roles, role-function links and user-role links. Each
 * method posts a BaseRequest wrapping a DataSyncRequest as the JSON body under the /auth-server
 * prefix. Each reply comes back as a list inside a BaseResponse. The calls share no state and need
 * no particular order.
 */
package com.garlalin.marketing.auth.client.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.auth.client.inout.request.DataSyncRequest;
import com.garlalin.marketing.auth.client.inout.response.RoleDto;
import com.garlalin.marketing.auth.client.inout.response.RoleFunctionDto;
import com.garlalin.marketing.auth.client.inout.response.TenantUserDto;
import com.garlalin.marketing.auth.client.inout.response.UserDto;
import com.garlalin.marketing.auth.client.inout.response.UserRoleDto;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The service name is resolved through discovery. decode404 makes a 404 reply decode into the
 * declared return type instead of raising a FeignException.
 */
@FeignClient(value = "marketing-auth-server",path = "/auth-server", fallback = TermsClientServiceHystrix.class, decode404 = true)
public interface DataSyncClient {

	@PostMapping("/dataSync/users")
	@ApiOperation(value = "用户数据",notes = "用户数据")
	@ResponseBody
	public BaseResponse<List<UserDto>> users(@ApiParam("用户数据") @RequestBody BaseRequest<DataSyncRequest> request);

	/**
	 * Unlike the other methods, this parameter has no ApiParam, which only changes the Swagger
	 * text; the wrapper is still sent as the JSON body.
	 */
	@ApiOperation(value = "用户跟租户关系",notes = "用户跟租户关系")
	@PostMapping("/dataSync/userTenants")
	@ResponseBody
	public BaseResponse<List<TenantUserDto>> userTenants(@RequestBody BaseRequest<DataSyncRequest> request);

	@PostMapping("/dataSync/roles")
	@ApiOperation(value = "角色数据",notes = "角色数据")
	@ResponseBody
	public BaseResponse<List<RoleDto>> roles(@ApiParam("角色数据") @RequestBody BaseRequest<DataSyncRequest> request);

	@PostMapping("/dataSync/roleFunctions")
	@ApiOperation(value = "角色资源关系数据",notes = "角色资源关系数据")
	@ResponseBody
	public BaseResponse<List<RoleFunctionDto>> roleFunctions(@ApiParam("角色资源关系数据") @RequestBody BaseRequest<DataSyncRequest> request);

	@PostMapping("/dataSync/userRoles")
	@ApiOperation(value = "用户角色数据",notes = "用户角色数据")
	@ResponseBody
	public BaseResponse<List<UserRoleDto>> userRoles(@ApiParam("用户角色数据") @RequestBody BaseRequest<DataSyncRequest> request);

}
