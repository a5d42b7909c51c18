/*
 * Holds one partner row as a mutable bean. The class carries a Table annotation naming CX_DEALER,
 * each field carries a Column annotation naming its column, and ROW_ID is the one marked Id.
 * Values move in and out only through plain getters and setters, which store and return exactly
 * what they are given, with no checks or defaults. equals, hashCode and toString each read every
 * field through those getters in declaration order, so they stay in step only while a field added
 * or removed is handled in all three. Because hashCode reads mutable fields, any setter call can
 * change an instance's hash.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;

import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument constructor is the only one, and a new
 * instance has every field null because all fields are reference types.
 */
@Table(name = "CX_DEALER")
public class PartnerRecord {
	/**
	 * id is the only field marked with Id and maps to ROW_ID. It is a String, and nothing in this
	 * class assigns it except setId, so an instance built with new has a null id until a caller
	 * sets one.
	 */
	@Id
	@Column(name = "ROW_ID")
	private String id;

	/**
	 * name and shortName are independent text fields; nothing here derives one from the other,
	 * trims them or limits their length.
	 */
	@Column(name = "NAME")
	private String name;

	/**
	 * shortName may be null even when name is set, and equals treats that as a difference like any
	 * other field.
	 */
	@Column(name = "SHORT_NAME")
	private String shortName;

	/**
	 * no is held as a String, so leading zeros survive, and comparing two values with
	 * String.compareTo orders them as text, for example "10" before "9".
	 */
	@Column(name = "NO")
	private String no;

	/**
	 * partnerLevelCode is free text here; the class keeps no list of allowed codes, so any string
	 * or null is accepted.
	 */
	@Column(name = "PARTNER_LEVEL_CODE")
	private String partnerLevelCode;

	/**
	 * The field name saleChannelTypeCode differs from the annotated column SALE_CHANNEL_CODE, so
	 * renaming the field leaves the annotation value unchanged, and searching the code for the
	 * column name finds this line rather than the accessors.
	 */
	@Column(name = "SALE_CHANNEL_CODE")
	private String saleChannelTypeCode;

	/**
	 * bigAreaCode and areaCode are unrelated strings as far as this class goes; nothing checks
	 * that an area belongs to the big area.
	 */
	@Column(name = "BIG_AREA_CODE")
	private String bigAreaCode;

	@Column(name = "AREA_CODE")
	private String areaCode;

	/**
	 * The three manager ids are plain strings; nothing here resolves them to other records or
	 * checks that they exist.
	 */
	@Column(name = "BIG_AREA_MANAGER_ID")
	private String bigAreaManagerId;

	@Column(name = "AREA_MANAGER_ID")
	private String areaManagerId;

	@Column(name = "CITY_MANAGER_ID")
	private String cityManagerId;

	/**
	 * provinceCode and cityCode are stored side by side with no check that the city lies in the
	 * province.
	 */
	@Column(name = "PROVINCE_CODE")
	private String provinceCode;

	@Column(name = "CITY_CODE")
	private String cityCode;

	/**
	 * startDt and endDt are java.util.Date, which is mutable. The getter and setter pass the same
	 * object through, so changing a Date obtained from getStartDt changes this record, its
	 * equality and its hash. Nothing keeps startDt before endDt, and either may be null.
	 */
	@Column(name = "START_DT")
	private Date startDt;

	@Column(name = "END_DT")
	private Date endDt;

	/**
	 * creditLevelCode is text, so any ordering of levels would have to come from callers; this
	 * class compares it only for equality.
	 */
	@Column(name = "CREDIT_LEVEL_CODE")
	private String creditLevelCode;

	/**
	 * The annotated column name IS_CREDIT_MANANGED is spelled differently from the field
	 * isCreditManaged; when editing, the annotation value, not the field name, is the one to match
	 * against the table.
	 */
	@Column(name = "IS_CREDIT_MANANGED")
	private String isCreditManaged;

	/**
	 * Like the other code fields, settlementModeCode accepts any string or null without
	 * validation.
	 */
	@Column(name = "SETTLEMENT_MODE_CODE")
	private String settlementModeCode;

	@Column(name = "PURCHASE_SALE_CODE")
	private String purchaseSaleCode;

	/**
	 * saleTax is a String rather than a number, so arithmetic on it needs parsing by the caller,
	 * and equals compares the text, where "0.1" and "0.10" differ.
	 */
	@Column(name = "SALE_TAX")
	private String saleTax;

	/**
	 * orderTypeCode and rtnOrderTypeCode are separate columns; nothing links a return order type
	 * to an order type here.
	 */
	@Column(name = "ORDER_TYPE_CODE")
	private String orderTypeCode;

	@Column(name = "RTN_ORDER_TYPE_CODE")
	private String rtnOrderTypeCode;

	/**
	 * The is-prefixed fields are Strings rather than booleans, so each can be null or hold any
	 * text, and equals counts values that differ only in letter case as different.
	 */
	@Column(name = "IS_STOCK_RECEIVED")
	private String isStockReceived;

	@Column(name = "DELIVERY_LEVEL_CODE")
	private String deliveryLevelCode;

	/**
	 * isOrderFreezed, isDeliveryFreezed and isInvoiceFreezed are three independent fields; setting
	 * one never changes another.
	 */
	@Column(name = "IS_ORDER_FREEZED")
	private String isOrderFreezed;

	/**
	 * The field isDeliveryFreezed maps to the annotated column IS_DELIVER_FREEZED, whose spelling
	 * differs from the field name.
	 */
	@Column(name = "IS_DELIVER_FREEZED")
	private String isDeliveryFreezed;

	@Column(name = "INVOICE_TYPE_CODE")
	private String invoiceTypeCode;

	@Column(name = "IS_INVOICE_FREEZED")
	private String isInvoiceFreezed;

	@Column(name = "IS_REPORT")
	private String isReport;

	@Column(name = "IS_STOCK_SHOW")
	private String isStockShow;

	/**
	 * transportOnlineCode is a Long, unlike the string code fields, so it may be null, and
	 * Long.equals only matches another Long holding the same value.
	 */
	@Column(name = "TRANSPORT_ONLINE_CODE")
	private Long transportOnlineCode;

	/**
	 * Several annotated column names, namely DeliveryCode, GiftCtrlMode, THCJGiftBalance,
	 * NothingCanOrderFlg, PriceDecimalDigits and PackCtrlFlg, are mixed case while the rest are
	 * upper case with underscores; each annotation keeps its value exactly as written.
	 */
	@Column(name = "DeliveryCode")
	private String deliveryCode;

