/*
 * Holds one row of the CX_INDENT_APPLY table as a Java object, each field tied to a column through
 * the annotations of the JDBC mapper it imports. Lombok generates the getters, setters, equals,
 * hashCode and toString, so the class has no hand-written methods. The amount fields that carry an
 * initialiser start at zero, while the other object fields start as null. The closing list of
 * OrderApplyItemData has no column annotation, so no row column is bound to it in this class.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * The generated equals and hashCode compare every field, including the item list, so two objects
 * with the same id but any other differing value are not equal.
 */
@Data
@Table(name="CX_INDENT_APPLY")
public class OrderApplyData {	
	
	/**
	 * ROW_ID is the key column, held as a String rather than a number.
	 */
	@Column(name="ROW_ID")
	@Id
	private String id;
	/**
	 * Many Java names differ from their columns, for example DEALER_ID feeds applyerId, so
	 * renaming a field is safe only while its Column annotation keeps the old column name.
	 */
	@Column(name="DEALER_ID")
	private String applyerId;
	@Column(name="SUPPLIER_ID")
	private String supplierId;
	@Column(name="INDENT_NUMBER")
	private String no;
	@Column(name="DISTRIBUTION_TYPE")
	private String distributionType;
	@Column(name="DISTRIBUTOR_ID")
	private String distributorId;
	@Column(name="ORGANIZATION_ID")
	private String orgId;
	@Column(name="INDENT_FLAG")
	private String state;
	@Column(name="CREATE_DT")
	private Date createDt;
	@Column(name="CREATOR_ID")
	private String creatorId;
	@Column(name="LASTUPDATE_DT")
	private Date lastUpdateDt;
	@Column(name="LASTUPDATOR_ID")
	private String lastUpdatorId;
	@Column(name="PACT_NO")
	private String contractNo;
	@Column(name="ISREPORT")
	private String isReport;
	@Column(name="PREDICT_ARRIVE_DATE")
	private Date predictArriveDt;
	@Column(name="SHIPMENTS_ORDER")
	private String deliveryLevelCode;
	@Column(name="INDENT_TYPE")
	private String orderTypeCode;
	/**
	 * SHIPMENTS_CODE and, below, CREDIT_CODE are stored as raw String codes despite the flag-like
	 * field names, so callers compare text, not booleans.
	 */
	@Column(name="SHIPMENTS_CODE")
	private String isDeliveryFreezed;
	@Column(name="TAX_CODE")
	private String taxCode;
	@Column(name="REGION_ID")
	private String areaCode;
	@Column(name="CURRENCY")
	private String currencyCode;
	@Column(name="CLEARING_CODE")
	private String settlementModeCode;
	@Column(name="DELIVERY_CODE")
	private String deliveryCode;
	@Column(name="CREDIT_CODE")
	private String isCreditManaged;
	/**
	 * These column names are written in lower or mixed case, unlike most here; keep their spelling
	 * exactly as it stands when editing.
	 */
	@Column(name="salesman")
	private String salesman;
	@Column(name="related_delear_id")
	private String relatedApplyerId;
	@Column(name="SALE_DISTRIBUTION")
	private String saleDistribution;
	@Column(name="NATURE")
	private String nature;
	/**
	 * The Double fields without an initialiser start as null, so unboxing one into a double before
	 * it is set throws a NullPointerException.
	 */
	@Column(name="ACT_GIFT_QUANTITY")
	private Double actGiftQuantity;
	@Column(name="GIFT_QUANTITY")
	private Double giftQuantity;
	@Column(name="PROVINCE")
	private String province;
	@Column(name="CITY")
	private String city;
	@Column(name="COUNTY")
	private String county;
	@Column(name="new_exchange_order")
	private String newExchangeOrder;
	@Column(name="CONTACTS")
	private String contacts;
	@Column(name="PHONE")
	private String phone;
	@Column(name="STORAGE_PLACE")
	private String storagePlace;
	@Column(name="SHIPPING_ADDRESS")
	private String shippingAddress;
	/**
	 * EXPECT_DATE is kept as a String, while the other date columns map to java.util.Date.
	 */
	@Column(name="EXPECT_DATE")
	private String expectDate;
	@Column(name="Dis_delear_id")
	private String disApplyerId;
	@Column(name="CREATED_BY")
	private String createdBy;
	@Column(name="LAST_UPD_BY")
	private String lastUpdBy;
	@Column(name="CREATED")
	private Date created;
	@Column(name="LAST_UPD")
	private Date lastUpd;
	@Column(name="DB_LAST_UPD_SRC")
	private String dbLastUpdSrc;
	@Column(name="DB_LAST_UPD")
	private Date dbLastUpd;
	@Column(name="SOURCE")
	private String source;
	
	@Column(name="FREE_GIFT_TOTAL")
	private Double freeGiftTotal;
	@Column(name="REBATE_TOTAL_MONEY")
	private Double discountTotalMoney;
	@Column(name="RETURNED_MONEY")
	private Double returnedMoney;
	@Column(name="RETUNS_OVERTOP_MONEY")
	private Double retunsOvertopMoney;
	@Column(name="REBATE_MONEY")
	private Double discountMoney;
	@Column(name="REBATE_END_MONEY")
	private Double remainMoney;
	@Column(name="FINE_MONEY")
	private Double fineMoney; 
	@Column(name="COLLECT_NUMBER")
	private Double quantity; 
	@Column(name="AMOUNT_SUMMARY")
	private Double totalMoney; 
	@Column(name="MODIFICATION_NUM")
	private Long modificationNum;
	/**
	 * This and the following amount fields start at 0.0, so a newly built object reads as zero
	 * rather than null until a value is set.
	 */
	@Column(name="NET_REBATE_TOTAL_MONEY")
	private Double netDiscountTotalMoney = 0.0;
	@Column(name="NET_REBATE_CANUSE_MONEY")
	private Double netDiscountCanuseMoney = 0.0;
	@Column(name="NET_REBATE_MONEY")
	private Double netDiscountMoney = 0.0;
	@Column(name="NET_GIFT_REBATE_CANUSE_MONEY")
	private Double netGiftDiscountCanuseMoney = 0.0;
	@Column(name="NET_GIFT_REBATE_MONEY")
	private Double netGiftDiscountMoney = 0.0;
	@Column(name="FULL_REBATE_TOTAL_MONEY")
	private Double fullDiscountTotalMoney = 0.0;
	@Column(name="FULL_REBATE_CANUSE_MONEY")
	private Double fullDiscountCanuseMoney = 0.0;
	@Column(name="FULL_REBATE_MONEY")
	private Double fullDiscountMoney = 0.0;
	@Column(name="FULL_GIFT_REBATE_CANUSE_MONEY")
	private Double fullGiftDiscountCanuseMoney = 0.0;
	@Column(name="FULL_GIFT_REBATE_MONEY")
	private Double fullGiftDiscountMoney = 0.0;
	@Column(name="RETUNS_FULLY_MONEY")
	private Double retunsFullyMoney = 0.0;
	@Column(name="ORDER_CONTACTS")
	private String orderContacts ;
	@Column(name="ORDER_PHONE")
	private String orderPhone;
	@Column(name="YYNO")
	private String yyno;
	@Column(name="APPROVER_ID")
	private String approverId;
	@Column(name="APPROVE_DT")
	private Date approveDt;
	/**
	 * INDENT_DATE is bound to the short field name dt.
	 */
	@Column(name="INDENT_DATE")
	private Date dt;
	/**
	 * With no Column annotation, this list has to be filled by code outside this class.
	 */
	private List<OrderApplyItemData> orderApplyItems;
}
