package com.garlalin.stub.remote;

import java.sql.SQLException;

import org.h2.tools.Server;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * Stand-in for the CRM's Oracle databases (YY and YXY, loaded from db/crm-oracle.sql) and the
 * gateways' own tables (gateway.sql): H2 in Oracle mode, in memory, which other processes reach
 * through H2's TCP server as jdbc:h2:tcp://localhost:&lt;remote.h2.tcp-port&gt;/mem:&lt;name&gt;.
 */
@Configuration
public class Databases {

    @Bean(initMethod = "start", destroyMethod = "stop")
    public Server h2TcpServer(@Value("${remote.h2.tcp-port}") String port) throws SQLException {
        return Server.createTcpServer("-tcpPort", port);
    }

    @Bean
    public JdbcTemplate yy(@Value("${remote.yy-database}") String name) {
        return database(name, "crm-oracle.sql");
    }

    @Bean
    public JdbcTemplate yxy(@Value("${remote.yxy-database}") String name) {
        return database(name, "crm-oracle.sql");
    }

    @Bean
    public JdbcTemplate gateway(@Value("${remote.gateway-database}") String name) {
        return database(name, "gateway.sql");
    }

    private static JdbcTemplate database(String name, String script) {
        DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:" + name + ";MODE=Oracle;NON_KEYWORDS=KEY,YEAR;DB_CLOSE_DELAY=-1", "sa", "");
        new ResourceDatabasePopulator(new ClassPathResource(script)).execute(dataSource);
        return new JdbcTemplate(dataSource);
    }
}
