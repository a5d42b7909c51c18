/*
 * Maps plt_message_body, one body per MESSAGE_ID; the message list test reads a message's body
 * text from this table as messageBody.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

@Data
@Table(name = "plt_message_body")
public class MessageBodyEntity {

    @Id
    @Column(name = "MESSAGE_ID")
    private String messageId;
    @Column(name = "MESSAGE_BODY")
    private String messageBody;
}
