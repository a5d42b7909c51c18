/*
 * Declares the main Feign client to marketing-auth-server under /auth-server, sharing service,
 * path and fallback with DataSyncClient. It groups calls for user and token data, the systems,
 * menus and functions a user may use, and permission checks and purview saving. It also covers
 * user listing, employee binding, tenant lookup and EC user creation. Every call is a POST whose
 * single argument is a BaseRequest or BasePageRequest wrapper, and the payload comes back inside a
 * BaseResponse. The methods hold no shared state and can be called in any order.
 */
package com.garlalin.marketing.auth.client.service;

import com.github.pagehelper.PageInfo;
import com.garlalin.framework.dto.inout.BasePageRequest;
import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.auth.client.inout.request.AuthFunctionRequest;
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
import com.garlalin.marketing.auth.client.inout.response.SystemInfoDto;
import com.garlalin.marketing.auth.client.inout.response.TenantDto;
import com.garlalin.marketing.auth.client.inout.response.UserEmployeeDto;
import com.garlalin.marketing.auth.client.inout.response.UserInfoDto;
import com.garlalin.marketing.auth.client.inout.response.UserInfoEntityDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * With decode404, a 404 reply is decoded into the declared BaseResponse type instead of raising a
 * FeignException.
 */
@FeignClient(value = "marketing-auth-server",path = "/auth-server", fallback = TermsClientServiceHystrix.class, decode404 = true)
public interface TermsClient {

    @PostMapping("/terms/getUserInfo")
    public BaseResponse<UserInfoDto> getUserInfo(BaseRequest<?> request);

    @ResponseBody
    @PostMapping("/terms/getSystemInfo")
    public BaseResponse<List<SystemInfoDto>> getSystemInfo(BaseRequest<?> request);

    @ResponseBody
    @PostMapping("/terms/getSystemMenuInfo")
    public BaseResponse<List<MenuInfoDto>> getSystemMenuInfo(BaseRequest<QueryTermsRequest> request);

    @ResponseBody
    @PostMapping("/terms/getFunctionInfo")
    public BaseResponse<List<FunctionInfoDto>> getFunctionInfo(BaseRequest<QueryTermsRequest> request);

    @ResponseBody
    @PostMapping("/terms/getFunctionInfoByUserId")
    public BaseResponse<List<FunctionInfoDto>> getFunctionInfoByUserId(BaseRequest<QueryTermsRequest> request);

    @ResponseBody
    @PostMapping("/terms/getTotalFunctionInfo")
    public BaseResponse<List<FunctionInfoDto>> getTotalFunctionInfo(BaseRequest<QueryTermsRequest> request);

    /**
     * Unboxing this Boolean without a null check throws a NullPointerException if the reply
     * carries no data.
     */
    @ResponseBody
    @PostMapping("/terms/authFunction")
    public BaseResponse<Boolean> authFunction(BaseRequest<AuthFunctionRequest> request);


    /**
     * Sends the paging wrapper as the body. The reply is a PageHelper PageInfo, which holds one
     * page of UserInfoEntityDto along with page counts and the overall total.
     */
    @RequestMapping(value = "/usermgr/list", method = RequestMethod.POST )
    public BaseResponse<PageInfo<UserInfoEntityDto>> page(BasePageRequest<QueryUserRequest> request);

    @RequestMapping(value = "/usermgr/getUserEmployee", method = RequestMethod.POST )
    public BaseResponse<List<UserEmployeeDto>> getUserEmployee(BaseRequest<QueryUserEmployeeRequest> request);

    /**
     * The wildcard payload type means callers cannot use any returned data without casting.
     */
    @RequestMapping(value = "/usermgr/saveUserEmployee", method = RequestMethod.POST )
    public BaseResponse<?> saveUserEmployee(BaseRequest<SaveUserEmployeeRequest> request);

    @RequestMapping(value = "/usermgr/getAccountInfo", method = RequestMethod.POST )
    public BaseResponse<AccountDto> getAccountInfo(BaseRequest<QueryUserEmployeeRequest> request);

    @ResponseBody
    @PostMapping("/terms/saveUserFunctionPurview")
    public BaseResponse<?> saveUserFunctionPurview(BaseRequest<SaveUserRsPurviewRequest> request);
    
    @RequestMapping(value = "/usermgr/createEcUser", method = RequestMethod.POST)
    @ResponseBody
    public BaseResponse<ECCreateUserInfoDto> ecCreateUser(@RequestBody BaseRequest<ECCreateUserRequest> request);
    
    @RequestMapping(value = "/terms/parseToken", method = RequestMethod.POST )
    @ResponseBody
    public BaseResponse<UserInfoDto> parseToken(@RequestBody BaseRequest<?> request);

    /**
     * 查询所有用户下的租户
     */
    @RequestMapping(value = "/tenant/queryUserTenantMap", method = RequestMethod.POST)
    @ResponseBody
    public BaseResponse<Map<String, String>>  queryUserTenantMap(@RequestBody BaseRequest<UserRsPurview> request);



    /**
     * The lookup reuses SaveTenantRequest as its filter type.
     */
    @RequestMapping(value = "/tenant/getTenant", method = RequestMethod.POST)
    @ResponseBody
    public BaseResponse<TenantDto> getTenant(@RequestBody BaseRequest<SaveTenantRequest> request) ;

    @RequestMapping(value = "/tenant/getTenantByCityCodes", method = RequestMethod.POST)
    @ResponseBody
    public BaseResponse<List<String>> getTenantByCityCodes(@RequestBody BaseRequest<QueryTenantRequest> request);

    /**
     * The Java name differs from the path. The server matches only the path
     * getTenantListByBrandSize, so renaming the method leaves the call unchanged, while editing
     * the path changes which endpoint is hit.
     */
    @RequestMapping(value = "/tenant/getTenantListByBrandSize", method = RequestMethod.POST)
    @ResponseBody
    public BaseResponse<List<TenantDto>> getTenantList(@RequestBody BaseRequest<QueryTenantRequest> request);
    /**
     * 通过租户ID获取用户IDs
     */
    @RequestMapping(value = "/usermgr/getUsersByTenantIds", method = RequestMethod.POST)
    @ResponseBody
    public BaseResponse<Set<String>> getUsersByTenantIds(@RequestBody BasePageRequest<QueryUserRequest> request);

    /**
     * Each list element maps a key to that key's menu list, and the server alone fixes what the
     * key means. Declaring HashMap makes Jackson build that concrete type.
     */
    @ResponseBody
    @PostMapping("/terms/getTenantMenuInfo")
    public BaseResponse<List<HashMap<String,List<MenuInfoDto>>>> getTenantMenuInfo(BaseRequest<QueryTermsRequest> request);
}
