/*
 * Maps a cx_contract_target row: one year of a contract's targets with twelve monthly values, a
 * total in alls and the owning contract in PACT_MAIN_ID. getSum adds the months exactly in decimal
 * and treats a missing month as zero.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

@Data
@Table(name = "cx_contract_target")
public class ContractTarget {

    @Id
    @Column(name = "ROW_ID")
    private String id;
    @Column(name = "target_type")
    private String targetType;
    @Column(name = "target")
    private String target;
    @Column(name = "unit")
    private String unit;
    @Column(name = "year")
    private String year;
    /**
     * month1 to month12 are boxed, so any of them can be null; getSum counts null as 0.
     */
    @Column(name = "month1")
    private Double month1;
    @Column(name = "month2")
    private Double month2;
    @Column(name = "month3")
    private Double month3;
    @Column(name = "month4")
    private Double month4;
    @Column(name = "month5")
    private Double month5;
    @Column(name = "month6")
    private Double month6;
    @Column(name = "month7")
    private Double month7;
    @Column(name = "month8")
    private Double month8;
    @Column(name = "month9")
    private Double month9;
    @Column(name = "month10")
    private Double month10;
    @Column(name = "month11")
    private Double month11;
    @Column(name = "month12")
    private Double month12;
    @Column(name = "alls")
    private Double alls;
    @Column(name = "PACT_MAIN_ID")
    private String pactMainId;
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
    private String targetTypeName;
    private String targetName;

    /**
     * 十二个月数值之和，空值按0计
     */
    public Double getSum() {
        BigDecimal sum = BigDecimal.ZERO;
        // Arrays.asList accepts null elements, where List.of would throw on the first missing
        // month.
        for (Double month : Arrays.asList(month1, month2, month3, month4, month5, month6, month7, month8, month9, month10, month11, month12)) {
            // Double.toString gives the shortest decimal for the value, so the sum is exact: 10
            // and 20.5 give 30.5, and 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004.
            sum = sum.add(new BigDecimal(Double.toString(month == null ? 0 : month)));
        }
        return sum.doubleValue();
    }
}
