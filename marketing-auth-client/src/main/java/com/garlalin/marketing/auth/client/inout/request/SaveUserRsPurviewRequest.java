/*
 * Wraps a list of UserRsPurview entries so that permissions for several accounts or systems can be
 * saved in one call.
 */
package com.garlalin.marketing.auth.client.inout.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @description	保存用户资源权限：SaveUserRsPurviewRequest
 */
@Data
@ApiModel(value = "SaveUserRsPurviewRequest", description = "保存用户资源权限：SaveUserRsPurviewRequest")
public class SaveUserRsPurviewRequest {
	
	/**
	 * The required=true flag only marks the field in the docs, because no constraint rejects a
	 * null or empty list.
	 */
	@ApiModelProperty(notes = "业务系统用户权限", required = true)
	private List<UserRsPurview> userRsPurviewList;
}
