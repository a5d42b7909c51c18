/*
 * Order result data holder with Lombok-generated accessors, equals, hashCode and toString; unlike
 * the two types above, it does not implement Serializable.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.Data;

@Data
public class CreateOrderResponse{

    private String id;//"信息ID"

    private String message;//"信息提示文字"

    private ArrayList<String> tips;

    private String no ; // 订单号

    private String applyerId;

    private String supplierId;

    /**
     * Boxed, so it stays null until set, and unboxing that null throws NullPointerException.
     */
    private Double quantity;//  "订单中商品总数量"

    private Double totalMoney;

    private String orderStatus;//"订单状态"

    private String createDt;

    /**
     * Values are untyped Objects, so callers must cast them.
     */
    private ArrayList<HashMap<String, Object>> products;//"订单详情"

    private ArrayList<String> logitic; // 物流

    private HashMap<String, Object> logitics;

}
