/*
 * Serializable holder of five string fields, all null until set; Lombok @Data supplies getters,
 * setters, equals, hashCode and toString.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConsumerExchangeResponse implements Serializable {

    private String supplierId;

    private String indentNumber;

    private String applyerId;

    private String tenantId;

    private String dealerDelivery;

}
