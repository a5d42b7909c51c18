/*
 * Tenant id with a partner's name and number as strings.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

@Data
public class PartnerRequest {

    private String tenantId;
    private String partnerName;
    private String partnerNo;
}
