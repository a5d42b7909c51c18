/*
 * Starts stubs/remote in this JVM, points discovery for marketing-auth-server at it, and grants
 * URLs by inserting AUTH_FUNCTION rows into its gateway database. It then checks that
 * UrlAuthServiceImpl lets one URL through and throws SecurityException for another.
 */
package com.garlalin.marketing.examples.urlauth;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garlalin.framework.auth.inout.UrlAuthRequest;
import com.garlalin.marketing.auth.client.service.UrlAuthServiceImpl;
import com.garlalin.stub.remote.RemoteApplication;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The hook against stubs/remote as the auth server, started in this JVM.
 */
@SpringBootTest
class UrlAuthExampleTest {

    /**
     * Started during static initialization, before the Spring test context exists; port 0 for both
     * HTTP and the H2 TCP server lets each pick a free port, so parallel runs do not collide.
     */
    private static final ConfigurableApplicationContext REMOTE = RemoteApplication.run("--server.port=0", "--remote.h2.tcp-port=0");

    @DynamicPropertySource
    static void remote(DynamicPropertyRegistry registry) {
        // The supplier is evaluated when the property is resolved, and by then REMOTE has already
        // published its local.server.port.
        registry.add("spring.cloud.discovery.client.simple.instances.marketing-auth-server[0].uri",
                () -> "http://localhost:" + REMOTE.getEnvironment().getProperty("local.server.port"));
    }

    private static UrlAuthRequest request(String systemId, String url) {
        UrlAuthRequest request = new UrlAuthRequest();
        request.setSystemId(systemId);
        request.setUrl(url);
        return request;
    }

    @Test
    void aUrlTheSystemListsPassesAnotherIsRefused() {
        JdbcTemplate gateway = REMOTE.getBean("gateway", JdbcTemplate.class);
        // /order/addOrder is granted only to crm, so a request for it under csp must be refused,
        // while /order/queryOrderHead is granted to csp.
        gateway.update("insert into AUTH_FUNCTION (SYSTEM_ID, RS_ID, RS_URL) values ('csp', 'R1', '/order/queryOrderHead'), ('crm', 'R2', '/order/addOrder')");
        UrlAuthServiceImpl urlAuthService = new UrlAuthServiceImpl();

        urlAuthService.execute(request("csp", "/order/queryOrderHead"));
        assertThrows(SecurityException.class, () -> urlAuthService.execute(request("csp", "/order/addOrder")));
    }
}
