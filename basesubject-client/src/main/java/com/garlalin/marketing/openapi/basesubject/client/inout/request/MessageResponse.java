/*
 * One announcement or notice in the list that /message/queryMessageList returns. It holds the
 * message text and title, its time window, creator and update stamps, and its read status, with
 * Lombok supplying accessors. The Integer fields are codes whose values this type does not define.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import java.util.Date;

import lombok.Data;

@Data
public class MessageResponse {
    private String messageId;
    private String tenantId;
    private String groupId;
    private Integer messageBelong;
    private Integer targetRange;
    private String messageTitle;
    private String figureUrl;
    private Date startTime;
    private Date endTime;
    private Integer topStatus;
    private Integer priorityNum;
    private Integer messageStatus;
    private Date created;
    private String createdBy;
    private Date lastUpd;
    private String lastUpdBy;
    private String messageBody;
    private String createName;
    private String readStatus;
}