	/**
	 * additionalRatio is a boxed Double and may be null. Double.equals compares bit patterns, so
	 * in equals two NaN ratios match while 0.0 and -0.0 do not.
	 */
	@Column(name = "ADDITIONAL_RATIO")
	private Double additionalRatio;

	/**
	 * isAdditionalCal is a separate String flag; nothing here ties its value to whether
	 * additionalRatio is set.
	 */
	@Column(name = "IS_ADDITIONAL_CAL")
	private String isAdditionalCal;

	@Column(name = "STOCK_RECEIVE_TYPE_CODE")
	private String stockReceiveTypeCode;

	@Column(name = "GiftCtrlMode")
	private String giftCtrlMode;

	/**
	 * The field keeps a lower-case t before capitals, and its accessors are getTHCJGiftBalance and
	 * setTHCJGiftBalance. Under the JavaBeans naming rule, a name whose first two letters are
	 * capitals is not decapitalized, so tools that derive the property name from the accessors see
	 * THCJGiftBalance, not the field name.
	 */
	@Column(name = "THCJGiftBalance")
	private String tHCJGiftBalance;

	/**
	 * zxbzsFlg maps to column ZXBZSFLG and is held as a String like the other flag-named fields.
	 */
	@Column(name = "ZXBZSFLG")
	private String zxbzsFlg;

	@Column(name = "NothingCanOrderFlg")
	private String nothingCanOrderFlg;

	/**
	 * priceDecimalDigits is a String, so a caller needing a digit count must parse it; null or
	 * non-numeric text is not rejected here.
	 */
	@Column(name = "PriceDecimalDigits")
	private String priceDecimalDigits;

	@Column(name = "PackCtrlFlg")
	private String packCtrlFlg;

	@Column(name = "ADDRESS")
	private String address;

	/**
	 * parentPartnerId holds only the parent's id text, not a PartnerRecord. equals and hashCode
	 * therefore compare and hash the string and never follow a chain of parents.
	 */
	@Column(name = "PARENT_PARTNER_ID")
	private String parentPartnerId;

	/**
	 * createDt and creatorId sit alongside createdBy, and lastUpdateDt and lastUpdatorId sit
	 * alongside lastUpdBy, each pair mapped to its own column; nothing in this class fills or
	 * synchronizes any of them.
	 */
	@Column(name = "CREATE_DT")
	private Date createDt;

	@Column(name = "CREATOR_ID")
	private String creatorId;

	@Column(name = "LASTUPDATE_DT")
	private Date lastUpdateDt;

	@Column(name = "LASTUPDATOR_ID")
	private String lastUpdatorId;

