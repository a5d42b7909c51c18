/*
 * Carries a function-authorization check, where authFuncEnum selects whether rsData holds a
 * resource ID, code or URL. Bean Validation rejects a null type or an empty rsData.
 */
package com.garlalin.marketing.auth.client.inout.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @description: 功能鉴权请求类
 */
@ApiModel(value = "AuthFunctionRequest", description = "功能鉴权：AuthFunctionRequest")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AuthFunctionRequest {

    /**
     * Swagger marks this required, but it has no validation annotation, so a null value passes
     * validation.
     */
    @ApiModelProperty(value = "系统ID", notes = "系统ID", required = true, hidden = false)
    private String systemId;
    @ApiModelProperty(value = "鉴权类型：RS_ID，RS_CODE，RS_URL", notes = "鉴权类型：RS_ID，RS_CODE，RS_URL", required = true, hidden = false)
    @NotNull
    private AuthFuncEnum authFuncEnum;
    @ApiModelProperty(value = "鉴权内容（对应鉴权类型的：rsId值，rsCode值，rsUrl值）", notes = "鉴权内容（对应鉴权类型的：rsId值，rsCode值，rsUrl值）", required = true, hidden = false)
    @NotEmpty
    private String rsData;

    /**
     * Hidden in Swagger and optional. Per its description, this and userType come from the parsed
     * token rather than from the caller.
     */
    @ApiModelProperty(value = "用户ID（token解析得到）", notes = "用户ID（token解析得到）", required = false, hidden = true)
    private String userId;
    /**
     * Per its description, 1 is a tenant administrator and 2 an ordinary account, and nothing here
     * restricts other values.
     */
    @ApiModelProperty(value = "用户类型：1-租户管理员，2-普通账号（token解析得到）", notes = "用户类型：1-租户管理员，2-普通账号（token解析得到）", required = false, hidden = true)
    private Integer userType;

    /**
     * Selects how rsData is read: RS_ID as an rsId value, RS_CODE as an rsCode value, RS_URL as an
     * rsUrl value.
     */
    public static enum AuthFuncEnum {
        RS_ID,
        RS_CODE,
        RS_URL;
    }

}
