/*
 * Holds a partner id, an organization id and a list of product numbers.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

import java.util.List;

@Data
public class MaiyouPriceRequest {

    private String partnerId;

    private String orgId;

    private List<String> productNos;


}
