package com.garlalin.stub.remote;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;

/**
 * Stand-in for the outside servers that the jobs call: the CRM's YY and YXY databases, the SQL API
 * of yxycrm-server, the auth server's resource list, and the token, EAS stock and ESB carrier
 * gateways. Start it before the programs that call them.
 */
@SpringBootApplication(exclude = DataSourceAutoConfiguration.class)
public class RemoteApplication {

    public static void main(String[] args) {
        SpringApplication.run(RemoteApplication.class, args);
    }
}
