/*
 * Body of /order/queryOrderStock; orgId chooses between the YY and YXY stock services.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

@Data
public class OrderStockRequest {
    private String orgId;
    private String supplierId;
    private String applyerId;
}
