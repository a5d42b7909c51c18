/*
 * Holds one product batch check result: a material id, a string validity flag, a batch number, a
 * date and a reason text, set through setters after the no-arg constructor. equals and hashCode
 * cover the same five fields in the same order, and toString lists them the same way.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import java.util.Date;

public class ProductBatchResponse {

    /**
     * 系统对应的物料ID
     */
    private String easNo;

    /**
     * 是否有效 0：否；1：是
     */
    private String rtnFlag;

    /**
     * 生产批次号
     */
    private String batchNum;

    /**
     * 日期
     */
    private Date giveDate;

    /**
     * 如果无效 返回原因
     */
    private String reason;

    public ProductBatchResponse() {
    }

    public String getEasNo() {
        return easNo;
    }

    /**
     * Held as text, not a number or boolean, so validity is a string comparison and "1" and " 1"
     * are different values to equals and hashCode.
     */
    public String getRtnFlag() {
        return rtnFlag;
    }

    public String getBatchNum() {
        return batchNum;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that calls setTime on it changes
     * this object's state and its hash code.
     */
    public Date getGiveDate() {
        return giveDate;
    }

    public String getReason() {
        return reason;
    }

    public void setEasNo(String easNo) {
        this.easNo = easNo;
    }

    public void setRtnFlag(String rtnFlag) {
        this.rtnFlag = rtnFlag;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
     * here too.
     */
    public void setGiveDate(Date giveDate) {
        this.giveDate = giveDate;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductBatchResponse)) return false;
        final ProductBatchResponse other = (ProductBatchResponse) o;
        // Checked on the other object so a subclass overriding canEqual can refuse equality with a
        // plain ProductBatchResponse, keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$easNo = this.getEasNo();
        final Object other$easNo = other.getEasNo();
        if (this$easNo == null ? other$easNo != null : !this$easNo.equals(other$easNo)) return false;
        final Object this$rtnFlag = this.getRtnFlag();
        final Object other$rtnFlag = other.getRtnFlag();
        if (this$rtnFlag == null ? other$rtnFlag != null : !this$rtnFlag.equals(other$rtnFlag)) return false;
        final Object this$batchNum = this.getBatchNum();
        final Object other$batchNum = other.getBatchNum();
        if (this$batchNum == null ? other$batchNum != null : !this$batchNum.equals(other$batchNum)) return false;
        final Object this$giveDate = this.getGiveDate();
        final Object other$giveDate = other.getGiveDate();
        // Date.equals compares the millisecond instant, so two dates on the same calendar day but
        // at different times of day are not equal.
        if (this$giveDate == null ? other$giveDate != null : !this$giveDate.equals(other$giveDate)) return false;
        final Object this$reason = this.getReason();
        final Object other$reason = other.getReason();
        if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ProductBatchResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $easNo = this.getEasNo();
        // Start at 1, multiply by 59 and add each field's hash, or 43 for null; an object whose
        // easNo is null stands at 1 * 59 + 43 = 102 after this first step.
        result = result * PRIME + ($easNo == null ? 43 : $easNo.hashCode());
        final Object $rtnFlag = this.getRtnFlag();
        result = result * PRIME + ($rtnFlag == null ? 43 : $rtnFlag.hashCode());
        final Object $batchNum = this.getBatchNum();
        result = result * PRIME + ($batchNum == null ? 43 : $batchNum.hashCode());
        final Object $giveDate = this.getGiveDate();
        result = result * PRIME + ($giveDate == null ? 43 : $giveDate.hashCode());
        final Object $reason = this.getReason();
        result = result * PRIME + ($reason == null ? 43 : $reason.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // giveDate prints through Date.toString, which formats in the JVM's default time zone, so
        // the same instant can print differently on different hosts.
        return "ProductBatchResponse(easNo=" + this.getEasNo() + ", rtnFlag=" + this.getRtnFlag() + ", batchNum=" + this.getBatchNum() + ", giveDate=" + this.getGiveDate() + ", reason=" + this.getReason() + ")";
    }
}
