/*
 * Maps rows of cx_contract_market through the com.garlalin.jdbc annotations, one field per column,
 * with ROW_ID as the key; Lombok supplies accessors.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;

@Data
@Table(name = "cx_contract_market")
public class ContractMarket {

    @Id
    @Column(name = "ROW_ID")
    private String id;
    @Column(name = "type1")
    private String type1;
    @Column(name = "type2")
    private String type2;
    /**
     * Boxed Double, so a null column stays null instead of becoming 0; the same holds for ratio.
     */
    @Column(name = "quota")
    private Double quota;
    @Column(name = "ratio")
    private Double ratio;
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
    /**
     * The org column, stored as a plain string like the other ids.
     */
    @Column(name = "org_id")
    private String orgId;
}
