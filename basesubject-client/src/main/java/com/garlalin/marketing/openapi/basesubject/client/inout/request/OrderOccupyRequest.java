/*
 * Serializable request that groups material freeze entries under one tenant, each entry a material
 * number with a count.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OrderOccupyRequest implements Serializable {

    /**
     * 租户id
     */
    private String tenantId;

    /**
     * 物料集合
     */
    private List<OrderOccupyDto> materialList;
}
