/*
 * Body of /order/addOrder, /order/queryOrder and /order/updateOrder; every id is a string and
 * products is a list of string maps.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.Data;

@Data
public class CreateOrderRequest {
    private String ywId;
    private String orgId;
    private String partnerId;
    private String userId;
    private String addressId;
    // 产品: no, type, quantity
    private ArrayList<HashMap<String, String>> products;
}
