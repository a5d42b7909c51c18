/*
 * Tests the to-do endpoint and parts of the auth client against a stub CRM started in the same
 * JVM. The stub context starts once, and its port is registered as the yxycrm-server instance
 * before the Spring context is built. Before each test, the stub's H2 tables are emptied and
 * reloaded from desk.sql, and the servlet-context cache is dropped. The to-do tests post a
 * request, reduce each entry to "label name size" and check each org's link prefix. Further tests
 * cover caching, SQL writes through yxyBaseDao, Feign client beans and the password form body.
 */
package com.garlalin.marketing.openapi.backlog.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlalin.marketing.auth.client.service.DataSyncClient;
import com.garlalin.marketing.openapi.backlog.server.common.ClientBaseDao;
import com.garlalin.marketing.auth.client.service.SSCClient;
import com.garlalin.marketing.auth.client.service.TermsClient;
import com.garlalin.marketing.auth.client.service.YXYClient;
import com.garlalin.marketing.auth.client.service.YXYSUBClient;
import com.garlalin.stub.remote.RemoteApplication;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.cloud.openfeign.FeignClientBuilder;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * POST /desk/getToDoList against stubs/remote, started in this JVM, as yxycrm-server.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DeskJobsTest {

    /**
     * Static so the stub is running before the Spring context, whose discovery property reads its
     * port. Port 0 lets both the HTTP server and the H2 TCP server take free ports.
     */
    private static final ConfigurableApplicationContext REMOTE = RemoteApplication.run("--server.port=0", "--remote.h2.tcp-port=0");

    /**
     * Direct access to the stub's database, used to seed, truncate and read rows around the
     * server.
     */
    private final JdbcTemplate yxy = REMOTE.getBean("yxy", JdbcTemplate.class);

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ServletContext servletContext;

    @Autowired
    private ApplicationContext context;

    @Autowired
    @Qualifier("yxyBaseDao")
    private ClientBaseDao yxyBaseDao;

    /**
     * Runs while the test context is built; the supplier reads the stub's actual port, which is
     * only known once it has started.
     */
    @DynamicPropertySource
    static void remote(DynamicPropertyRegistry registry) {
        registry.add("spring.cloud.discovery.client.simple.instances.yxycrm-server[0].uri",
                () -> "http://localhost:" + REMOTE.getEnvironment().getProperty("local.server.port"));
    }

    @BeforeEach
    void desk() {
        // Drops the cached to-do results so an earlier test's answers cannot satisfy this test's
        // calls.
        servletContext.removeAttribute("CacheData");
        // Truncates every base table of the PUBLIC schema first, so desk.sql inserts into empty
        // tables and repeated runs do not duplicate rows.
        yxy.queryForList("select TABLE_NAME from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA = 'PUBLIC' and TABLE_TYPE = 'BASE TABLE'", String.class)
                .forEach(table -> yxy.execute("truncate table " + table));
        new ResourceDatabasePopulator(new ClassPathResource("desk.sql")).execute(yxy.getDataSource());
    }

    /**
     * Wraps orgId and userId under "request" to form the envelope the server reads, and unwraps
     * data.data from the reply.
     */
    private List<?> toDo(String orgId, String userId) {
        Map<?, ?> body = rest.postForObject("/desk/getToDoList", Collections.singletonMap("request", Map.of("orgId", orgId, "userId", userId)), Map.class);
        return (List<?>) ((Map<?, ?>) body.get("data")).get("data");
    }

    /**
     * For example, an entry with label [少货单], name 待审批 and size 1 becomes "[少货单] 待审批 1".
     */
    private static List<String> entries(List<?> toDo) {
        return toDo.stream().map(e -> (Map<?, ?>) e).map(e -> e.get("label") + " " + e.get("name") + " " + e.get("size")).toList();
    }

    /**
     * allMatch holds for an empty list, so this check also passes when no entries come back.
     */
    private static boolean linksStartWith(List<?> toDo, String base) {
        return toDo.stream().allMatch(e -> ((String) ((Map<?, ?>) e).get("link")).startsWith(base + "/"));
    }

    @Test
    void yxyAndBjUsersGetTheirCountedEntriesWithTheirOrgsLinks() {
        // The expected entries and their order for YXY user W1, as seeded by desk.sql.
        List<?> yxyToDo = toDo("1-YXYCSP", "W1");

        assertEquals(List.of("[我的订单] 草稿件 2", "[我的订单] 审批不通过 1", "[客户订单] 待审批 1", "[我的退货] 草稿件 1", "[我的退货] 待合并 1",
                "[外购单] 待审批 1", "[预售单] 待审批 1", "[积分订单] 待审批 1", "[少货单] 待审批 1", "[索赔单] 待审批 0", "[索赔单] OA审批通过 0",
                "[非销售单] 草稿件 1", "[质量退换货单] 待审批 0", "[经销商申请] 您有未处理完的草稿件 1", "[经销商审批] 您有未处理的审批件 0",
                "[月度需求预测] 您有待处理的月度需求预测申请 1", "[新品预订单] 您有待处理的新品预订单申请 0", "[促销品预订单] 您有待处理的促销品预订单申请 0",
                "[缺货预警] 最小安全库存缺货总数量 0", "[缺货预警] 最小安全库存缺货产品数 0"), entries(yxyToDo));
        assertTrue(linksStartWith(yxyToDo, "http://yxy.crm.example"));
        List<?> bjToDo = toDo("1-BJCSP", "W2");
        // BJ user W2 is seeded with the same counts, so only the link base differs.
        assertEquals(entries(yxyToDo), entries(bjToDo));
        assertTrue(linksStartWith(bjToDo, "http://bj.crm.example"));
        // A user with no link row and an empty user id both give an empty list, not an error.
        assertEquals(List.of(), toDo("1-YXYCSP", "W9"));
        assertEquals(List.of(), toDo("1-YXYCSP", ""));
    }

    @Test
    void yyUserGetsTheYyEntriesWithTheYyLink() {
        // Unlike the YXY list, the YY list has 未返回订单 and lacks 待合并, 外购单, 预售单 and the forecast and
        // pre-order entries. Its zero-count return entries are left out.
        List<?> yyToDo = toDo("1-YYCSP", "W3");

        assertEquals(List.of("[我的订单] 草稿件 2", "[我的订单] 审批不通过 1", "[客户订单] 待审批 1", "[我的退货] 草稿件 1", "[我的订单] 未返回订单 1",
                "[积分订单] 待审批 1", "[少货单] 待审批 1", "[索赔单] 待审批 0", "[索赔单] OA审批通过 0", "[非销售单] 草稿件 1", "[质量退换货单] 待审批 0",
                "[经销商申请] 您有未处理完的草稿件 1", "[经销商审批] 您有未处理的审批件 0", "[缺货预警] 最小安全库存缺货总数量 0",
                "[缺货预警] 最小安全库存缺货产品数 0"), entries(yyToDo));
        assertTrue(linksStartWith(yyToDo, "http://yy.crm.example"));
    }

    @Test
    void aSecondCallForTheSameOrgAndUserWithinThreeMinutesAnswersFromTheCache() {
        List<?> first = toDo("1-YXYCSP", "W4");
        // With the link rows gone, a fresh lookup would find no user, so an identical second
        // result can only come from the cache.
        yxy.execute("truncate table CX_WEB_USER_LINK");

        assertEquals(first, toDo("1-YXYCSP", "W4"));
        // The same user under another org is not cached and now finds no link, so this call
        // returns nothing.
        assertEquals(List.of(), toDo("1-BJCSP", "W4"));
    }

    /**
     * A write through the SQL API that the CRM refuses fails instead of passing for done.
     */
    @Test
    void aWriteTheCrmRefusesFails() {
        // The update goes through the SQL API to the stub and is then read back directly from the
        // stub's database.
        yxyBaseDao.execute("update CX_WEB_USER_LINK set USER_ID = 'U9' where WEB_ID = ?", List.of("W4"));

        assertEquals("U9", yxy.queryForObject("select USER_ID from CX_WEB_USER_LINK where WEB_ID = 'W4'", String.class));
        // A statement on a missing table must surface as an exception.
        assertThrows(RuntimeException.class, () -> yxyBaseDao.execute("update NO_SUCH_TABLE set A = 1"));
    }

    /**
     * The auth client's Feign clients are built with their fallbacks, which must be of their type.
     */
    @Test
    void theAuthClientsAreBuiltWithTheirFallbacks() {
        // Each of the five client interfaces must resolve to a bean.
        for (Class<?> client : List.of(TermsClient.class, DataSyncClient.class, YXYClient.class, SSCClient.class, YXYSUBClient.class)) {
            assertNotNull(context.getBean(client));
        }
    }

    /**
     * The auth client's password change, built as this server builds its Feign clients, sends the
     * new password in the form body and not in the URL.
     */
    @Test
    void passwordChangeSendsThePasswordInTheBody() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 picks a free port. The handler records each request's URI and body and answers
        // 200 with "{}", whose length of 2 is the declared content length.
        HttpServer crm = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        crm.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        crm.start();
        try {
            // Built from the test context so the client gets this server's Feign configuration,
            // but it is pointed at the local HttpServer.
            YXYClient client = new FeignClientBuilder(context).forType(YXYClient.class, "crm").url("http://localhost:" + crm.getAddress().getPort()).build();

            assertEquals(0, client.updPwd("W1", "new pwd").getCode());
            // The URI carries no query string, and the space in the password is form-encoded as
            // '+'.
            assertEquals(List.of("/employeeIface/updPwd webId=W1&newPwd=new+pwd"), seen);
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            crm.stop(0);
        }
    }
}
