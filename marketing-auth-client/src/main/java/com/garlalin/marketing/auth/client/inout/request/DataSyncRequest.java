/*
 * Data sync request body holding a system id, tenant id and sync date; Lombok generates the
 * accessors.
 */
package com.garlalin.marketing.auth.client.inout.request;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.Date;

@ApiModel(value = "DataSyncRequest", description = "数据同步请求")
@Data
public class DataSyncRequest {

    private String systemId;

    private Date syncDate;

    private String tenantId;

}
