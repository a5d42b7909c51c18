/*
 * Maps one row of the plt_message table, keyed by MESSAGE_ID, with Lombok's @Data generating the
 * accessors, equals, hashCode and toString.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;

@Data
@Table(name = "plt_message")
public class MessageEntity {

    @Id
    @Column(name = "MESSAGE_ID")
    private String messageId;
    @Column(name = "TENANT_ID")
    private String tenantId;
    @Column(name = "GROUP_ID")
    private String groupId;
    /**
     * messageBelong and targetRange have no initializer, so they stay null until set.
     */
    @Column(name = "MESSAGE_BELONG")
    private Integer messageBelong;
    @Column(name = "TARGET_RANGE")
    private Integer targetRange;
    @Column(name = "MESSAGE_TITLE")
    private String messageTitle;
    @Column(name = "FIGURE_URL")
    private String figureUrl;
    @Column(name = "START_TIME")
    private Date startTime;
    @Column(name = "END_TIME")
    private Date endTime;
    /**
     * Every new object starts with topStatus 0, priorityNum 1 and messageStatus 0, and keeps these
     * values unless a setter changes them.
     */
    @Column(name = "TOP_STATUS")
    private Integer topStatus = 0;
    @Column(name = "PRIORITY_NUM")
    private Integer priorityNum = 1;
    @Column(name = "MESSAGE_STATUS")
    private Integer messageStatus = 0;
    /**
     * The fields created, createdBy, lastUpd and lastUpdBy are named differently from their
     * columns, so the annotation, not the field name, decides the column.
     */
    @Column(name = "CREATE_DT")
    private Date created;
    @Column(name = "CREATOR_ID")
    private String createdBy;
    @Column(name = "LASTUPDATE_DT")
    private Date lastUpd;
    @Column(name = "LASTUPDATOR_ID")
    private String lastUpdBy;
}
