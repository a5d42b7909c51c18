/*
 * Describes one menu resource as a node of a tree, for returning a whole menu hierarchy as one
 * object graph. parentId and levelNum place the node, sortNum orders it among its siblings, and
 * children holds nested nodes of the same type. The class implements Serializable, so Java
 * serialization of a node succeeds only if every nested child and the list object holding them can
 * also be serialized. All fields are set and read independently through plain setters and getters.
 */
package com.garlalin.marketing.auth.client.inout.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "MenuInfoDto", description = "菜单Dto：MenuInfoDto")
public class MenuInfoDto implements Serializable {

    @ApiModelProperty(value = "资源ID", notes = "资源ID")
    private String rsId;

    @ApiModelProperty(value = "资源编码", notes = "资源编码")
    private String rsCode;

    @ApiModelProperty(value = "资源类型：1-菜单，2-菜单模块（页面中的模块），3-功能按钮", notes = "资源类型：1-菜单，2-菜单模块（页面中的模块），3-功能按钮")
    private Integer rsType;

    @ApiModelProperty(notes = "资源名称")
    private String rsName;

    @ApiModelProperty(notes = "小图标")
    private String iconUrl;

    @ApiModelProperty(notes = "功能URL")
    private String rsUrl;

    @ApiModelProperty(notes = "参数")
    private String perms;

    /**
     * Tree depth as supplied by the caller. It is not derived from parentId or from how deeply the
     * node sits inside children, so whoever builds the tree must keep these consistent.
     */
    @ApiModelProperty(notes = "树级")
    private Integer levelNum;

    /**
     * A flat reference to the parent. It is not tied to the nested children list, so the parent
     * link and the nesting are maintained separately.
     */
    @ApiModelProperty(notes = "父级id")
    private String parentId;

    @ApiModelProperty(notes = "系统id")
    private String systemId;

    /**
     * Nullable Integer. No sorting is applied to children here, so sibling order is whatever order
     * the builder puts into the list.
     */
    @ApiModelProperty(notes = "排序")
    private Integer sortNum;

    /**
     * Home-page display status per the annotation: 0 means normal and 1 means gray. It is stored
     * without validation.
     */
    @ApiModelProperty(notes = "首页显示状态 0-正常，1-灰度")
    private Integer grayStatus;

    /**
     * Null until set. getChildren returns this same list object, so adding to or removing from the
     * returned list changes this node's children directly.
     */
    @ApiModelProperty(notes = "子节点")
    private List<MenuInfoDto> children;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRsUrl() {
        return rsUrl;
    }

    public void setRsUrl(String rsUrl) {
        this.rsUrl = rsUrl;
    }

    public String getPerms() {
        return perms;
    }

    public void setPerms(String perms) {
        this.perms = perms;
    }

    public Integer getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(Integer levelNum) {
        this.levelNum = levelNum;
    }

    public List<MenuInfoDto> getChildren() {
        return children;
    }

    public void setChildren(List<MenuInfoDto> children) {
        this.children = children;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public Integer getGrayStatus() {
        return grayStatus;
    }

    public void setGrayStatus(Integer grayStatus) {
        this.grayStatus = grayStatus;
    }
}