	/**
	 * applyType and applyState are strings with no state machine here; any value can be set in any
	 * order.
	 */
	@Column(name = "APPLY_TYPE")
	private String applyType;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "LAST_UPD_BY")
	private String lastUpdBy;

	/**
	 * dbLastUpd and dbLastUpdSrc are both mutable Date objects and share the reference behaviour
	 * of startDt.
	 */
	@Column(name = "DB_LAST_UPD")
	private Date dbLastUpd;

	@Column(name = "DB_LAST_UPD_SRC")
	private Date dbLastUpdSrc;

	@Column(name = "APPLY_STATE")
	private String applyState;

	/**
	 * countryCode and currencyCode are checked neither for format nor for agreement with each
	 * other.
	 */
	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "CURRENCY_CODE")
	private String currencyCode;

	/**
	 * orgTypeCode is the last field, and it is also the last one read by equals, hashCode and
	 * toString; a new field should join all three lists.
	 */
	@Column(name = "ORG_TYPE_CODE")
	private String orgTypeCode;
	
	/**
	 * Each getter returns the field as stored, with no copy or default, so a null column reads
	 * back as null.
	 */
	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getShortName() {
		return this.shortName;
	}

	public String getNo() {
		return this.no;
	}

	public String getPartnerLevelCode() {
		return this.partnerLevelCode;
	}

	public String getSaleChannelTypeCode() {
		return this.saleChannelTypeCode;
	}

	public String getBigAreaCode() {
		return this.bigAreaCode;
	}

	public String getAreaCode() {
		return this.areaCode;
	}

	public String getBigAreaManagerId() {
		return this.bigAreaManagerId;
	}

	public String getAreaManagerId() {
		return this.areaManagerId;
	}

	public String getCityManagerId() {
		return this.cityManagerId;
	}

	public String getProvinceCode() {
		return this.provinceCode;
	}

	public String getCityCode() {
		return this.cityCode;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates the result also changes this
	 * record.
	 */
	public Date getStartDt() {
		return this.startDt;
	}

	public Date getEndDt() {
		return this.endDt;
	}

	public String getCreditLevelCode() {
		return this.creditLevelCode;
	}

	public String getIsCreditManaged() {
		return this.isCreditManaged;
	}

	public String getSettlementModeCode() {
		return this.settlementModeCode;
	}

	public String getPurchaseSaleCode() {
		return this.purchaseSaleCode;
	}

	public String getSaleTax() {
		return this.saleTax;
	}

	public String getOrderTypeCode() {
		return this.orderTypeCode;
	}

	public String getRtnOrderTypeCode() {
		return this.rtnOrderTypeCode;
	}

	public String getIsStockReceived() {
		return this.isStockReceived;
	}

	public String getDeliveryLevelCode() {
		return this.deliveryLevelCode;
	}

	public String getIsOrderFreezed() {
		return this.isOrderFreezed;
	}

	public String getIsDeliveryFreezed() {
		return this.isDeliveryFreezed;
	}

	public String getInvoiceTypeCode() {
		return this.invoiceTypeCode;
	}

	public String getIsInvoiceFreezed() {
		return this.isInvoiceFreezed;
	}

	public String getIsReport() {
		return this.isReport;
	}

	public String getIsStockShow() {
		return this.isStockShow;
	}

	/**
	 * Returns the boxed Long, which may be null; unboxing it into a long without a check would
	 * throw NullPointerException on null.
	 */
	public Long getTransportOnlineCode() {
		return this.transportOnlineCode;
	}

	public String getDeliveryCode() {
		return this.deliveryCode;
	}

	/**
	 * May return null; unboxing into a double without a null check throws NullPointerException.
	 */
	public Double getAdditionalRatio() {
		return this.additionalRatio;
	}

	public String getIsAdditionalCal() {
		return this.isAdditionalCal;
	}

	public String getStockReceiveTypeCode() {
		return this.stockReceiveTypeCode;
	}

	public String getGiftCtrlMode() {
		return this.giftCtrlMode;
	}

	/**
	 * The capital T after get follows from the field's name, so reflection-based tools pair this
	 * getter with the property THCJGiftBalance.
	 */
	public String getTHCJGiftBalance() {
		return this.tHCJGiftBalance;
	}

	public String getZxbzsFlg() {
		return this.zxbzsFlg;
	}

	public String getNothingCanOrderFlg() {
		return this.nothingCanOrderFlg;
	}

	public String getPriceDecimalDigits() {
		return this.priceDecimalDigits;
	}

	public String getPackCtrlFlg() {
		return this.packCtrlFlg;
	}

	public String getAddress() {
		return this.address;
	}

	public String getParentPartnerId() {
		return this.parentPartnerId;
	}

	public Date getCreateDt() {
		return this.createDt;
	}

	public String getCreatorId() {
		return this.creatorId;
	}

	public Date getLastUpdateDt() {
		return this.lastUpdateDt;
	}

	public String getLastUpdatorId() {
		return this.lastUpdatorId;
	}

	public String getApplyType() {
		return this.applyType;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public String getLastUpdBy() {
		return this.lastUpdBy;
	}

	public Date getDbLastUpd() {
		return this.dbLastUpd;
	}

	public Date getDbLastUpdSrc() {
		return this.dbLastUpdSrc;
	}

	public String getApplyState() {
		return this.applyState;
	}

	public String getCountryCode() {
		return this.countryCode;
	}

	public String getCurrencyCode() {
		return this.currencyCode;
	}

	public String getOrgTypeCode() {
		return this.orgTypeCode;
	}

	/**
	 * Setters assign without validation or trimming; passing null clears the value, and no setter
	 * touches any other field.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public void setPartnerLevelCode(String partnerLevelCode) {
		this.partnerLevelCode = partnerLevelCode;
	}

	public void setSaleChannelTypeCode(String saleChannelTypeCode) {
		this.saleChannelTypeCode = saleChannelTypeCode;
	}

	public void setBigAreaCode(String bigAreaCode) {
		this.bigAreaCode = bigAreaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setBigAreaManagerId(String bigAreaManagerId) {
		this.bigAreaManagerId = bigAreaManagerId;
	}

	public void setAreaManagerId(String areaManagerId) {
		this.areaManagerId = areaManagerId;
	}

	public void setCityManagerId(String cityManagerId) {
		this.cityManagerId = cityManagerId;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * Stores the caller's Date reference, so later changes the caller makes to that object show up
	 * here.
	 */
	public void setStartDt(Date startDt) {
		this.startDt = startDt;
	}

	public void setEndDt(Date endDt) {
		this.endDt = endDt;
	}

	public void setCreditLevelCode(String creditLevelCode) {
		this.creditLevelCode = creditLevelCode;
	}

	public void setIsCreditManaged(String isCreditManaged) {
		this.isCreditManaged = isCreditManaged;
	}

	public void setSettlementModeCode(String settlementModeCode) {
		this.settlementModeCode = settlementModeCode;
	}

	public void setPurchaseSaleCode(String purchaseSaleCode) {
		this.purchaseSaleCode = purchaseSaleCode;
	}

	public void setSaleTax(String saleTax) {
		this.saleTax = saleTax;
	}

	public void setOrderTypeCode(String orderTypeCode) {
		this.orderTypeCode = orderTypeCode;
	}

	public void setRtnOrderTypeCode(String rtnOrderTypeCode) {
		this.rtnOrderTypeCode = rtnOrderTypeCode;
	}

	public void setIsStockReceived(String isStockReceived) {
		this.isStockReceived = isStockReceived;
	}

	public void setDeliveryLevelCode(String deliveryLevelCode) {
		this.deliveryLevelCode = deliveryLevelCode;
	}

	public void setIsOrderFreezed(String isOrderFreezed) {
		this.isOrderFreezed = isOrderFreezed;
	}

	public void setIsDeliveryFreezed(String isDeliveryFreezed) {
		this.isDeliveryFreezed = isDeliveryFreezed;
	}

	public void setInvoiceTypeCode(String invoiceTypeCode) {
		this.invoiceTypeCode = invoiceTypeCode;
	}

	public void setIsInvoiceFreezed(String isInvoiceFreezed) {
		this.isInvoiceFreezed = isInvoiceFreezed;
	}

	public void setIsReport(String isReport) {
		this.isReport = isReport;
	}

	public void setIsStockShow(String isStockShow) {
		this.isStockShow = isStockShow;
	}

	/**
	 * Accepts null, which equals, hashCode and toString all handle.
	 */
	public void setTransportOnlineCode(Long transportOnlineCode) {
		this.transportOnlineCode = transportOnlineCode;
	}

	public void setDeliveryCode(String deliveryCode) {
		this.deliveryCode = deliveryCode;
	}

	public void setAdditionalRatio(Double additionalRatio) {
		this.additionalRatio = additionalRatio;
	}

	public void setIsAdditionalCal(String isAdditionalCal) {
		this.isAdditionalCal = isAdditionalCal;
	}

	public void setStockReceiveTypeCode(String stockReceiveTypeCode) {
		this.stockReceiveTypeCode = stockReceiveTypeCode;
	}

	public void setGiftCtrlMode(String giftCtrlMode) {
		this.giftCtrlMode = giftCtrlMode;
	}

	/**
	 * Paired with getTHCJGiftBalance, and both keep the same capitalization after the get or set
	 * prefix.
	 */
	public void setTHCJGiftBalance(String tHCJGiftBalance) {
		this.tHCJGiftBalance = tHCJGiftBalance;
	}

	public void setZxbzsFlg(String zxbzsFlg) {
		this.zxbzsFlg = zxbzsFlg;
	}

	public void setNothingCanOrderFlg(String nothingCanOrderFlg) {
		this.nothingCanOrderFlg = nothingCanOrderFlg;
	}

	public void setPriceDecimalDigits(String priceDecimalDigits) {
		this.priceDecimalDigits = priceDecimalDigits;
	}

	public void setPackCtrlFlg(String packCtrlFlg) {
		this.packCtrlFlg = packCtrlFlg;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setParentPartnerId(String parentPartnerId) {
		this.parentPartnerId = parentPartnerId;
	}

	public void setCreateDt(Date createDt) {
		this.createDt = createDt;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public void setLastUpdateDt(Date lastUpdateDt) {
		this.lastUpdateDt = lastUpdateDt;
	}

	public void setLastUpdatorId(String lastUpdatorId) {
		this.lastUpdatorId = lastUpdatorId;
	}

	public void setApplyType(String applyType) {
		this.applyType = applyType;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setLastUpdBy(String lastUpdBy) {
		this.lastUpdBy = lastUpdBy;
	}

	public void setDbLastUpd(Date dbLastUpd) {
		this.dbLastUpd = dbLastUpd;
	}

	public void setDbLastUpdSrc(Date dbLastUpdSrc) {
		this.dbLastUpdSrc = dbLastUpdSrc;
	}

	public void setApplyState(String applyState) {
		this.applyState = applyState;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setOrgTypeCode(String orgTypeCode) {
		this.orgTypeCode = orgTypeCode;
	}

	/**
	 * Returns true only when o is a PartnerRecord whose canEqual accepts this and every field,
	 * read through its getter, either matches or is null on both sides. Fields are checked in
	 * declaration order and the method returns false at the first mismatch.
	 */
	public boolean equals(Object o) {
		// When the references are the same, the method returns true without reading any field.
		if (o == this)
			return true;
		// instanceof is false for null, so equals(null) returns false without a
		// NullPointerException.
		if (!(o instanceof PartnerRecord))
			return false;
		PartnerRecord other = (PartnerRecord) o;
		// The other object's canEqual is asked, not this one's, so a subclass that overrides
		// canEqual can refuse equality with a plain PartnerRecord, and a.equals(b) then agrees
		// with b.equals(a).
		if (!other.canEqual(this))
			return false;
		// Every field uses the same null-safe pattern: two nulls match, one null fails, and
		// otherwise the value's own equals decides. For example, a null id here and "R1" there
		// returns false at the inner check.
		Object this$id = getId();
		Object other$id = other.getId();
		if (this$id == null) {
			if (other$id != null)
				return false;
		} else if (!this$id.equals(other$id))
			return false;
		// Because fields are read through getters, a subclass that overrides a getter changes what
		// equals compares.
		Object this$name = getName();
		Object other$name = other.getName();
		if (this$name == null) {
			if (other$name != null)
				return false;
		} else if (!this$name.equals(other$name))
			return false;
		Object this$shortName = getShortName();
		Object other$shortName = other.getShortName();
		if (this$shortName == null) {
			if (other$shortName != null)
				return false;
		} else if (!this$shortName.equals(other$shortName))
			return false;
		Object this$no = getNo();
		Object other$no = other.getNo();
		if (this$no == null) {
			if (other$no != null)
				return false;
		} else if (!this$no.equals(other$no))
			return false;
		Object this$partnerLevelCode = getPartnerLevelCode();
		Object other$partnerLevelCode = other.getPartnerLevelCode();
		if (this$partnerLevelCode == null) {
			if (other$partnerLevelCode != null)
				return false;
		} else if (!this$partnerLevelCode.equals(other$partnerLevelCode))
			return false;
		Object this$saleChannelTypeCode = getSaleChannelTypeCode();
		Object other$saleChannelTypeCode = other.getSaleChannelTypeCode();
		if (this$saleChannelTypeCode == null) {
			if (other$saleChannelTypeCode != null)
				return false;
		} else if (!this$saleChannelTypeCode.equals(other$saleChannelTypeCode))
			return false;
		Object this$bigAreaCode = getBigAreaCode();
		Object other$bigAreaCode = other.getBigAreaCode();
		if (this$bigAreaCode == null) {
			if (other$bigAreaCode != null)
				return false;
		} else if (!this$bigAreaCode.equals(other$bigAreaCode))
			return false;
		Object this$areaCode = getAreaCode();
		Object other$areaCode = other.getAreaCode();
		if (this$areaCode == null) {
			if (other$areaCode != null)
				return false;
		} else if (!this$areaCode.equals(other$areaCode))
			return false;
		Object this$bigAreaManagerId = getBigAreaManagerId();
		Object other$bigAreaManagerId = other.getBigAreaManagerId();
		if (this$bigAreaManagerId == null) {
			if (other$bigAreaManagerId != null)
				return false;
		} else if (!this$bigAreaManagerId.equals(other$bigAreaManagerId))
			return false;
		Object this$areaManagerId = getAreaManagerId();
		Object other$areaManagerId = other.getAreaManagerId();
		if (this$areaManagerId == null) {
			if (other$areaManagerId != null)
				return false;
		} else if (!this$areaManagerId.equals(other$areaManagerId))
			return false;
		Object this$cityManagerId = getCityManagerId();
		Object other$cityManagerId = other.getCityManagerId();
		if (this$cityManagerId == null) {
			if (other$cityManagerId != null)
				return false;
		} else if (!this$cityManagerId.equals(other$cityManagerId))
			return false;
		Object this$provinceCode = getProvinceCode();
		Object other$provinceCode = other.getProvinceCode();
		if (this$provinceCode == null) {
			if (other$provinceCode != null)
				return false;
		} else if (!this$provinceCode.equals(other$provinceCode))
			return false;
		Object this$cityCode = getCityCode();
		Object other$cityCode = other.getCityCode();
		if (this$cityCode == null) {
			if (other$cityCode != null)
				return false;
		} else if (!this$cityCode.equals(other$cityCode))
			return false;
		// Date.equals compares millisecond instants, so two distinct Date objects for the same
		// moment match.
		Object this$startDt = getStartDt();
		Object other$startDt = other.getStartDt();
		if (this$startDt == null) {
			if (other$startDt != null)
				return false;
		} else if (!this$startDt.equals(other$startDt))
			return false;
		Object this$endDt = getEndDt();
		Object other$endDt = other.getEndDt();
		if (this$endDt == null) {
			if (other$endDt != null)
				return false;
		} else if (!this$endDt.equals(other$endDt))
			return false;
		Object this$creditLevelCode = getCreditLevelCode();
		Object other$creditLevelCode = other.getCreditLevelCode();
		if (this$creditLevelCode == null) {
			if (other$creditLevelCode != null)
				return false;
		} else if (!this$creditLevelCode.equals(other$creditLevelCode))
			return false;
		Object this$isCreditManaged = getIsCreditManaged();
		Object other$isCreditManaged = other.getIsCreditManaged();
		if (this$isCreditManaged == null) {
			if (other$isCreditManaged != null)
				return false;
		} else if (!this$isCreditManaged.equals(other$isCreditManaged))
			return false;
		Object this$settlementModeCode = getSettlementModeCode();
		Object other$settlementModeCode = other.getSettlementModeCode();
		if (this$settlementModeCode == null) {
			if (other$settlementModeCode != null)
				return false;
		} else if (!this$settlementModeCode.equals(other$settlementModeCode))
			return false;
		Object this$purchaseSaleCode = getPurchaseSaleCode();
		Object other$purchaseSaleCode = other.getPurchaseSaleCode();
		if (this$purchaseSaleCode == null) {
			if (other$purchaseSaleCode != null)
				return false;
		} else if (!this$purchaseSaleCode.equals(other$purchaseSaleCode))
			return false;
		Object this$saleTax = getSaleTax();
		Object other$saleTax = other.getSaleTax();
		if (this$saleTax == null) {
			if (other$saleTax != null)
				return false;
		} else if (!this$saleTax.equals(other$saleTax))
			return false;
		Object this$orderTypeCode = getOrderTypeCode();
		Object other$orderTypeCode = other.getOrderTypeCode();
		if (this$orderTypeCode == null) {
			if (other$orderTypeCode != null)
				return false;
		} else if (!this$orderTypeCode.equals(other$orderTypeCode))
			return false;
		Object this$rtnOrderTypeCode = getRtnOrderTypeCode();
		Object other$rtnOrderTypeCode = other.getRtnOrderTypeCode();
		if (this$rtnOrderTypeCode == null) {
			if (other$rtnOrderTypeCode != null)
				return false;
		} else if (!this$rtnOrderTypeCode.equals(other$rtnOrderTypeCode))
			return false;
		Object this$isStockReceived = getIsStockReceived();
		Object other$isStockReceived = other.getIsStockReceived();
		if (this$isStockReceived == null) {
			if (other$isStockReceived != null)
				return false;
		} else if (!this$isStockReceived.equals(other$isStockReceived))
			return false;
		Object this$deliveryLevelCode = getDeliveryLevelCode();
		Object other$deliveryLevelCode = other.getDeliveryLevelCode();
		if (this$deliveryLevelCode == null) {
			if (other$deliveryLevelCode != null)
				return false;
		} else if (!this$deliveryLevelCode.equals(other$deliveryLevelCode))
			return false;
		Object this$isOrderFreezed = getIsOrderFreezed();
		Object other$isOrderFreezed = other.getIsOrderFreezed();
		if (this$isOrderFreezed == null) {
			if (other$isOrderFreezed != null)
				return false;
		} else if (!this$isOrderFreezed.equals(other$isOrderFreezed))
			return false;
		Object this$isDeliveryFreezed = getIsDeliveryFreezed();
		Object other$isDeliveryFreezed = other.getIsDeliveryFreezed();
		if (this$isDeliveryFreezed == null) {
			if (other$isDeliveryFreezed != null)
				return false;
		} else if (!this$isDeliveryFreezed.equals(other$isDeliveryFreezed))
			return false;
		Object this$invoiceTypeCode = getInvoiceTypeCode();
		Object other$invoiceTypeCode = other.getInvoiceTypeCode();
		if (this$invoiceTypeCode == null) {
			if (other$invoiceTypeCode != null)
				return false;
		} else if (!this$invoiceTypeCode.equals(other$invoiceTypeCode))
			return false;
		Object this$isInvoiceFreezed = getIsInvoiceFreezed();
		Object other$isInvoiceFreezed = other.getIsInvoiceFreezed();
		if (this$isInvoiceFreezed == null) {
			if (other$isInvoiceFreezed != null)
				return false;
		} else if (!this$isInvoiceFreezed.equals(other$isInvoiceFreezed))
			return false;
		Object this$isReport = getIsReport();
		Object other$isReport = other.getIsReport();
		if (this$isReport == null) {
			if (other$isReport != null)
				return false;
		} else if (!this$isReport.equals(other$isReport))
			return false;
		Object this$isStockShow = getIsStockShow();
		Object other$isStockShow = other.getIsStockShow();
		if (this$isStockShow == null) {
			if (other$isStockShow != null)
				return false;
		} else if (!this$isStockShow.equals(other$isStockShow))
			return false;
		// Long.equals matches only another Long with the same value, so the boxed types on both
		// sides must agree.
		Object this$transportOnlineCode = getTransportOnlineCode();
		Object other$transportOnlineCode = other.getTransportOnlineCode();
		if (this$transportOnlineCode == null) {
			if (other$transportOnlineCode != null)
				return false;
		} else if (!this$transportOnlineCode.equals(other$transportOnlineCode))
			return false;
		Object this$deliveryCode = getDeliveryCode();
		Object other$deliveryCode = other.getDeliveryCode();
		if (this$deliveryCode == null) {
			if (other$deliveryCode != null)
				return false;
		} else if (!this$deliveryCode.equals(other$deliveryCode))
			return false;
		// Double.equals uses the bit pattern, so NaN equals NaN here while 0.0 and -0.0 are
		// unequal, unlike the == operator.
		Object this$additionalRatio = getAdditionalRatio();
		Object other$additionalRatio = other.getAdditionalRatio();
		if (this$additionalRatio == null) {
			if (other$additionalRatio != null)
				return false;
		} else if (!this$additionalRatio.equals(other$additionalRatio))
			return false;
		Object this$isAdditionalCal = getIsAdditionalCal();
		Object other$isAdditionalCal = other.getIsAdditionalCal();
		if (this$isAdditionalCal == null) {
			if (other$isAdditionalCal != null)
				return false;
		} else if (!this$isAdditionalCal.equals(other$isAdditionalCal))
			return false;
		Object this$stockReceiveTypeCode = getStockReceiveTypeCode();
		Object other$stockReceiveTypeCode = other.getStockReceiveTypeCode();
		if (this$stockReceiveTypeCode == null) {
			if (other$stockReceiveTypeCode != null)
				return false;
		} else if (!this$stockReceiveTypeCode.equals(other$stockReceiveTypeCode))
			return false;
		Object this$giftCtrlMode = getGiftCtrlMode();
		Object other$giftCtrlMode = other.getGiftCtrlMode();
		if (this$giftCtrlMode == null) {
			if (other$giftCtrlMode != null)
				return false;
		} else if (!this$giftCtrlMode.equals(other$giftCtrlMode))
			return false;
		// Compared as an exact string, like the other text fields.
		Object this$tHCJGiftBalance = getTHCJGiftBalance();
		Object other$tHCJGiftBalance = other.getTHCJGiftBalance();
		if (this$tHCJGiftBalance == null) {
			if (other$tHCJGiftBalance != null)
				return false;
		} else if (!this$tHCJGiftBalance.equals(other$tHCJGiftBalance))
			return false;
		Object this$zxbzsFlg = getZxbzsFlg();
		Object other$zxbzsFlg = other.getZxbzsFlg();
		if (this$zxbzsFlg == null) {
			if (other$zxbzsFlg != null)
				return false;
		} else if (!this$zxbzsFlg.equals(other$zxbzsFlg))
			return false;
		Object this$nothingCanOrderFlg = getNothingCanOrderFlg();
		Object other$nothingCanOrderFlg = other.getNothingCanOrderFlg();
		if (this$nothingCanOrderFlg == null) {
			if (other$nothingCanOrderFlg != null)
				return false;
		} else if (!this$nothingCanOrderFlg.equals(other$nothingCanOrderFlg))
			return false;
		Object this$priceDecimalDigits = getPriceDecimalDigits();
		Object other$priceDecimalDigits = other.getPriceDecimalDigits();
		if (this$priceDecimalDigits == null) {
			if (other$priceDecimalDigits != null)
				return false;
		} else if (!this$priceDecimalDigits.equals(other$priceDecimalDigits))
			return false;
		Object this$packCtrlFlg = getPackCtrlFlg();
		Object other$packCtrlFlg = other.getPackCtrlFlg();
		if (this$packCtrlFlg == null) {
			if (other$packCtrlFlg != null)
				return false;
		} else if (!this$packCtrlFlg.equals(other$packCtrlFlg))
			return false;
		Object this$address = getAddress();
		Object other$address = other.getAddress();
		if (this$address == null) {
			if (other$address != null)
				return false;
		} else if (!this$address.equals(other$address))
			return false;
		// Only the parent's id text is compared, so two records pointing at the same parent id
		// match on this field.
		Object this$parentPartnerId = getParentPartnerId();
		Object other$parentPartnerId = other.getParentPartnerId();
		if (this$parentPartnerId == null) {
			if (other$parentPartnerId != null)
				return false;
		} else if (!this$parentPartnerId.equals(other$parentPartnerId))
			return false;
		Object this$createDt = getCreateDt();
		Object other$createDt = other.getCreateDt();
		if (this$createDt == null) {
			if (other$createDt != null)
				return false;
		} else if (!this$createDt.equals(other$createDt))
			return false;
		Object this$creatorId = getCreatorId();
		Object other$creatorId = other.getCreatorId();
		if (this$creatorId == null) {
			if (other$creatorId != null)
				return false;
		} else if (!this$creatorId.equals(other$creatorId))
			return false;
		Object this$lastUpdateDt = getLastUpdateDt();
		Object other$lastUpdateDt = other.getLastUpdateDt();
		if (this$lastUpdateDt == null) {
			if (other$lastUpdateDt != null)
				return false;
		} else if (!this$lastUpdateDt.equals(other$lastUpdateDt))
			return false;
		Object this$lastUpdatorId = getLastUpdatorId();
		Object other$lastUpdatorId = other.getLastUpdatorId();
		if (this$lastUpdatorId == null) {
			if (other$lastUpdatorId != null)
				return false;
		} else if (!this$lastUpdatorId.equals(other$lastUpdatorId))
			return false;
		Object this$applyType = getApplyType();
		Object other$applyType = other.getApplyType();
		if (this$applyType == null) {
			if (other$applyType != null)
				return false;
		} else if (!this$applyType.equals(other$applyType))
			return false;
		Object this$createdBy = getCreatedBy();
		Object other$createdBy = other.getCreatedBy();
		if (this$createdBy == null) {
			if (other$createdBy != null)
				return false;
		} else if (!this$createdBy.equals(other$createdBy))
			return false;
		Object this$lastUpdBy = getLastUpdBy();
		Object other$lastUpdBy = other.getLastUpdBy();
		if (this$lastUpdBy == null) {
			if (other$lastUpdBy != null)
				return false;
		} else if (!this$lastUpdBy.equals(other$lastUpdBy))
			return false;
		// Both audit Date fields follow the same millisecond comparison as startDt.
		Object this$dbLastUpd = getDbLastUpd();
		Object other$dbLastUpd = other.getDbLastUpd();
		if (this$dbLastUpd == null) {
			if (other$dbLastUpd != null)
				return false;
		} else if (!this$dbLastUpd.equals(other$dbLastUpd))
			return false;
		Object this$dbLastUpdSrc = getDbLastUpdSrc();
		Object other$dbLastUpdSrc = other.getDbLastUpdSrc();
		if (this$dbLastUpdSrc == null) {
			if (other$dbLastUpdSrc != null)
				return false;
		} else if (!this$dbLastUpdSrc.equals(other$dbLastUpdSrc))
			return false;
		Object this$applyState = getApplyState();
		Object other$applyState = other.getApplyState();
		if (this$applyState == null) {
			if (other$applyState != null)
				return false;
		} else if (!this$applyState.equals(other$applyState))
			return false;
		Object this$countryCode = getCountryCode();
		Object other$countryCode = other.getCountryCode();
		if (this$countryCode == null) {
			if (other$countryCode != null)
				return false;
		} else if (!this$countryCode.equals(other$countryCode))
			return false;
		Object this$currencyCode = getCurrencyCode();
		Object other$currencyCode = other.getCurrencyCode();
		if (this$currencyCode == null) {
			if (other$currencyCode != null)
				return false;
		} else if (!this$currencyCode.equals(other$currencyCode))
			return false;
		Object this$orgTypeCode = getOrgTypeCode();
		Object other$orgTypeCode = other.getOrgTypeCode();
		if (this$orgTypeCode == null) {
			if (other$orgTypeCode != null)
				return false;
		} else if (!this$orgTypeCode.equals(other$orgTypeCode))
			return false;
		// Reached only after every field has matched.
		return true;
	}

	/**
	 * As written, it accepts any PartnerRecord instance, subclasses included. A subclass that
	 * overrides it to accept only its own type makes equals fail in both directions between that
	 * subclass and a plain PartnerRecord.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof PartnerRecord;
	}

	/**
	 * Folds every field into one int by multiplying the running value by PRIME and adding the
	 * field's hash, or 43 when the field is null, in the same order equals uses; records that are
	 * equal therefore get equal hashes. Example: id "a" (hash 97) then name null gives 1*59+97 =
	 * 156, then 156*59+43 = 9247, before the remaining fields are folded in.
	 */
	public int hashCode() {
		// PRIME is the multiplier in every step below.
		int PRIME = 59;
		// The running value overflows past Integer.MAX_VALUE and wraps in int arithmetic without
		// error; only agreement between equal records matters, not the size or sign of the result.
		int result = 1;
		Object $id = getId();
		// A null field adds 43 instead of calling hashCode, which avoids a NullPointerException
		// and still moves the result, so a null and a missing step do not look alike.
		result = result * PRIME + (($id == null) ? 43 : $id.hashCode());
		Object $name = getName();
		result = result * PRIME + (($name == null) ? 43 : $name.hashCode());
		Object $shortName = getShortName();
		result = result * PRIME + (($shortName == null) ? 43 : $shortName.hashCode());
		Object $no = getNo();
		result = result * PRIME + (($no == null) ? 43 : $no.hashCode());
		Object $partnerLevelCode = getPartnerLevelCode();
		result = result * PRIME + (($partnerLevelCode == null) ? 43 : $partnerLevelCode.hashCode());
		Object $saleChannelTypeCode = getSaleChannelTypeCode();
		result = result * PRIME + (($saleChannelTypeCode == null) ? 43 : $saleChannelTypeCode.hashCode());
		Object $bigAreaCode = getBigAreaCode();
		result = result * PRIME + (($bigAreaCode == null) ? 43 : $bigAreaCode.hashCode());
		Object $areaCode = getAreaCode();
		result = result * PRIME + (($areaCode == null) ? 43 : $areaCode.hashCode());
		Object $bigAreaManagerId = getBigAreaManagerId();
		result = result * PRIME + (($bigAreaManagerId == null) ? 43 : $bigAreaManagerId.hashCode());
		Object $areaManagerId = getAreaManagerId();
		result = result * PRIME + (($areaManagerId == null) ? 43 : $areaManagerId.hashCode());
		Object $cityManagerId = getCityManagerId();
		result = result * PRIME + (($cityManagerId == null) ? 43 : $cityManagerId.hashCode());
		Object $provinceCode = getProvinceCode();
		result = result * PRIME + (($provinceCode == null) ? 43 : $provinceCode.hashCode());
		Object $cityCode = getCityCode();
		result = result * PRIME + (($cityCode == null) ? 43 : $cityCode.hashCode());
		Object $startDt = getStartDt();
		// Date.hashCode is derived from the millisecond time, which matches how Date.equals
		// compares.
		result = result * PRIME + (($startDt == null) ? 43 : $startDt.hashCode());
		Object $endDt = getEndDt();
		result = result * PRIME + (($endDt == null) ? 43 : $endDt.hashCode());
		Object $creditLevelCode = getCreditLevelCode();
		result = result * PRIME + (($creditLevelCode == null) ? 43 : $creditLevelCode.hashCode());
		Object $isCreditManaged = getIsCreditManaged();
		result = result * PRIME + (($isCreditManaged == null) ? 43 : $isCreditManaged.hashCode());
		Object $settlementModeCode = getSettlementModeCode();
		result = result * PRIME + (($settlementModeCode == null) ? 43 : $settlementModeCode.hashCode());
		Object $purchaseSaleCode = getPurchaseSaleCode();
		result = result * PRIME + (($purchaseSaleCode == null) ? 43 : $purchaseSaleCode.hashCode());
		Object $saleTax = getSaleTax();
		result = result * PRIME + (($saleTax == null) ? 43 : $saleTax.hashCode());
		Object $orderTypeCode = getOrderTypeCode();
		result = result * PRIME + (($orderTypeCode == null) ? 43 : $orderTypeCode.hashCode());
		Object $rtnOrderTypeCode = getRtnOrderTypeCode();
		result = result * PRIME + (($rtnOrderTypeCode == null) ? 43 : $rtnOrderTypeCode.hashCode());
		Object $isStockReceived = getIsStockReceived();
		result = result * PRIME + (($isStockReceived == null) ? 43 : $isStockReceived.hashCode());
		Object $deliveryLevelCode = getDeliveryLevelCode();
		result = result * PRIME + (($deliveryLevelCode == null) ? 43 : $deliveryLevelCode.hashCode());
		Object $isOrderFreezed = getIsOrderFreezed();
		result = result * PRIME + (($isOrderFreezed == null) ? 43 : $isOrderFreezed.hashCode());
		Object $isDeliveryFreezed = getIsDeliveryFreezed();
		result = result * PRIME + (($isDeliveryFreezed == null) ? 43 : $isDeliveryFreezed.hashCode());
		Object $invoiceTypeCode = getInvoiceTypeCode();
		result = result * PRIME + (($invoiceTypeCode == null) ? 43 : $invoiceTypeCode.hashCode());
		Object $isInvoiceFreezed = getIsInvoiceFreezed();
		result = result * PRIME + (($isInvoiceFreezed == null) ? 43 : $isInvoiceFreezed.hashCode());
		Object $isReport = getIsReport();
		result = result * PRIME + (($isReport == null) ? 43 : $isReport.hashCode());
		Object $isStockShow = getIsStockShow();
		result = result * PRIME + (($isStockShow == null) ? 43 : $isStockShow.hashCode());
		Object $transportOnlineCode = getTransportOnlineCode();
		// Long.hashCode mixes the high and low 32 bits of the value, so it stays consistent with
		// Long.equals.
		result = result * PRIME + (($transportOnlineCode == null) ? 43 : $transportOnlineCode.hashCode());
		Object $deliveryCode = getDeliveryCode();
		result = result * PRIME + (($deliveryCode == null) ? 43 : $deliveryCode.hashCode());
		Object $additionalRatio = getAdditionalRatio();
		// Double.hashCode is derived from doubleToLongBits, which keeps it consistent with
		// Double.equals for NaN and for -0.0.
		result = result * PRIME + (($additionalRatio == null) ? 43 : $additionalRatio.hashCode());
		Object $isAdditionalCal = getIsAdditionalCal();
		result = result * PRIME + (($isAdditionalCal == null) ? 43 : $isAdditionalCal.hashCode());
		Object $stockReceiveTypeCode = getStockReceiveTypeCode();
		result = result * PRIME + (($stockReceiveTypeCode == null) ? 43 : $stockReceiveTypeCode.hashCode());
		Object $giftCtrlMode = getGiftCtrlMode();
		result = result * PRIME + (($giftCtrlMode == null) ? 43 : $giftCtrlMode.hashCode());
		Object $tHCJGiftBalance = getTHCJGiftBalance();
		// Hashed as a plain string like the other text fields.
		result = result * PRIME + (($tHCJGiftBalance == null) ? 43 : $tHCJGiftBalance.hashCode());
		Object $zxbzsFlg = getZxbzsFlg();
		result = result * PRIME + (($zxbzsFlg == null) ? 43 : $zxbzsFlg.hashCode());
		Object $nothingCanOrderFlg = getNothingCanOrderFlg();
		result = result * PRIME + (($nothingCanOrderFlg == null) ? 43 : $nothingCanOrderFlg.hashCode());
		Object $priceDecimalDigits = getPriceDecimalDigits();
		result = result * PRIME + (($priceDecimalDigits == null) ? 43 : $priceDecimalDigits.hashCode());
		Object $packCtrlFlg = getPackCtrlFlg();
		result = result * PRIME + (($packCtrlFlg == null) ? 43 : $packCtrlFlg.hashCode());
		Object $address = getAddress();
		result = result * PRIME + (($address == null) ? 43 : $address.hashCode());
		Object $parentPartnerId = getParentPartnerId();
		// Only the parent id text is hashed, so no other record is visited.
		result = result * PRIME + (($parentPartnerId == null) ? 43 : $parentPartnerId.hashCode());
		Object $createDt = getCreateDt();
		result = result * PRIME + (($createDt == null) ? 43 : $createDt.hashCode());
		Object $creatorId = getCreatorId();
		result = result * PRIME + (($creatorId == null) ? 43 : $creatorId.hashCode());
		Object $lastUpdateDt = getLastUpdateDt();
		result = result * PRIME + (($lastUpdateDt == null) ? 43 : $lastUpdateDt.hashCode());
		Object $lastUpdatorId = getLastUpdatorId();
		result = result * PRIME + (($lastUpdatorId == null) ? 43 : $lastUpdatorId.hashCode());
		Object $applyType = getApplyType();
		result = result * PRIME + (($applyType == null) ? 43 : $applyType.hashCode());
		Object $createdBy = getCreatedBy();
		result = result * PRIME + (($createdBy == null) ? 43 : $createdBy.hashCode());
		Object $lastUpdBy = getLastUpdBy();
		result = result * PRIME + (($lastUpdBy == null) ? 43 : $lastUpdBy.hashCode());
		Object $dbLastUpd = getDbLastUpd();
		result = result * PRIME + (($dbLastUpd == null) ? 43 : $dbLastUpd.hashCode());
		Object $dbLastUpdSrc = getDbLastUpdSrc();
		result = result * PRIME + (($dbLastUpdSrc == null) ? 43 : $dbLastUpdSrc.hashCode());
		Object $applyState = getApplyState();
		result = result * PRIME + (($applyState == null) ? 43 : $applyState.hashCode());
		Object $countryCode = getCountryCode();
		result = result * PRIME + (($countryCode == null) ? 43 : $countryCode.hashCode());
		Object $currencyCode = getCurrencyCode();
		result = result * PRIME + (($currencyCode == null) ? 43 : $currencyCode.hashCode());
		Object $orgTypeCode = getOrgTypeCode();
		result = result * PRIME + (($orgTypeCode == null) ? 43 : $orgTypeCode.hashCode());
		// Because every input is mutable, this value changes after any setter alters a field. An
		// instance used as a key in a hash-based collection would then be looked up under a new
		// hash while stored under its old one.
		return result;
	}

	/**
	 * Builds one line listing every field as name=value in declaration order. Null values print as
	 * null, Dates print through Date.toString in the JVM's default time zone, and the Long and
	 * Double print through their own toString.
	 */
	public String toString() {
		// The labels are fixed strings, so renaming a field does not update its label here. The
		// whole record, including address and every id field, goes into the text, so anything that
		// prints the record writes out all of those values.
		return "PartnerRecord(id=" + getId() + ", name=" + getName() + ", shortName=" + getShortName() + ", no="
				+ getNo() + ", partnerLevelCode=" + getPartnerLevelCode() + ", saleChannelTypeCode="
				+ getSaleChannelTypeCode() + ", bigAreaCode=" + getBigAreaCode() + ", areaCode=" + getAreaCode()
				+ ", bigAreaManagerId=" + getBigAreaManagerId() + ", areaManagerId=" + getAreaManagerId()
				+ ", cityManagerId=" + getCityManagerId() + ", provinceCode=" + getProvinceCode() + ", cityCode="
				+ getCityCode() + ", startDt=" + getStartDt() + ", endDt=" + getEndDt() + ", creditLevelCode="
				+ getCreditLevelCode() + ", isCreditManaged=" + getIsCreditManaged() + ", settlementModeCode="
				+ getSettlementModeCode() + ", purchaseSaleCode=" + getPurchaseSaleCode() + ", saleTax=" + getSaleTax()
				+ ", orderTypeCode=" + getOrderTypeCode() + ", rtnOrderTypeCode=" + getRtnOrderTypeCode()
				+ ", isStockReceived=" + getIsStockReceived() + ", deliveryLevelCode=" + getDeliveryLevelCode()
				+ ", isOrderFreezed=" + getIsOrderFreezed() + ", isDeliveryFreezed=" + getIsDeliveryFreezed()
				+ ", invoiceTypeCode=" + getInvoiceTypeCode() + ", isInvoiceFreezed=" + getIsInvoiceFreezed()
				+ ", isReport=" + getIsReport() + ", isStockShow=" + getIsStockShow() + ", transportOnlineCode="
				+ getTransportOnlineCode() + ", deliveryCode=" + getDeliveryCode() + ", additionalRatio="
				+ getAdditionalRatio() + ", isAdditionalCal=" + getIsAdditionalCal() + ", stockReceiveTypeCode="
				+ getStockReceiveTypeCode() + ", giftCtrlMode=" + getGiftCtrlMode() + ", tHCJGiftBalance="
				+ getTHCJGiftBalance() + ", zxbzsFlg=" + getZxbzsFlg() + ", nothingCanOrderFlg="
				+ getNothingCanOrderFlg() + ", priceDecimalDigits=" + getPriceDecimalDigits() + ", packCtrlFlg="
				+ getPackCtrlFlg() + ", address=" + getAddress() + ", parentPartnerId=" + getParentPartnerId()
				+ ", createDt=" + getCreateDt() + ", creatorId=" + getCreatorId() + ", lastUpdateDt="
				+ getLastUpdateDt() + ", lastUpdatorId=" + getLastUpdatorId() + ", applyType=" + getApplyType()
				+ ", createdBy=" + getCreatedBy() + ", lastUpdBy=" + getLastUpdBy() + ", dbLastUpd=" + getDbLastUpd()
				+ ", dbLastUpdSrc=" + getDbLastUpdSrc() + ", applyState=" + getApplyState() + ", countryCode="
				+ getCountryCode() + ", currencyCode=" + getCurrencyCode() + ", orgTypeCode=" + getOrgTypeCode() + ")";
	}
}
