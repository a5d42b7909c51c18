/*
 * Result of /order/queryOaSheetOrder, filled by OrderOaSheetService into the response the
 * controller creates; products holds one map per line.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.Data;

@Data
public class OrderOaSheetResponse {
    private String orderId;
    private String orgId;
    private String applyerId;
    private String supplierId;
    private String subDate;
    private String easId;
    private String state;
    private String type;
    private ArrayList<HashMap<String, Object>> products;
}
