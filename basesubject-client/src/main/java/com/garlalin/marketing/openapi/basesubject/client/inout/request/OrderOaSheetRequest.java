/*
 * Body of /order/queryOaSheetOrder, naming the one order to look up.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

@Data
public class OrderOaSheetRequest {
    private String orderId;
}
