/*
 * Holds no fields; @Data yields only toString, equals and hashCode.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

@Data
public class PartnerDto {
}
