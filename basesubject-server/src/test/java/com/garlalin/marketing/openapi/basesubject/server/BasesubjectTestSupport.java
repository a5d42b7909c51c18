/*
 * Shared base for the endpoint tests: it starts the remote stubs once, points the server's
 * database and HTTP settings at them before the Spring context is built, and empties the three H2
 * databases before each test. Subclasses call post to reach an endpoint and use yy, yxy and
 * gateway to seed and check rows.
 */
package com.garlalin.marketing.openapi.basesubject.server;

import com.garlalin.stub.remote.RemoteApplication;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.h2.tools.Server;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Runs the basesubject server on a random port against stubs/remote, started in the same JVM, with
 * MariaDB and RabbitMQ as the settings name them. Each test starts from empty CRM and gateway
 * tables.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class BasesubjectTestSupport {

    /**
     * Static, so the stubs start once when the class loads and serve every subclass; port 0 lets
     * both the HTTP server and the H2 TCP server pick free ports.
     */
    protected static final ConfigurableApplicationContext REMOTE = RemoteApplication.run("--server.port=0", "--remote.h2.tcp-port=0");

    /**
     * Must be initialised after REMOTE, which declaration order ensures; it reads the port H2
     * actually bound, since 0 was requested.
     */
    private static final int H2_PORT = REMOTE.getBean(Server.class).getPort();

    protected final JdbcTemplate yy = REMOTE.getBean("yy", JdbcTemplate.class);

    protected final JdbcTemplate yxy = REMOTE.getBean("yxy", JdbcTemplate.class);

    protected final JdbcTemplate gateway = REMOTE.getBean("gateway", JdbcTemplate.class);

    @Autowired
    protected TestRestTemplate rest;

    @DynamicPropertySource
    static void remote(DynamicPropertyRegistry registry) {
        // Runs before the server's context starts; local.server.port is the port the stub's HTTP
        // server actually took.
        String http = "http://localhost:" + REMOTE.getEnvironment().getProperty("local.server.port") + "/";
        // MODE=Oracle lets the Oracle-style SQL of the tests run, such as sysdate and to_date, and
        // NON_KEYWORDS lets columns named KEY and YEAR be used unquoted.
        registry.add("jdbcurl1", () -> "jdbc:h2:tcp://localhost:" + H2_PORT + "/mem:yy;MODE=Oracle;NON_KEYWORDS=KEY,YEAR");
        registry.add("jdbcurl2", () -> "jdbc:h2:tcp://localhost:" + H2_PORT + "/mem:yxy;MODE=Oracle;NON_KEYWORDS=KEY,YEAR");
        registry.add("token_url_post", () -> http + "token");
        registry.add("eas_token_url_post", () -> http + "token");
        registry.add("eas_stock", () -> http + "easApi/");
        registry.add("eas_stock_yxy", () -> http);
        registry.add("esb_server", () -> http);
    }

    @BeforeEach
    void emptyTables() {
        // Truncates every base table of the PUBLIC schema in each H2 database so no test sees
        // another's rows; tables of other databases are left to the tests that use them.
        for (JdbcTemplate db : List.of(yy, yxy, gateway)) {
            db.queryForList("select TABLE_NAME from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA = 'PUBLIC' and TABLE_TYPE = 'BASE TABLE'", String.class)
                    .forEach(table -> db.execute("truncate table " + table));
        }
    }

    /**
     * Runs a script of src/test/resources on a database.
     */
    protected static void load(JdbcTemplate db, String script) {
        new ResourceDatabasePopulator(new ClassPathResource(script)).execute(db.getDataSource());
    }

    /**
     * POSTs {"request": request} and answers the response body as a map.
     */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> post(String path, Object request) {
        // Wraps the payload as {"request": request}; the body comes back as a raw Map, so callers
        // cast nested values themselves.
        return rest.postForObject(path, Collections.singletonMap("request", request), Map.class);
    }

    /**
     * The map without its null values.
     */
    protected static Map<?, ?> withoutNulls(Object map) {
        // Works on a HashMap copy, so the argument stays untouched and the result can be compared
        // with Map.of values: {a=1, b=null} becomes {a=1}, which Map.of could not hold with its
        // null.
        Map<Object, Object> copy = new java.util.HashMap<>((Map<?, ?>) map);
        copy.values().removeIf(java.util.Objects::isNull);
        return copy;
    }
}
