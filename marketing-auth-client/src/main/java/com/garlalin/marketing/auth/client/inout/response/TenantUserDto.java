/*
 * Carries one user-to-tenant link with its enable flag and audit fields. Lombok's @Data supplies
 * the accessors and value equality, and both timestamps use the same GMT+8 second-precision
 * pattern for JSON and request binding.
 */
package com.garlalin.marketing.auth.client.inout.response;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel("租户用户关联关系")
@Data
public class TenantUserDto {

    @ApiModelProperty(notes = "用户标识")
    private String userId;

    @ApiModelProperty(notes = "租户标识")
    private String tenantId;

    /**
     * Declared as Integer, so it can be null as well as 0 or 1. No range check is made here.
     */
    @ApiModelProperty(value = "0-无效，1-有效", notes = "0-无效，1-有效")
    private Integer enableStatus;

    @ApiModelProperty(notes = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;

    @ApiModelProperty(value = "创建人", notes = "创建人")
    private String creatorId;

    @ApiModelProperty(notes = "最后修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date lastupdateDt;

    @ApiModelProperty(notes = "最后修改人")
    private String lastupdatorId;

}
