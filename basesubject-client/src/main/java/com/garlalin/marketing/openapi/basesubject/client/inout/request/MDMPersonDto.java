/*
 * Carries a task ID and a nested person record, read from the JSON keys CIDP_TASK_UUID and PSN;
 * validation requires both to be present.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 组织人员的信息(主体)
 */
@Data
public class MDMPersonDto {
    // 任务id
    @NotNull(message = "任务id不能为空！")
    @JsonProperty("CIDP_TASK_UUID")
    private String CIDP_TASK_UUID;

    @Valid
    @NotNull(message = "人员对象不能为空！")
    @JsonProperty("PSN")
    private CreatePersonDto PSN;

}
