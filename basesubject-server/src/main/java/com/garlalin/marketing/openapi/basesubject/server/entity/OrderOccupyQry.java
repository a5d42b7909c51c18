package com.garlalin.marketing.openapi.basesubject.server.entity;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Filters of the stock occupation queries; not a table.
 */
@Data
public class OrderOccupyQry {

    private String org;
    private String supplierId;
    private String extendId;
    private String storagePlace;
    private List<String> productIds;
    private List<Map> orderProducts;
}
