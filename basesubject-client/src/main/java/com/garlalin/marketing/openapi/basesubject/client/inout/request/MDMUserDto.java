/*
 * Request body with a required task id and a required nested account, read from uppercase JSON
 * keys.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@Data
public class MDMUserDto {
    @NotNull(message = "任务id不能为空！")
    @JsonProperty("CIDP_TASK_UUID")
    private String CIDP_TASK_UUID;

    @Valid
    @NotNull(message = "账号对象不能为空！")
    @JsonProperty("PSN")
    private CreateUserDto PSN;

}
