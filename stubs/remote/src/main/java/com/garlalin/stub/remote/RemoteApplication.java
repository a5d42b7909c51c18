package com.garlalin.stub.remote;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Stand-in for the outside servers that the jobs call: the CRM's YY and YXY databases, the SQL API
 * of yxycrm-server, the auth server's resource list, and the token, EAS stock and ESB carrier
 * gateways. Start it before the programs that call them. Its settings are remote.properties, so
 * that it can run beside another program in one JVM.
 */
@SpringBootApplication(exclude = DataSourceAutoConfiguration.class)
public class RemoteApplication {

    public static void main(String[] args) {
        run(args);
    }

    public static ConfigurableApplicationContext run(String... args) {
        return new SpringApplicationBuilder(RemoteApplication.class).properties("spring.config.name=remote").run(args);
    }
}
