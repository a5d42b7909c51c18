/*
 * Carries one resource entry (id, code, type, name, URL and a perms string) as a plain mutable
 * bean with a getter and setter per field. Unlike MenuInfoDto it has no icon, tree position or
 * children, and it does not implement Serializable.
 */
package com.garlalin.marketing.auth.client.inout.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "FunctionInfoDto", description = "功能Dto：FunctionInfoDto")
public class FunctionInfoDto {

    @ApiModelProperty(value = "资源ID", notes = "资源ID")
    private String rsId;

    @ApiModelProperty(value = "资源编码", notes = "资源编码")
    private String rsCode;

    /**
     * Stored as an Integer, so it may be null. The annotation lists 1 for a menu, 2 for a module
     * inside a page and 3 for a function button, but nothing here checks the value.
     */
    @ApiModelProperty(value = "资源类型：1-菜单，2-菜单模块（页面中的模块），3-功能按钮", notes = "资源类型：1-菜单，2-菜单模块（页面中的模块），3-功能按钮")
    private Integer rsType;

    @ApiModelProperty(notes = "资源名称")
    private String rsName;

    @ApiModelProperty(notes = "功能URL")
    private String rsUrl;

    /**
     * Free-form string; this class neither parses nor validates it.
     */
    @ApiModelProperty(notes = "参数")
    private String perms;

    public String getPerms() {
        return perms;
    }

    public void setPerms(String perms) {
        this.perms = perms;
    }

    public String getRsId() {
        return rsId;
    }

    public void setRsId(String rsId) {
        this.rsId = rsId;
    }

    public String getRsCode() {
        return rsCode;
    }

    public void setRsCode(String rsCode) {
        this.rsCode = rsCode;
    }

    public Integer getRsType() {
        return rsType;
    }

    public void setRsType(Integer rsType) {
        this.rsType = rsType;
    }

    public String getRsName() {
        return rsName;
    }

    public void setRsName(String rsName) {
        this.rsName = rsName;
    }

    public String getRsUrl() {
        return rsUrl;
    }

    public void setRsUrl(String rsUrl) {
        this.rsUrl = rsUrl;
    }
}
