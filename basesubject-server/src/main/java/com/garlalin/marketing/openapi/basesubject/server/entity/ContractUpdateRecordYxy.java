/*
 * Maps one row of the CX_UPDATE_RECORD table to a plain object, with each field bound to the
 * column named in its annotation; Lombok's @Data supplies the getters, setters, equals, hashCode
 * and toString.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;

@Data
@Table(name = "CX_UPDATE_RECORD")
public class ContractUpdateRecordYxy {


    /**
     * ROW_ID is the key column for this row.
     */
    @Id
    @Column(name = "ROW_ID")
    private String id;
    @Column(name = "OPERATION_CODE")
    private String operationCode;
    @Column(name = "OPERATION_DATE")
    private Date operationDate;
    @Column(name = "HANDLERS")
    private String handlers;
    @Column(name = "OPERATION_DATA")
    private String operationData;
    @Column(name = "OPERATION_TYPE")
    private String operationType;
    @Column(name = "DATA_MAIN_ID")
    private String dataMainId;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "ORG_ID")
    private String orgId;
}
