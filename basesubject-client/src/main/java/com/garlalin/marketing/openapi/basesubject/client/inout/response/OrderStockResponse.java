/*
 * One stock line of /order/queryOrderStock, filled by the YY or YXY stock service; every value,
 * prices and quantities included, is a string.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import lombok.Data;

@Data
public class OrderStockResponse {
    private String id;
    private String name;
    private String no;
    private String spec;
    private String minUnit;
    private String unitName;
    private String basePrice;
    private String remainQuantity;
    private String type;
}
