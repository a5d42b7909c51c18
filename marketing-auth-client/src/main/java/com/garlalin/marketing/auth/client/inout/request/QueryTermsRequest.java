/*
 * Lombok data class whose only property is systemId, with generated accessors.
 */
package com.garlalin.marketing.auth.client.inout.request;

import lombok.Data;

@Data
public class QueryTermsRequest {

    private String systemId;
}
