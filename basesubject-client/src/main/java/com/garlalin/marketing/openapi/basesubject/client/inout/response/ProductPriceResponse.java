/*
 * Groups price entries for one tenant and partner: the constructor fixes the two ids and starts an
 * empty ArrayList, and callers append ProductDto items through the list the getter returns. equals
 * and hashCode take in both ids and the whole list, so their results change as items are added.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品价格信息响应
 */
public class ProductPriceResponse implements Serializable {

    private String tenantId;

    private String partnerId;

    private List<ProductDto> productDtoList;

    /**
     * The only constructor, so there is no no-arg way to build one; the list starts empty rather
     * than null, so a fresh object can be filled without a null check.
     */
    public ProductPriceResponse(String tenantId, String partnerId){
        this.tenantId = tenantId;
        this.partnerId = partnerId;
        this.productDtoList = new ArrayList<>();
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this response directly.
     */
    public List<ProductDto> getProductDtoList() {
        return productDtoList;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Replaces the list with the given reference, which may be null; after that, appending through
     * the getter throws NullPointerException.
     */
    public void setProductDtoList(List<ProductDto> productDtoList) {
        this.productDtoList = productDtoList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductPriceResponse)) return false;
        final ProductPriceResponse other = (ProductPriceResponse) o;
        if (!other.canEqual(this)) return false;
        final Object this$tenantId = this.getTenantId();
        final Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        final Object this$partnerId = this.getPartnerId();
        final Object other$partnerId = other.getPartnerId();
        if (this$partnerId == null ? other$partnerId != null : !this$partnerId.equals(other$partnerId)) return false;
        final Object this$productDtoList = this.getProductDtoList();
        final Object other$productDtoList = other.getProductDtoList();
        // List.equals needs the same size and pairwise equal elements in the same order, judged by
        // ProductDto's own equals.
        if (this$productDtoList == null ? other$productDtoList != null : !this$productDtoList.equals(other$productDtoList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ProductPriceResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        final Object $partnerId = this.getPartnerId();
        result = result * PRIME + ($partnerId == null ? 43 : $partnerId.hashCode());
        final Object $productDtoList = this.getProductDtoList();
        result = result * PRIME + ($productDtoList == null ? 43 : $productDtoList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProductPriceResponse(tenantId=" + this.getTenantId() + ", partnerId=" + this.getPartnerId() + ", productDtoList=" + this.getProductDtoList() + ")";
    }
}
