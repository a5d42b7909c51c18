/*
 * Maps one row of the CX_INDENT_APPLY table onto a serializable bean through the column
 * annotations, with Lombok supplying the accessors the JDBC layer uses to fill and read it.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.io.Serializable;

/**
 * Generates getters, setters, equals, hashCode and toString over all nine fields.
 */
@Data
@Table(name = "CX_INDENT_APPLY")
public class OrderApply implements Serializable {

    /**
     * ROW_ID serves as the primary key. Several field names differ from their columns, for example
     * applyerId maps to DEALER_ID and orderStatus to INDENT_FLAG.
     */
    @Id
    @Column(name = "ROW_ID")
    private String id;

    /**
     * 申请人ID
     */
    @Column(name = "DEALER_ID")
    private String applyerId;

    /**
     * 供应商ID
     */
    @Column(name = "SUPPLIER_ID")
    private String supplierId;

    /**
     * 申请编号
     */
    @Column(name = "INDENT_NUMBER")
    private String no;

    /**
     * 配送类型
     */
    @Column(name = "DISTRIBUTION_TYPE")
    private String distributionType;

    /**
     * 配送人ID
     */
    @Column(name = "DISTRIBUTOR_ID")
    private String distributorId;

    /**
     * 配送人名称
     */
    @Column(name = "DISTRIBUTOR_NAME")
    private String distributorName;

    /**
     * 组织ID
     */
    @Column(name = "ORGANIZATION_ID")
    private String orgId;

    /**
     * 订单状态
     */
    @Column(name = "INDENT_FLAG")
    private String orderStatus;
}
