/*
 * Serializable pair of a material number and its freeze quantity.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrderOccupyDto implements Serializable {
   private String materialNo;
   private Integer freezeNum;

}
