/*
 * Lombok data class without fields, so it carries no data.
 */
package com.garlalin.marketing.auth.client.inout.request;

import lombok.Data;

@Data
public class QueryUserEmployeeRequest {
}
