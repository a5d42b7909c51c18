/*
 * Carries one order's distribution details back to the client as a plain serializable value: ten
 * string fields, all null after the no-arg constructor, filled through setters and read back
 * through getters. No field is checked or converted, so any of them may be null or hold any text.
 * equals and hashCode walk the same ten fields in the same order, which keeps equal objects on
 * equal hashes. canEqual guards equality against subclasses, and toString lists the fields in
 * declaration order.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import java.io.Serializable;

/**
 * 分销商分销信息返回值
 */
public class OrderResponse implements Serializable{

    /**
     * 订单供应商ID
     */
    private String supplierId;
    /**
     * 订单编号
     */
    private String indentNumber;
    /**
     * 申请人ID
     */
    private String applyerId;
    /**
     * 分销商租户Id(派发公司)
     */
    private String applyerTenantId;

    /**
     * 分销商分销类型
     */
    private String distributionType;
    /**
     * 分销商还是合伙人是的id
     * 如果是分销商，则对应分销商id
     * 如果是合伙人,则对应合伙人id
     */
    private String distributorId;
    /**
     * 分销商/合伙人名称
     */
    private String distributorName;
    /**
     * 统一社会信用代码
     */
    private String distributorCsn;
    /**
     * 租户id
     */
    private String distributorTenantId;

    /**
     * 是否为子订单
     */
    private String isSubOrder;

