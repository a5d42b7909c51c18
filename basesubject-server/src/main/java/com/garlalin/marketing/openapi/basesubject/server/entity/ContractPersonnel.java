/*
 * Maps a cx_contract_personnel row to a bean through the @Table and @Column names; Lombok @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;

@Data
@Table(name = "cx_contract_personnel")
public class ContractPersonnel {

    @Id
    @Column(name = "ROW_ID")
    private String id;
    @Column(name = "type")
    private String type;
    @Column(name = "point")
    private String point;
    /**
     * Ties the row to its contract: the supplement test seeds pid with the ROW_ID of a
     * CX_PACT_MAIN row.
     */
    @Column(name = "pid")
    private String pid;
    @Column(name = "create_date")
    private Date createDate;
    @Column(name = "create_id")
    private String createId;
    @Column(name = "last_update_date")
    private Date lastUpdateDate;
    @Column(name = "last_update_id")
    private String lastUpdateId;
    @Column(name = "org_id")
    private String orgId;
}
