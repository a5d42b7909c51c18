/*
 * Body of /order/querySendedOrderBySupplierId; applyerId takes a list of ids, not one id.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import java.util.List;

import lombok.Data;

@Data
public class SendedOrderReq {
    private List<String> applyerId;
    // yyyy-MM-dd
    private String startDate;
    private String endDate;
}
