/*
 * Serializable carrier of tenant and partner ids plus three string lists; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ProductPriceRequest implements Serializable {
    private String tenantId;
    private String partnerId;
    private List<String> productIds;
    private List<String> partners;
    private List<String> productNos;

}
