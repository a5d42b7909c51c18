/*
 * Tenant id plus a partner list; @Data still generates accessors for the package-private list.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OrganizationPartnerRequest implements Serializable {
    private String tenantId;

    List<PartnerDto> partnerDtos;
}
