/*
 * Maps one row of the cx_contract_promotion table through the garlalin jdbc annotations, keyed by
 * ROW_ID, with Lombok @Data supplying accessors, equals, hashCode and toString. A row holds a
 * code, type, indicator, unit and year, twelve nullable monthly Double values, a stored alls
 * value, a PACT_MAIN_ID link and audit fields. getSum works out a yearly total from the monthly
 * fields on each call; it neither reads nor writes alls.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Table(name = "cx_contract_promotion")
@Data
public class ContractPromotion {

    /**
     * ROW_ID：主键
     */
    @Id
    @Column(name = "ROW_ID")
    private String id;

    /**
     * TYPE1:代码
     */
    @Column(name = "type1")
    private String type1;

    /**
     * TYPE2：类型
     */
    @Column(name = "type2")
    private String type2;

    /**
     * TARGET：指标类型
     */
    @Column(name = "target")
    private String target;

    /**
     * UNIT：单位
     */
    @Column(name = "unit")
    private String unit;
    /**
     * YEAR：年份
     */
    @Column(name = "year")
    private String year;
    /**
     * Each monthN field may be null, and getSum counts a null month as 0.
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

    /**
     * 十二个月数值之和，空值按0计
     */
    public Double getSum() {
        // Each month goes through Double.toString before BigDecimal, so the decimal text is summed
        // and not the binary value: 0.1 and 0.2 add to exactly 0.3, where plain double addition
        // gives 0.30000000000000004. A null month becomes 0.0. A NaN or infinite month makes the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal m1 = new BigDecimal(Double.toString(this.month1 == null ? 0 : this.month1));
        BigDecimal m2 = new BigDecimal(Double.toString(this.month2 == null ? 0 : this.month2));
        BigDecimal m3 = new BigDecimal(Double.toString(this.month3 == null ? 0 : this.month3));
        BigDecimal m4 = new BigDecimal(Double.toString(this.month4 == null ? 0 : this.month4));
        BigDecimal m5 = new BigDecimal(Double.toString(this.month5 == null ? 0 : this.month5));
        BigDecimal m6 = new BigDecimal(Double.toString(this.month6 == null ? 0 : this.month6));
        BigDecimal m7 = new BigDecimal(Double.toString(this.month7 == null ? 0 : this.month7));
        BigDecimal m8 = new BigDecimal(Double.toString(this.month8 == null ? 0 : this.month8));
        BigDecimal m9 = new BigDecimal(Double.toString(this.month9 == null ? 0 : this.month9));
        BigDecimal m10 = new BigDecimal(Double.toString(this.month10 == null ? 0 : this.month10));
        BigDecimal m11 = new BigDecimal(Double.toString(this.month11 == null ? 0 : this.month11));
        BigDecimal m12 = new BigDecimal(Double.toString(this.month12 == null ? 0 : this.month12));
        BigDecimal sumBD = m1.add(m2).add(m3).add(m4).add(m5).add(m6).add(m7).add(m8).add(m9).add(m10).add(m11).add(m12);
        // Turning the exact sum back into a double can round it to the nearest representable
        // value.
        return sumBD.doubleValue();
    }
    /**
     * Loaded and saved as its own column; nothing in this class keeps it equal to getSum.
     */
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
    private String type2Name;
}
