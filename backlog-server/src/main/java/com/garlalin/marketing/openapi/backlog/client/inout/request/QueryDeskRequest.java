/*
 * Inner request of the desk to-do list call; an empty userId yields no entries.
 */
package com.garlalin.marketing.openapi.backlog.client.inout.request;

import lombok.Data;

@Data
public class QueryDeskRequest {
    // 组织ID
    private String orgId;
    // 用户ID
    private String userId;
}
