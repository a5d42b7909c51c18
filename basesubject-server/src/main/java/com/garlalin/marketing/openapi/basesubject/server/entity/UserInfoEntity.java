/*
 * Maps plt_user, from USER_ID to FULL_NAME; the message list test shows a message's createName
 * taken from its creator's row here.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

@Data
@Table(name = "plt_user")
public class UserInfoEntity {

    @Id
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "FULL_NAME")
    private String fullName;
}
