/*
 * Carries an indent number together with a message text.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import lombok.Data;

@Data
public class NoOrderResponse {
    private String indentNumber;
    private String message;
}
