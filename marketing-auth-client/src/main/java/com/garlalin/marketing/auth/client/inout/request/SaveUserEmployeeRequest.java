/*
 * Carries the data that binds a platform account to an employee within one subsystem, together
 * with the employee's dealer, area, channel and tenant codes. Lombok's @Data generates the
 * accessors, and the Swagger annotations describe each field in the API docs.
 */
package com.garlalin.marketing.auth.client.inout.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @description	保存员工与账号的关系：SaveUserEmployeeRequest
 */
@Data
@ApiModel(value = "SaveUserEmployeeRequest", description = "保存员工与账号的关系：SaveUserEmployeeRequest")
public class SaveUserEmployeeRequest {

	@ApiModelProperty(notes = "绑定的账号ID", required = true)
	@NotNull(message = "绑定的账号ID")
	private String userId;
	
	@ApiModelProperty(notes = "绑定的账号的登录账号")
	private String userLoginName;
	
	@ApiModelProperty(notes = "系统ID", required = true)
	@NotNull(message = "子系统ID不能为空")
	private String systemId;
	
	@ApiModelProperty(notes = "员工显示描述【经销商名称/组织名称/员工姓名】", required = true)
	@NotNull(message = "员工显示描述不能为空")
	private String displayName;
	
	@ApiModelProperty(notes = "员工ID", required = true)
	@NotNull(message = "员工不能为空")
	private String employeeId;
	
	/**
	 * This field is hidden from the generated API docs, and its note says it is taken from the
	 * token rather than from the caller.
	 */
	@ApiModelProperty(notes = "userID(token中解析)，操作人", required = false, hidden = true)
	private String operator;
	
	@ApiModelProperty(notes = "经销商Id")
	private String dealerId;
	
	@ApiModelProperty(notes = "大区编码")
	private String bigAreaCode;
	
	@ApiModelProperty(notes = "区域编码")
	private String areaCode;
	
	@ApiModelProperty(notes = "渠道编码")
	private String channelCode;
	
	@ApiModelProperty(notes = "经销商编码")
	private String dealerCode;
	
	@ApiModelProperty(notes = "平台租户id")
	private String tenantId;
	
	@ApiModelProperty(notes = "平台租户编码")
	private String tenantCode;
	
	@ApiModelProperty(notes = "是否示例集团内部租户(0-否，1-是)")
	private Integer tcbjFlag;
}
