/*
 * Holds one line of a purchase order application as a mutable row object mapped to the
 * CX_INDENT_LINE table through the com.garlalin.jdbc annotations. The line links to its parent
 * order through orderApplyId and to a product through productId. No method here computes or checks
 * values, so amounts such as money and the discount fields hold whatever callers store.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;

@Data
@Table(name = "CX_INDENT_LINE")
public class OrderApplyItemData {

    @Id
    @Column(name = "ROW_ID")
    private String id;

    /**
     * CREATED and CREATED_BY are fields apart from the CREATE_DT and CREATOR_ID pair below; no
     * code here keeps the two pairs in step.
     */
    @Column(name = "CREATED")
    private Date created;

    @Column(name = "CREATED_BY")

    private String createdBy;

    /**
     * Likewise separate from LASTUPDATE_DT, LASTUPDATOR_ID and DB_LAST_UPD.
     */
    @Column(name = "LAST_UPD")

    private Date lastUpd;

    @Column(name = "LAST_UPD_BY")

    private String lastUpdBy;

    /**
     * Boxed Long, so null differs from zero and unboxing an unset value throws
     * NullPointerException.
     */
    @Column(name = "MODIFICATION_NUM")

    private Long modificationNum;

    @Column(name = "CONFLICT_ID")

    private String conflictId;

    /**
     * 创建日期
     */
    @Column(name = "CREATE_DT")
    private Date createDt;

    /**
     * 创建人
     */
    @Column(name = "CREATOR_ID")
    private String creatorId;

    /**
     * 采购订单
     */
    @Column(name = "INDENT_APPLY_ID")
    private String orderApplyId;

    /**
     * 最后修改日期
     */
    @Column(name = "LASTUPDATE_DT")
    private Date lastUpdateDt;

    /**
     * 最后修改人
     */
    @Column(name = "LASTUPDATOR_ID")
    private String lastUpdatorId;

    /**
     * 产品
     */
    @Column(name = "PRODUCT_ID")
    private String productId;

    /**
     * 实际价格
     */
    @Column(name = "ACT_PRICE")
    private Double actPrice;

    /**
     * 实际数量
     */
    @Column(name = "ACT_QUANTITY")
    private Double actQuantity;

    /**
     * 资料库修改日期
     */
    @Column(name = "DB_LAST_UPD")
    private Date dbLastUpd;

    /**
     * 数量
     */
    @Column(name = "QUANTITY")
    private Double quantity;

    /**
     * 行金额
     */
    @Column(name = "ROW_MONEY")
    private Double money;

    /**
     * 价格
     */
    @Column(name = "SUPPLY_PRICE")
    private Double price;

    /**
     * 数据库最近修改资源
     */
    @Column(name = "DB_LAST_UPD_SRC")
    private String dbLastUpdSrc;

    /**
     * 单位
     */
    @Column(name = "MEASURE")
    private String unitCode;

    /**
     * 产品编号
     */
    @Column(name = "PRODUCT_NO")
    private String no;

    /**
     * 规格
     */
    @Column(name = "PRODUCT_SPEC")
    private String spec;

    /**
     * 计价公式
     */
    @Column(name = "PRICE_FORMULA")
    private String priceFormula;

    /**
     * 基本价格
     */
    @Column(name = "BASE_PRICE")
    private Double basePrice;

    /**
     * 最小单位
     */
    @Column(name = "MIN_UNIT")
    private Double minUnit;

    /**
     * 是否赠品
     */
    @Column(name = "IS_FREE")
    private String isFree;

    /**
     * 活动标识
     */
    @Column(name = "ACTIVITYFLAG")
    private String activityFlag;

    /**
     * 优惠价格
     */
    @Column(name = "OFFER_PRICE")
    private Double offerPrice;

    /**
     * 行金额折扣（直接折扣）
     */
    @Column(name = "ITEM_DISCOUNT_MONEY")
    private Double itemDiscountMoney;

    /**
     * 行金额满折折扣(间接折扣)、
     */
    @Column(name = "ITEM_FULL_DISCOUNT_MONEY")
    private Double itemFullDiscountMoney;

    /**
     * 行金额扣点(间接折扣)
     */
    @Column(name = "ITEM_NET_DISCOUNT_MONEY")
    private Double itemNetDiscountMoney;

    /**
     * 扣点
     */
    private Double penaltyRate = 0.0;

    /**
     * 品牌
     */
    private String brand;

    /**
     * 分类
     */
    private String subType;

    /**
     * 折扣金额
     */
    @Column(name = "discountAmount")
    private Double discountAmount;

    /**
     * 折扣金额
     */
    @Column(name = "discountMoney")
    private Double discountMoney;

    /**
     * 折扣价格
     */
    @Column(name = "discountPrice")
    private Double discountPrice;

    /**
     * 折扣率
     */
    @Column(name = "discountRate")
    private Double discountRate;


}
