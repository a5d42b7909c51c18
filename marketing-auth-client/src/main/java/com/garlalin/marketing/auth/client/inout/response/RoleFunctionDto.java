/*
 * Links one role to one resource through roleId and rsId, with an enable flag and audit fields.
 * Lombok @Data supplies accessors, equals, hashCode and toString. Both date fields use the pattern
 * yyyy-MM-dd HH:mm:ss. Jackson writes them in GMT+8, so an instant at 00:30 UTC serializes as
 * 08:30:00 on the same day. @DateTimeFormat governs Spring's binding of request parameters, and no
 * zone is given for that binding.
 */
package com.garlalin.marketing.auth.client.inout.response;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 *角色资源关联关系实体类
 */
@ApiModel(value = "角色资源关联关系")
@Data
public class RoleFunctionDto {

    @ApiModelProperty(notes = "角色标识")
    private String roleId;

    /**
     * Together with roleId, forms the pair this record associates. Nothing here prevents two
     * records from holding the same pair.
     */
    @ApiModelProperty(notes = "资源标识")
    private String rsId;

    /**
     * 状态：0-无效，1-有效
     */
    @ApiModelProperty(value = "0-无效，1-有效", notes = "0-无效，1-有效")
    private Integer enableStatus;

    /**
     * 创建日期
     */
    @ApiModelProperty(notes = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人", notes = "创建人")
    private String creatorId;

    /**
     * 最后修改日期
     */
    @ApiModelProperty(notes = "最后修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date lastupdateDt;

    /**
     * 最后修改人
     */
    @ApiModelProperty(notes = "最后修改人")
    private String lastupdatorId;
}
