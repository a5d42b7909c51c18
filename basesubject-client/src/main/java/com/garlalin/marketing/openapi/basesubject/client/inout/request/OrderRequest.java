/*
 * Request carrying a single indent number string and nothing else.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

@Data
public class OrderRequest {
    private String indentNumber;
}
