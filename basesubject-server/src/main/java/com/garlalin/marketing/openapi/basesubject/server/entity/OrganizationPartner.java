/*
 * Maps a CX_ORGANIZATION_PARTNER row with just its ROW_ID key and ORG_ID; Lombok @Data supplies
 * accessors, equals and hashCode.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

@Data
@Table(name = "CX_ORGANIZATION_PARTNER")
public class OrganizationPartner {

    @Id
    @Column(name = "ROW_ID")
    private String id;
    @Column(name = "ORG_ID")
    private String orgId;
}
