/*
 * Exercises /message against the platform database reached through repository3: listing a tenant's
 * messages with body, author and read state, and marking one read. Each test starts from the rows
 * that messages inserts after deleting the old ones, four messages of which only M1 should be
 * visible to employee E1 of tenant T1.
 */
package com.garlalin.marketing.openapi.basesubject.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garlalin.jdbc.core.Repository;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * /message: a tenant's published messages and their read state, on the platform's MariaDB.
 */
class MessageJobsTest extends BasesubjectTestSupport {

    /**
     * The base class empties only the H2 databases, so this repository is used to reset and seed
     * the platform tables.
     */
    @Autowired
    @Qualifier("repository3")
    private Repository platform;

    private static final Map<String, String> EMPLOYEE = Map.of("tenantId", "T1", "employeeId", "E1");

    @BeforeEach
    void messages() {
        List.of("plt_message", "plt_business_group", "plt_message_body", "plt_message_read", "plt_user", "plt_user_employee")
                .forEach(table -> platform.execute("delete from " + table));
        String message = "insert into plt_message (MESSAGE_ID, TENANT_ID, GROUP_ID, MESSAGE_TITLE, MESSAGE_STATUS, END_TIME, CREATE_DT, CREATOR_ID)"
                + " values (?, ?, 'G1', ?, ?, ?, '2026-12-01 08:00:00', 'U1')";
        // M1 is published, status 2, and its end time is still ahead.
        platform.execute(message, List.of("M1", "T1", "Price list", 2, "2099-01-01 00:00:00"));
        // M2 has status 1, M3 ended in 2020 and M4 belongs to tenant T2, so each is left out of
        // T1's list.
        platform.execute(message, List.of("M2", "T1", "Draft", 1, "2099-01-01 00:00:00"));
        platform.execute(message, List.of("M3", "T1", "Ended", 2, "2020-01-01 00:00:00"));
        platform.execute(message, List.of("M4", "T2", "Other tenant", 2, "2099-01-01 00:00:00"));
        platform.execute("insert into plt_business_group (GROUP_ID, GROUP_NAME) values ('G1', 'Notices')");
        platform.execute("insert into plt_message_body (MESSAGE_ID, MESSAGE_BODY) values ('M1', 'New prices from January')");
        platform.execute("insert into plt_user (USER_ID, FULL_NAME) values ('U1', 'Admin'), ('U2', 'Zhang San')");
        // Employee E1 of tenant T1 is user U2, the reader; U1 is the author.
        platform.execute("insert into plt_user_employee (USER_ID, EMPLOYEE_ID, TENANT_ID) values ('U2', 'E1', 'T1')");
    }

    private List<?> list() {
        return (List<?>) post("/message/queryMessageList", EMPLOYEE).get("data");
    }

    @Test
    void messageListHasTheTenantsPublishedMessagesInTheirWindowWithBodyAuthorAndReadState() {
        List<?> messages = list();
        Map<?, ?> message = (Map<?, ?>) messages.get(0);

        // Only M1 passes the tenant, status and time checks.
        assertEquals(1, messages.size());
        // readStatus is 0 before any read; createName Admin comes from plt_user for CREATOR_ID U1.
        assertEquals(List.of("M1", "Price list", "New prices from January", "Admin", "0"), List.of(message.get("messageId"),
                message.get("messageTitle"), message.get("messageBody"), message.get("createName"), message.get("readStatus")));
        // A message whose author is no longer a user is listed without a name.
        platform.execute("update plt_message set CREATOR_ID = 'U9'");
        assertEquals(List.of("M1"), list().stream().map(m -> ((Map<?, ?>) m).get("messageId")).toList());
    }

    @Test
    void updateMessageMarksItReadForTheEmployeeOnce() {
        Map<String, String> read = Map.of("tenantId", "T1", "employeeId", "E1", "messageId", "M1");

        assertEquals(0, post("/message/updateMessage", read).get("code"));
        // Resetting the row to unread and calling again sets it back to 1 rather than adding a
        // second row.
        platform.execute("update plt_message_read set READ_STATUS = 0");
        post("/message/updateMessage", read);

        assertEquals("1", ((Map<?, ?>) list().get(0)).get("readStatus"));
        // MESSAGE_FROM is the author U1 and MESSAGE_TO the reading employee's user U2.
        assertEquals(List.of(Map.of("MESSAGE_FROM", "U1", "MESSAGE_TO", "U2", "READ_STATUS", 1)),
                platform.selectList("select MESSAGE_FROM, MESSAGE_TO, READ_STATUS from plt_message_read", null, Map.class));
        // Ids are values, whatever characters they hold.
        platform.execute("update plt_message set MESSAGE_ID = 'M''1' where MESSAGE_ID = 'M1'");
        post("/message/updateMessage", Map.of("tenantId", "T1", "employeeId", "E1", "messageId", "M'1"));
        // The read row for M'1 is stored with the quote intact.
        assertEquals(List.of(Map.of("MESSAGE_ID", "M'1")), platform.selectList("select MESSAGE_ID from plt_message_read where MESSAGE_ID <> 'M1'", null, Map.class));
    }
}
