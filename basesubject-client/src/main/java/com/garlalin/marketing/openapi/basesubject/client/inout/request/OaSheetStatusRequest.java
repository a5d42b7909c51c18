/*
 * Plain string fields that report a sheet's status, with its logistics provider, approver and
 * approval remark.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

@Data
public class OaSheetStatusRequest {
    private String oaSheetNo;
    private String status;
    private String logisticsProvider;
    private String approvalRemark;
    private String approver;
}
