/*
 * Holds one role's attributes, scoped by systemId and tenantId, for responses. Lombok's @Data
 * generates accessors plus equals, hashCode and toString over all fields. enableStatus and isShare
 * are Integers, so they can be null besides their documented values. created and lastUpd carry no
 * JSON format annotation, unlike the dates in RoleFunctionDto, so their serialized form follows
 * the mapper's defaults.
 */
package com.garlalin.marketing.auth.client.inout.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

@ApiModel("角色")
@Data
public class RoleDto {


    /**
     * 角色id
     */
    @ApiModelProperty(notes = "角色id")
    private String roleId;

    /**
     * 子系统id
     */
    @ApiModelProperty(notes = "子系统id")
    private String systemId;

    /**
     * csp角色id
     */
    @ApiModelProperty(notes = "csp角色id")
    private String cspRoleId;

    /**
     * 租户ID
     */
    @ApiModelProperty(notes = "租户ID")
    private String tenantId;

    /**
     * 角色名称
     */
    @ApiModelProperty(notes = "角色名称")
    private String roleName;

    /**
     * 角色类型
     */
    @ApiModelProperty(notes = "角色类型")
    private Integer roleType;

    /**
     * 共享角色
     */
    @ApiModelProperty(notes = "共享角色")
    private Integer isShare;

    /**
     * 角色排序(正序)
     */
    @ApiModelProperty(notes = "角色排序(正序)")
    private Integer sortNum;

    /**
     * 角色说明
     */
    @ApiModelProperty(notes = "角色说明")
    private String roleDescription;

    /**
     * 角色代号
     */
    @ApiModelProperty(notes = "角色代号")
    private String roleCode;

    /**
     * 角色状态（0-无效，1-有效）
     */
    @ApiModelProperty(notes = "角色状态（0-无效，1-有效）")
    private Integer enableStatus;

    /**
     * 创建时间
     */
    @ApiModelProperty(notes = "创建时间")
    private Date created;

    /**
     * 创建人
     */
    @ApiModelProperty(notes = "创建人")
    private String createdBy;

    /**
     * 修改时间
     */
    @ApiModelProperty(notes = "修改时间")
    private Date lastUpd;

    /**
     * 修改人
     */
    @ApiModelProperty(notes = "修改人")
    private String lastUpdBy;

    /**
     * 内外部标示,Internal-内部，External-外部
     */
    @ApiModelProperty(notes = "内外部标示,Internal-内部，External-外部")
    private String extType;

}
