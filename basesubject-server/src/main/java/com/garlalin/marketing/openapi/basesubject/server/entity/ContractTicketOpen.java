/*
 * Maps a cx_contract_ticket_open row attached to a contract, with Lombok @Data generating the
 * accessors; the YY contract test sends pno, bank and no under contractTicketOpen and expects
 * exactly one row in this table.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;

@Data
@Table(name = "cx_contract_ticket_open")
public class ContractTicketOpen {

    @Id
    @Column(name = "ROW_ID")
    private String id;
    @Column(name = "pno")
    private String pno;
    @Column(name = "bank")
    private String bank;
    @Column(name = "no")
    private String no;
    /**
     * province, city and county are kept as separate columns beside address.
     */
    @Column(name = "province")
    private String province;
    @Column(name = "city")
    private String city;
    @Column(name = "county")
    private String county;
    @Column(name = "address")
    private String address;
    @Column(name = "phone")
    private String phone;
    /**
     * pid links the row to its contract, as it does in the other contract child tables.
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
