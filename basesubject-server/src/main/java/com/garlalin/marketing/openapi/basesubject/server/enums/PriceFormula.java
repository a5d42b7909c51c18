/*
 * Holds the inputs of a pricing formula for one contract, and the constructor chosen sets a type
 * code from "0" to "4". Constructors that take a productSubTypeRate store it in settleRate instead
 * of the given settleRate when it is non-null, and that choice also picks the type. Fields a
 * constructor does not set stay null, and toString renders the object as JSON through fastjson.
 */
package com.garlalin.marketing.openapi.basesubject.server.enums;

import com.alibaba.fastjson.JSON;

/**
 * 计价公式对象
 */

public class PriceFormula {

	private Double basePrice;

	private Double settleRate;

	private Double fixedPrice;

	private Double discount;

	private Double markup;

	private String id;

	private String contractNo;

	private String type;


	/**
	 * Type is "0" when productSubTypeRate is non-null, otherwise "1". For example, (100.0, "C1",
	 * 0.1, null) gives type "1" with settleRate 0.1.
	 */
	public PriceFormula(Double basePrice, String contractNo, Double settleRate , Double productSubTypeRate) {

		if(productSubTypeRate != null){
			this.type = "0";//提点/行业扣点/渠道佣金
			this.settleRate = productSubTypeRate;
		}else{
			this.type = "1";//提点/标准结算价/无
			this.settleRate = settleRate;
		}
		this.basePrice = basePrice;
		this.contractNo = contractNo;
	}

	/**
	 * Type "2" sets fixedPrice and id, while settleRate, discount and markup stay null.
	 */
	public PriceFormula(Double basePrice, String contractNo, String id,Double fixedPrice) {
		this.type = "2";//返利/标准结算价/普通固定返利
		this.basePrice = basePrice;
		this.contractNo = contractNo;
		this.id = id;
		this.fixedPrice = fixedPrice;
	}


	/**
	 * Follows the same non-null rule as the first constructor, but yields "4" or "3", and it also
	 * records id, discount and markup.
	 */
	public PriceFormula(Double basePrice , String contractNo , Double settleRate , Double productSubTypeRate , String id
			, Double discount, Double markup)
	{
		if(productSubTypeRate != null){
			this.type = "4";//返利/行业扣点/现金返利
			this.settleRate = productSubTypeRate;
		}else{
			this.type = "3";//返利/标准结算价/现金返利
			this.settleRate = settleRate;
		}
		this.basePrice = basePrice;
		this.contractNo = contractNo;
		this.id = id;
		this.discount = discount;
		this.markup = markup;
	}

	public Double getBasePrice() {
		return basePrice;
	}

	public void setBasePrice(Double basePrice) {
		this.basePrice = basePrice;
	}

	public Double getSettleRate() {
		return settleRate;
	}

	public void setSettleRate(Double settleRate) {
		this.settleRate = settleRate;
	}

	public Double getFixedPrice() {
		return fixedPrice;
	}

	public void setFixedPrice(Double fixedPrice) {
		this.fixedPrice = fixedPrice;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public Double getMarkup() {
		return markup;
	}

	public void setMarkup(Double markup) {
		this.markup = markup;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Serialization reads the getters, and fastjson leaves null fields out by default.
		return JSON.toJSONString(this);
	}
}
