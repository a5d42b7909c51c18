/*
 * A fieldless type; Lombok @Data contributes only toString, equals and hashCode.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import lombok.Data;

@Data
public class ProductDto {
}
