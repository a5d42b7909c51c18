/*
 * Returned by the order detail, free gift and balance approval endpoints; infos and products are
 * untyped maps.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.Data;

@Data
public class OrderDetailResponse {
    private String id;
    private String message;
    private ArrayList<String> tips;
    private HashMap<String, Object> infos;
    private ArrayList<HashMap<String, Object>> products;
}
