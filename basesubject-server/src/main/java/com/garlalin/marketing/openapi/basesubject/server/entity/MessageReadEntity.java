package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;

/**
 * @describe:消息读取状态实体
 */
@Data
@Table(name = "plt_message_read")
public class MessageReadEntity {

 /**
 * 租户id
 */
 @Column(name = "TENANT_ID")
 private String tenant_id;

 /**
 * 系统id
 */
 @Column(name = "SYSTEM_ID")
 private String systemId;

 /**
 * 消息id
 */
 @Column(name = "MESSAGE_ID")
 private String messageId;

 /**
 * 消息发件人
 */
 @Column(name = "MESSAGE_FROM")
 private String messageFrom;

 /**
 * 消息接收人
 */
 @Column(name = "MESSAGE_TO")
 private String messageTo;

 /**
 * 消息读取状态
 */
 @Column(name = "READ_STATUS")
 private Integer readStatus;

 /**
 * 创建时间
 */
 @Column(name = "CREATE_DT")
 private Date created;

 /**
 * 读取时间
 */
 @Column(name = "READ_DT")
 private Date readDt;

 /**
 * 启用状态
 */
 @Column(name = "ENABLE_STATUS")
 private Integer enableStatus;

 /**
 * 删除时间
 */
 @Column(name = "DELETE_DT")
 private Date deleteDt;
}
