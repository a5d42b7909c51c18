/*
 * Holds one row of a delivery detail query: supplier, order number, applicant, the isOrg flag text
 * and a status, all strings set through setters after the no-arg constructor. No field is parsed
 * or validated. equals and hashCode both walk these five fields in declaration order, so equal
 * objects hash alike, and toString prints them in that order.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import java.io.Serializable;

/**
 * 提货明细查询返回值
 */
public class SendedOrderResp implements Serializable {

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
     * 是否派发订单
     */
    private String isOrg;
    /**
     * 订单状态
     */
    private String orderStatus;

    /**
     * Starts with every field null; an object left unset equals any other unset SendedOrderResp.
     */
    public SendedOrderResp() {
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

    /**
     * This flag and the status below are kept as free text; nothing here limits them to a fixed
     * set, so comparisons see exactly what was set.
     */
    public String getIsOrg() {
        return isOrg;
    }

    public String getOrderStatus() {
        return orderStatus;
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

    public void setIsOrg(String isOrg) {
        this.isOrg = isOrg;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SendedOrderResp)) return false;
        final SendedOrderResp other = (SendedOrderResp) o;
        // canEqual runs on the other object so a subclass that overrides it can refuse a plain
        // SendedOrderResp, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        // Both null matches, one null fails, otherwise String.equals decides case-sensitively; the
        // first mismatch returns false and later fields are not read.
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId)) return false;
        final Object this$indentNumber = this.getIndentNumber();
        final Object other$indentNumber = other.getIndentNumber();
        if (this$indentNumber == null ? other$indentNumber != null : !this$indentNumber.equals(other$indentNumber)) return false;
        final Object this$applyerId = this.getApplyerId();
        final Object other$applyerId = other.getApplyerId();
        if (this$applyerId == null ? other$applyerId != null : !this$applyerId.equals(other$applyerId)) return false;
        final Object this$isOrg = this.getIsOrg();
        final Object other$isOrg = other.getIsOrg();
        if (this$isOrg == null ? other$isOrg != null : !this$isOrg.equals(other$isOrg)) return false;
        final Object this$orderStatus = this.getOrderStatus();
        final Object other$orderStatus = other.getOrderStatus();
        if (this$orderStatus == null ? other$orderStatus != null : !this$orderStatus.equals(other$orderStatus)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SendedOrderResp;
    }

    /**
     * Must keep using the same five fields as equals; changing a field of an object already stored
     * in a hash-based set or map leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $supplierId = this.getSupplierId();
        // Example: supplierId null gives 1 * 59 + 43 = 102, and indentNumber null then gives 102 *
        // 59 + 43 = 6061; int overflow wraps silently.
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $indentNumber = this.getIndentNumber();
        result = result * PRIME + ($indentNumber == null ? 43 : $indentNumber.hashCode());
        final Object $applyerId = this.getApplyerId();
        result = result * PRIME + ($applyerId == null ? 43 : $applyerId.hashCode());
        final Object $isOrg = this.getIsOrg();
        result = result * PRIME + ($isOrg == null ? 43 : $isOrg.hashCode());
        final Object $orderStatus = this.getOrderStatus();
        result = result * PRIME + ($orderStatus == null ? 43 : $orderStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as null; values are not escaped, so one containing a comma or
        // parenthesis reads like a field boundary.
        return "SendedOrderResp(supplierId=" + this.getSupplierId() + ", indentNumber=" + this.getIndentNumber() + ", applyerId=" + this.getApplyerId() + ", isOrg=" + this.getIsOrg() + ", orderStatus=" + this.getOrderStatus() + ")";
    }
}
