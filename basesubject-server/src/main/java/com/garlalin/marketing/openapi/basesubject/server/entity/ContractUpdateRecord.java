/*
 * Maps one row of the UPDATE_RECORD table, keyed by ROW_ID, that describes a single recorded
 * operation: its code, date, handlers, data and type, the id of the object it acted on, a remark
 * and the organisation id. Every field is a String except the operation date.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;

@Table(name = "UPDATE_RECORD")
@Data
public class ContractUpdateRecord {

    /**
     * ROW_ID：主键
     */
    @Id
    @Column(name = "ROW_ID")
    private String id;
    /**
     * OPERATION_CODE:操作编号
     */
    @Column(name = "OPERATION_CODE")
    private String operationCode;

    /**
     * OPERATION_DATE：操作日期
     */
    @Column(name = "OPERATION_DATE")
    private Date operationDate;

    /**
     * HANDLERS: 操作者
     */
    @Column(name = "HANDLERS")
    private String handlers;

    /**
     * OPERATION_DATA：操作数据
     */
    @Column(name = "OPERATION_DATA")
    private String operationData;

    /**
     * OPERATION_TYPE:操作类型
     */
    @Column(name = "OPERATION_TYPE")
    private String operationType;

    /**
     * DATA_MAIN_ID：操作对象ID
     */
    @Column(name = "DATA_MAIN_ID")
    private String dataMainId;
    /**
     * REMARK：备注
     */
    @Column(name = "REMARK")
    private String remark;
    /**
     * ORG_ID：组织ID
     */
    @Column(name = "ORG_ID")
    private String orgId;
}
