/*
 * Carries one tenant record as a response body. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, Jackson serializes the fields, and the Swagger annotations describe each
 * field in the API docs. It holds no logic, and every field is a reference type, so any of them
 * can be null.
 */
package com.garlalin.marketing.auth.client.inout.response;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: 查询租户表：tenantDto
 */

@ApiModel(value ="tenantDto", description ="查询租户表：tenantDto")
@Data
public class TenantDto {


    @ApiModelProperty(value = "租户ID",notes ="租户ID")
    private String tenantId;

    @ApiModelProperty(value = "租户编码",notes ="租户编码")
    private String tenantCode;

    @ApiModelProperty(value = "租户简称",notes ="租户简称")
    private String tenantAlias;

    @ApiModelProperty(value = "租户名称",notes ="租户名称")
    private String tenantName;

    @ApiModelProperty(value = "租户TITLE",notes ="租户TITLE")
    private String tenantTitle;

    @ApiModelProperty(value = "服务热线",notes ="服务热线")
    private String hotline;

    @ApiModelProperty(value = "logo",notes ="logo")
    private String logoUrl;

    @ApiModelProperty(value = "域名",notes ="域名")
    private String domain;

    @ApiModelProperty(value = "官网URL",notes ="官网URL")
    private String wgUrl;

    @ApiModelProperty(value = "租户管理员",notes ="租户管理员")
    private String managerId;

    @ApiModelProperty(notes = "租户管理员名字")
    private String managerName;

    @ApiModelProperty(value = "标签",notes ="标签")
    private String title;

    @ApiModelProperty(value = "内外部",notes ="内外部")
    private String type;

    @ApiModelProperty(value = "省编码",notes ="省编码")
    private String provinceCode;

    @ApiModelProperty(value = "城市编码",notes ="城市编码")
    private String cityCode;

    @ApiModelProperty(value = "系统路径",notes ="系统路径")
    private String indexUrl;

    @ApiModelProperty(value = "状态",notes ="状态")
    private Integer state;

    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(notes ="创建时间")
    private Date createDt;

    @ApiModelProperty(value="创建人",notes ="创建人")
    private String creatorId;

    /**
     * Follows the same format rules as createDt, so both timestamps round-trip in the same zone
     * and pattern.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(notes ="最后修改时间")
    private Date lastupdateDt;

    @ApiModelProperty(notes ="最后修改人")
    private String lastupdatorId;

    @ApiModelProperty(notes ="修改人名字")
    private String lastUpdateByName;

    /**
     * Kept as a plain string. The allowed codes appear only in the Swagger notes, and nothing here
     * checks them.
     */
    @ApiModelProperty(notes ="所属品牌方，YY>药业    BJ佰嘉    HW海外    SUB子公司")
    private String brandSize;

}
