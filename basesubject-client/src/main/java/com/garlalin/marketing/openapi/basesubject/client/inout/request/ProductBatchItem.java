/*
 * Serializable item holding two string identifiers and a date, with Lombok-generated accessors.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class ProductBatchItem implements Serializable {
    private String easNo;
    private String batchNum;
    private Date giveDate;

}
