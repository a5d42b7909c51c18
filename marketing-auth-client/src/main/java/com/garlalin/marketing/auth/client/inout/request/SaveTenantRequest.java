/*
 * Holds the tenant attributes a client sends in a save request; Lombok's @Data generates the
 * accessors, equals, hashCode and toString, and each Swagger annotation gives a field its API
 * documentation label.
 */
package com.garlalin.marketing.auth.client.inout.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data

public class SaveTenantRequest {

    /**
     * No field carries a validation annotation, so every field, this one included, can arrive
     * null.
     */
    @ApiModelProperty(value = "租户ID", notes = "租户ID")
    private String tenantId;

    @ApiModelProperty(value = "租户编码", notes = "租户编码")
    private String tenantCode;


    @ApiModelProperty(value = "租户简称", notes = "租户简称")
    private String tenantAlias;

    @ApiModelProperty(value = "租户名称", notes = "租户名称")
    private String tenantName;

    @ApiModelProperty(value = "租户TITLE", notes = "租户TITLE")
    private String tenantTitle;


    @ApiModelProperty(value = "服务热线", notes = "服务热线")
    private String hotline;


    @ApiModelProperty(value = "集团Id", notes = "集团Id")
    private String groupId;

    /**
     * Boxed Integer, so an omitted state stays null rather than defaulting to zero; no allowed
     * values are defined here.
     */
    @ApiModelProperty(value = "状态", notes = "状态")
    private Integer state;

    @ApiModelProperty(value = "域名", notes = "域名")
    private String domain;

    @ApiModelProperty(value = "官网URL", notes = "官网URL")
    private String wgUrl;

    @ApiModelProperty(value = "租户管理员", notes = "租户管理员")
    private String managerId;

    @ApiModelProperty(value = "租户logo", notes = "租户logo")
    private String logoUrl;

    @ApiModelProperty(value = "城市编码", notes = "城市编码")
    private String cityCode;


    @ApiModelProperty(value = "租户首页", notes = "租户首页")
    private String indexUrl;

    @ApiModelProperty(value = "标签", notes = "标签")
    private String title;

    /**
     * Free-form String; nothing in this class restricts which values it may hold.
     */
    @ApiModelProperty(value = "内外部", notes = "内外部")
    private String type;


    @ApiModelProperty(value = "省编码", notes = "省编码")
    private String provinceCode;


    /**
     * May be null or empty; no element rules or size limit apply here.
     */
    @ApiModelProperty(value = "头图地址", notes = "头图地址")
    private List<String> bannerUrlList;

    /**
     * Both colour fields are plain strings with no format check.
     */
    @ApiModelProperty(value = "颜色1", notes = "颜色1")
    private String themeColor;

    @ApiModelProperty(value = "颜色2", notes = "颜色2")
    private String grayThemeColor;
}
