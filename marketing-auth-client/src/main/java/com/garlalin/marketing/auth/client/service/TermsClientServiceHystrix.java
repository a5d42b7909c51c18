/*
 * Returns the same ready-made failure for every call on the TermsClient and DataSyncClient
 * interfaces, covering user, menu, function, tenant and data-sync lookups as well as saves. No
 * method reads its argument, and the class holds no fields, so calls can come in any order or at
 * the same time without affecting one another. Callers see the usual response type on every call
 * and branch on its status instead of handling an exception.
 */
package com.garlalin.marketing.auth.client.service;

import com.github.pagehelper.PageInfo;
import com.garlalin.framework.dto.inout.BasePageRequest;
import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.framework.errorcode.common.ResponseCode;
import com.garlalin.marketing.auth.client.inout.request.AuthFunctionRequest;
import com.garlalin.marketing.auth.client.inout.request.DataSyncRequest;
import com.garlalin.marketing.auth.client.inout.request.ECCreateUserRequest;
import com.garlalin.marketing.auth.client.inout.request.QueryTenantRequest;
import com.garlalin.marketing.auth.client.inout.request.QueryTermsRequest;
import com.garlalin.marketing.auth.client.inout.request.QueryUserEmployeeRequest;
import com.garlalin.marketing.auth.client.inout.request.QueryUserRequest;
import com.garlalin.marketing.auth.client.inout.request.SaveTenantRequest;
import com.garlalin.marketing.auth.client.inout.request.SaveUserEmployeeRequest;
import com.garlalin.marketing.auth.client.inout.request.SaveUserRsPurviewRequest;
import com.garlalin.marketing.auth.client.inout.request.UserRsPurview;
import com.garlalin.marketing.auth.client.inout.response.AccountDto;
import com.garlalin.marketing.auth.client.inout.response.ECCreateUserInfoDto;
import com.garlalin.marketing.auth.client.inout.response.FunctionInfoDto;
import com.garlalin.marketing.auth.client.inout.response.MenuInfoDto;
import com.garlalin.marketing.auth.client.inout.response.RoleDto;
import com.garlalin.marketing.auth.client.inout.response.RoleFunctionDto;
import com.garlalin.marketing.auth.client.inout.response.SystemInfoDto;
import com.garlalin.marketing.auth.client.inout.response.TenantDto;
import com.garlalin.marketing.auth.client.inout.response.TenantUserDto;
import com.garlalin.marketing.auth.client.inout.response.UserDto;
import com.garlalin.marketing.auth.client.inout.response.UserEmployeeDto;
import com.garlalin.marketing.auth.client.inout.response.UserInfoDto;
import com.garlalin.marketing.auth.client.inout.response.UserInfoEntityDto;
import com.garlalin.marketing.auth.client.inout.response.UserRoleDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fallback for TermsClient and DataSyncClient, which share it. Every method returns a failure with ResponseCode.MAINTENANCE_CODE, the
 * message key "system.maintenance" and no data, so callers must check the response status before
 * reading the payload. All methods use the same code and key, so the response alone does not tell
 * a caller which remote call failed.
 */
public class TermsClientServiceHystrix implements TermsClient, DataSyncClient  {

