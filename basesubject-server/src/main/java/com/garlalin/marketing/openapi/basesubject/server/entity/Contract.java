/*
 * Holds one row of the CX_PACT_MAIN contract table as a plain data object: each field is tied to a
 * column by its annotation, and Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString. Many field names differ from their column names (FIRST__PARTY is supplierId,
 * SECOND_PARTY is applyerId), so the annotation's name is what links a field to the table.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;

@Data
@Table(name = "CX_PACT_MAIN")
public class Contract {

    /**
     * The key is read from ROW_ID and held as a String, not a number.
     */
    @Id
    @Column(name = "ROW_ID")
    private String id;
    /**合同编号**/
    @Column(name = "PACT_NO")
    private String pactNo;
    /**合同名称**/
    @Column(name = "PACT_NAME")
    private String pactName;
    /**品牌建设费率**/
    @Column(name = "BRAND_DEV_RATE")
    private Double brandDevRate;
    /**经营模式**/
    @Column(name = "COPMODEL")
    private String copModel;
    /**合同签订日期**/
    @Column(name = "SIGN_DATE")
    private Date signDate;
    /**基础服务费率**/
    @Column(name = "FOUNDATION__RATE")
    private Double foundationRate;
    /**客户类型**/
    @Column(name = "CUSTYPE")
    private String cusType;
    /**经销商银行名称**/
    @Column(name = "BANK_NAME")
    private String bankName;
    /**合同汇总（元）**/
    @Column(name = "SALES_TARGET")
    private Double salesTarget;
    /**返点汇总（%）**/
    @Column(name = "SETTLE_RATE")
    private Double settleRate;
    /**经销商结算账号**/
    @Column(name = "ACCOUNT")
    private String account;
    /**合同有效期开始日期**/
    @Column(name = "START_DATE")
    private Date startDate;
    /**合同失效期开始日期**/
    @Column(name = "END_DATE")
    private Date endDate;
    /**信用额度**/
    @Column(name = "CREDIT_QUOTA")
    private Double creditQuota;
    /**超品牌额度返点(元)**/
    @Column(name = "OVERTOP_MONEY_QUOTA")
    private Double overtopMoneyQuota;
    /**返点免陈列费(元)**/
    @Column(name = "RETURNS_FREE_QUOTA")
    private Double returnsFreeQuota;
    /**返点比例类型**/
    @Column(name = "SCALE_TYPE")
    private String scaleType;
    /**返点比例（%）**/
    @Column(name = "SCALE")
    private Double scale;
    /**范围类型**/
    @Column(name = "FREE_TYPE")
    private String freeType;
    /**免费比例类型**/
    @Column(name = "FREE_SCALE_TYPE")
    private String freeScaleType;
    /**免费比例（%）**/
    @Column(name = "FREE_SCALE")
    private Double freeScale;
    /**免费返金类型**/
    @Column(name = "FREE_MONEY_TYPE")
    private String freeMoneyType;
    /**公共池开关**/
    @Column(name = "PUBLIC_POOL_SWITCH")
    private String publicPoolSwitch;
    /**供应商ID**/
    @Column(name = "FIRST__PARTY")
    private String supplierId;
    /**经销商**/
    @Column(name = "SECOND_PARTY")
    private String applyerId;
    /**状态**/
    @Column(name = "PACT_STATE")
    private String pactState;
    /**创建日期**/
    @Column(name = "CREATED")
    private Date created;
    /**
     * CREATED_BY, together with CREATED, LAST_UPD and LAST_UPD_BY, forms one set of audit columns.
     */
    @Column(name = "CREATED_BY")
    private String createdBy;
    @Column(name = "LAST_UPD")
    private Date lastUpd;
    @Column(name = "LAST_UPD_BY")
    private String lastUpdBy;
    /**
     * CREATE_DT through LASTUPDATOR_ID form a second, separately mapped audit set; this class
     * never fills one set from the other.
     */
    @Column(name = "CREATE_DT")
    private Date createDt;
    @Column(name = "CREATOR_ID")
    private String creatorId;
    @Column(name = "LASTUPDATE_DT")
    private Date lastUpdateDt;
    @Column(name = "LASTUPDATOR_ID")
    private String lastUpdatorId;
    /**销售渠道ID**/
    @Column(name = "SALESCHANNEL")
    private String salesChannel;


}
