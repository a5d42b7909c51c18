/*
 * Body of both message endpoints, the one that lists messages and the one that marks a message
 * read.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

@Data
public class MessageRequest {
    private String tenantId;
    private String employeeId;
    private String messageId;
    private String groupName;
    private String messageTitle;
}
