/*
 * Carries one user-to-role link within a tenant, as returned by the userRoles sync call. Lombok
 * generates the accessors, toString, and field-based equals and hashCode.
 */
package com.garlalin.marketing.auth.client.inout.response;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@ApiModel(value = "用户角色关联关系")
public class UserRoleDto {

    @ApiModelProperty(notes = "用户标识")
    private String userId;

    @ApiModelProperty(notes = "角色标识")
    private String roleId;

    @ApiModelProperty(notes = "租户标识")
    private String tenantId;

    /**
     * Status flag where 0 means invalid and 1 means valid; nothing here rejects other values.
     */
    @ApiModelProperty(notes = "0-无效，1-有效", value = "0-无效，1-有效")
    private Integer enableStatus;

    @ApiModelProperty(notes = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;

    @ApiModelProperty(notes = "创建人", value = "创建人")
    private String creatorId;

    @ApiModelProperty(notes = "最后修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date lastupdateDt;

    @ApiModelProperty(notes = "最后修改人")
    private String lastupdatorId;

}