    /**
     * Leaves every field null until a setter runs; two objects built this way and never set
     * compare equal and share one hash code.
     */
    public OrderResponse() {
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getIndentNumber() {
        return indentNumber;
    }

    public String getApplyerId() {
        return applyerId;
    }

    public String getApplyerTenantId() {
        return applyerTenantId;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getDistributorCsn() {
        return distributorCsn;
    }

    public String getDistributorTenantId() {
        return distributorTenantId;
    }

    /**
     * Returns the stored text unchanged; the class never turns it into a boolean, so callers
     * compare it against whatever string the sender used.
     */
    public String getIsSubOrder() {
        return isSubOrder;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setIndentNumber(String indentNumber) {
        this.indentNumber = indentNumber;
    }

    public void setApplyerId(String applyerId) {
        this.applyerId = applyerId;
    }

    public void setApplyerTenantId(String applyerTenantId) {
        this.applyerTenantId = applyerTenantId;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setDistributorCsn(String distributorCsn) {
        this.distributorCsn = distributorCsn;
    }

    public void setDistributorTenantId(String distributorTenantId) {
        this.distributorTenantId = distributorTenantId;
    }

    public void setIsSubOrder(String isSubOrder) {
        this.isSubOrder = isSubOrder;
    }

    /**
     * Two objects are equal only when the other is an OrderResponse that accepts this one through
     * canEqual and all ten fields match pairwise; the first differing field ends the check with
     * false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without dereferencing
        // anything.
        if (!(o instanceof OrderResponse)) return false;
        final OrderResponse other = (OrderResponse) o;
        // Asks the other side rather than this one: a subclass that overrides canEqual to accept
        // only its own type then refuses a plain OrderResponse, so a.equals(b) and b.equals(a)
        // give the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        // Null-safe pair test used for every field: both null counts as a match, exactly one null
        // is a mismatch, otherwise String.equals decides, which is case-sensitive, so "ABC" and
        // "abc" differ.
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId)) return false;
        final Object this$indentNumber = this.getIndentNumber();
        final Object other$indentNumber = other.getIndentNumber();
        if (this$indentNumber == null ? other$indentNumber != null : !this$indentNumber.equals(other$indentNumber)) return false;
        final Object this$applyerId = this.getApplyerId();
        final Object other$applyerId = other.getApplyerId();
        if (this$applyerId == null ? other$applyerId != null : !this$applyerId.equals(other$applyerId)) return false;
        final Object this$applyerTenantId = this.getApplyerTenantId();
        final Object other$applyerTenantId = other.getApplyerTenantId();
        if (this$applyerTenantId == null ? other$applyerTenantId != null : !this$applyerTenantId.equals(other$applyerTenantId)) return false;
        final Object this$distributionType = this.getDistributionType();
        final Object other$distributionType = other.getDistributionType();
        if (this$distributionType == null ? other$distributionType != null : !this$distributionType.equals(other$distributionType)) return false;
        final Object this$distributorId = this.getDistributorId();
        final Object other$distributorId = other.getDistributorId();
        if (this$distributorId == null ? other$distributorId != null : !this$distributorId.equals(other$distributorId)) return false;
        final Object this$distributorName = this.getDistributorName();
        final Object other$distributorName = other.getDistributorName();
        if (this$distributorName == null ? other$distributorName != null : !this$distributorName.equals(other$distributorName)) return false;
        final Object this$distributorCsn = this.getDistributorCsn();
        final Object other$distributorCsn = other.getDistributorCsn();
        if (this$distributorCsn == null ? other$distributorCsn != null : !this$distributorCsn.equals(other$distributorCsn)) return false;
        final Object this$distributorTenantId = this.getDistributorTenantId();
        final Object other$distributorTenantId = other.getDistributorTenantId();
        if (this$distributorTenantId == null ? other$distributorTenantId != null : !this$distributorTenantId.equals(other$distributorTenantId)) return false;
        final Object this$isSubOrder = this.getIsSubOrder();
        final Object other$isSubOrder = other.getIsSubOrder();
        if (this$isSubOrder == null ? other$isSubOrder != null : !this$isSubOrder.equals(other$isSubOrder)) return false;
        return true;
    }

    /**
     * Accepts any OrderResponse, subclasses included; overriding it in a subclass that adds fields
     * is what lets equals stay symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OrderResponse;
    }

    /**
     * Uses the same ten fields as equals, so equal objects always hash alike; since every field
     * has a setter, changing one while the object sits in a HashSet or as a HashMap key leaves it
     * filed under its old hash and no longer found.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Worked start: with supplierId null the first step gives 1 * 59 + 43 = 102; with
        // indentNumber also null the next gives 102 * 59 + 43 = 6061, and so on through all ten
        // fields.
        int result = 1;
        final Object $supplierId = this.getSupplierId();
        // A null field adds the fixed 43 instead of calling hashCode, which would throw on null.
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $indentNumber = this.getIndentNumber();
        result = result * PRIME + ($indentNumber == null ? 43 : $indentNumber.hashCode());
        final Object $applyerId = this.getApplyerId();
        result = result * PRIME + ($applyerId == null ? 43 : $applyerId.hashCode());
        final Object $applyerTenantId = this.getApplyerTenantId();
        result = result * PRIME + ($applyerTenantId == null ? 43 : $applyerTenantId.hashCode());
        final Object $distributionType = this.getDistributionType();
        result = result * PRIME + ($distributionType == null ? 43 : $distributionType.hashCode());
        final Object $distributorId = this.getDistributorId();
        result = result * PRIME + ($distributorId == null ? 43 : $distributorId.hashCode());
        final Object $distributorName = this.getDistributorName();
        result = result * PRIME + ($distributorName == null ? 43 : $distributorName.hashCode());
        final Object $distributorCsn = this.getDistributorCsn();
        result = result * PRIME + ($distributorCsn == null ? 43 : $distributorCsn.hashCode());
        final Object $distributorTenantId = this.getDistributorTenantId();
        result = result * PRIME + ($distributorTenantId == null ? 43 : $distributorTenantId.hashCode());
        final Object $isSubOrder = this.getIsSubOrder();
        // The int arithmetic wraps silently on overflow; only equality of hashes matters, not
        // their size or sign.
        result = result * PRIME + ($isSubOrder == null ? 43 : $isSubOrder.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from the getters in declaration order; a null field prints as the word
        // null, and no value is masked or shortened, so the distributor name and credit code
        // appear exactly as stored.
        return "OrderResponse(supplierId=" + this.getSupplierId() + ", indentNumber=" + this.getIndentNumber() + ", applyerId=" + this.getApplyerId() + ", applyerTenantId=" + this.getApplyerTenantId() + ", distributionType=" + this.getDistributionType() + ", distributorId=" + this.getDistributorId() + ", distributorName=" + this.getDistributorName() + ", distributorCsn=" + this.getDistributorCsn() + ", distributorTenantId=" + this.getDistributorTenantId() + ", isSubOrder=" + this.getIsSubOrder() + ")";
    }
}