	/**
	 * The request is a wildcard type and is never read, so a null or empty body gets the same
	 * reply as a full one.
	 */
	@Override
	public BaseResponse<UserInfoDto> getUserInfo(BaseRequest<?> postBody) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * A caller that loops over the system list must check the status first, because this reply
	 * carries no list at all, not an empty one.
	 */
	@Override
	public BaseResponse<List<SystemInfoDto>> getSystemInfo(BaseRequest<?> postBody) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * The QueryTermsRequest fields have no effect here; every menu query, whatever its filter,
	 * fails the same way.
	 */
	@Override
	public BaseResponse<List<MenuInfoDto>> getSystemMenuInfo(BaseRequest<QueryTermsRequest> postBody) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * This function lookup and the three below it all take QueryTermsRequest, and each one fails
	 * without reading it.
	 */
	@Override
	public BaseResponse<List<FunctionInfoDto>> getFunctionInfo(BaseRequest<QueryTermsRequest> postBody) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * This gives a failure response with no data set, not a false result, so a caller that reads
	 * only the Boolean must handle a missing value as well as false.
	 */
	@Override
	public BaseResponse<Boolean> authFunction(BaseRequest<AuthFunctionRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	@Override
	public BaseResponse<List<FunctionInfoDto>> getTotalFunctionInfo(BaseRequest<QueryTermsRequest> postBody) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	@Override
	public BaseResponse<List<FunctionInfoDto>> getFunctionInfoByUserId(BaseRequest<QueryTermsRequest> postBody) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * The page number and size in the request are ignored, and no PageInfo comes back, so a caller
	 * has no total count to page through.
	 */
	@Override
	public BaseResponse<PageInfo<UserInfoEntityDto>> page(BasePageRequest<QueryUserRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * The same failure comes back whether or not the employee exists, so a missing employee cannot
	 * be told apart from an unreachable service.
	 */
	@Override
	public BaseResponse<List<UserEmployeeDto>> getUserEmployee(BaseRequest<QueryUserEmployeeRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * Save calls get the same failure. It does not show whether the remote side applied the save
	 * before the call failed.
	 */
	@Override
	public BaseResponse<?> saveUserEmployee(BaseRequest<SaveUserEmployeeRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * This takes the same request type as getUserEmployee and fails in the same way, so neither
	 * call can stand in for the other while this fallback is active.
	 */
	@Override
	public BaseResponse<AccountDto> getAccountInfo(BaseRequest<QueryUserEmployeeRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * As with saveUserEmployee, the failure does not show whether the purview change reached the
	 * remote side.
	 */
	@Override
	public BaseResponse<?> saveUserFunctionPurview(BaseRequest<SaveUserRsPurviewRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * No ECCreateUserInfoDto is returned, so the caller gets no user details and cannot tell from
	 * this reply whether an account was created.
	 */
	@Override
	public BaseResponse<ECCreateUserInfoDto> ecCreateUser(BaseRequest<ECCreateUserRequest> postBody) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

    /**
     * When the fallback runs, a token comes back as a maintenance failure with no user info, not
     * as a parse result.
     */
    @Override
    public BaseResponse<UserInfoDto> parseToken(BaseRequest<?> postBody) {
        return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
    }

    /**
     * The caller gets no user-to-tenant map. Code that looks up a user in that map must handle the
     * failure before reading it.
     */
    @Override
	public BaseResponse<Map<String, String>> queryUserTenantMap(BaseRequest<UserRsPurview> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

    @Override
	public BaseResponse<TenantDto> getTenant(BaseRequest<SaveTenantRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * The city codes in the request are not read, so an empty code list fails in the same way as a
	 * full one.
	 */
	@Override
	public BaseResponse<List<String>> getTenantByCityCodes(BaseRequest<QueryTenantRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * This tenant list and getTenant above return the same failure, so a single tenant and a full
	 * list are both unavailable at the same time.
	 */
	@Override
	public BaseResponse<List<TenantDto>> getTenantList(BaseRequest<QueryTenantRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * This takes a paged request, unlike the other lookups here. The fallback ignores the paging
	 * and returns the same failure.
	 */
	@Override
	public BaseResponse<Set<String>> getUsersByTenantIds(BasePageRequest<QueryUserRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

    /**
     * The nested list of menu maps is not built, so there are no keys or inner lists for a caller
     * to walk.
     */
    @Override
    public BaseResponse<List<HashMap<String, List<MenuInfoDto>>>> getTenantMenuInfo(BaseRequest<QueryTermsRequest> postBody) {
        return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
    }

	/**
	 * This method and the four below it answer the DataSyncRequest calls. A sync that reads users,
	 * userTenants, roles, roleFunctions and userRoles one after another gets this same failure
	 * from each, so only the call site shows which list is missing.
	 */
	@Override
	public BaseResponse<List<UserDto>> users(BaseRequest<DataSyncRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	@Override
	public BaseResponse<List<TenantUserDto>> userTenants(BaseRequest<DataSyncRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	@Override
	public BaseResponse<List<RoleDto>> roles(BaseRequest<DataSyncRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * Role-function links fail in the same way as roles, so a caller cannot rebuild a partial role
	 * set from one of the two.
	 */
	@Override
	public BaseResponse<List<RoleFunctionDto>> roleFunctions(BaseRequest<DataSyncRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}

	/**
	 * User-role links, the last sync call here, are not returned either.
	 */
	@Override
	public BaseResponse<List<UserRoleDto>> userRoles(BaseRequest<DataSyncRequest> request) {
		return BaseResponse.failure(ResponseCode.MAINTENANCE_CODE, "system.maintenance");
	}
}
