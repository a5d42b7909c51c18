/*
 * Links one platform account in one subsystem to the function ids it may access. systemId and
 * userId must be non-null when validated.
 */
package com.garlalin.marketing.auth.client.inout.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * @description	用户资源权限：UserRsPurview
 */
@Data
@ApiModel(value = "UserRsPurview", description = "用户资源权限：UserRsPurview")
public class UserRsPurview {

	@ApiModelProperty(notes = "平台分配给子系统的系统ID", required = true)
	@NotNull(message = "系统ID不能为空")
	private String systemId;
	
	@ApiModelProperty(notes = "平台的账号ID", required = true)
	@NotNull(message = "账号ID不能为空")
	private String userId;
	
	/**
	 * These are ids from the subsystem's function table, and the list may be null because no
	 * constraint applies to it.
	 */
	@ApiModelProperty(notes = "子系统function表的id")
	private List<String> rsIdList;
	
}
