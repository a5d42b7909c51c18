/*
 * Builds three Hikari connection pools from property keys ending in 1, 2 and 3 (driverclassN,
 * jdbcurlN, userN, passwordN, hikari.pool.maximumPoolSizeN) and wraps each pool in a named
 * Repository bean through RepositoryFactory. The dataSource methods carry no @Bean, so the pools
 * are not beans themselves and are only created inside the repository methods. All values come
 * from the Spring Environment, which can include the files ConfigFactory adds.
 */
package com.garlalin.marketing.openapi.basesubject.server.common;

import com.garlalin.jdbc.core.Repository;
import com.garlalin.jdbc.factory.RepositoryFactory;
import com.garlalin.jdbc.io.RepositoryConfiguration;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class DataBaseConfig {

    @Autowired
    private Environment env;

    public HikariDataSource dataSource1() {
        HikariDataSource ds = new HikariDataSource();
        // A missing driver, URL, user or password key gives null, and that null is passed to the
        // pool without a check.
        ds.setDriverClassName(env.getProperty("driverclass1"));
        ds.setJdbcUrl(env.getProperty("jdbcurl1"));
        ds.setUsername(env.getProperty("user1"));
        ds.setPassword(env.getProperty("password1"));
        // requireNonNull makes a missing maximumPoolSize1 key fail with NullPointerException, and
        // a non-numeric value fails with NumberFormatException. Either way, creating repository1
        // fails.
        ds.setMaximumPoolSize(Integer.parseInt(Objects.requireNonNull(env.getProperty("hikari.pool.maximumPoolSize1"))));
        return ds;
    }

    /**
     * Same steps as dataSource1, but it reads the keys ending in 2.
     */
    public HikariDataSource dataSource2() {
        HikariDataSource ds = new HikariDataSource();
        ds.setDriverClassName(env.getProperty("driverclass2"));
        ds.setJdbcUrl(env.getProperty("jdbcurl2"));
        ds.setUsername(env.getProperty("user2"));
        ds.setPassword(env.getProperty("password2"));
        ds.setMaximumPoolSize(Integer.parseInt(Objects.requireNonNull(env.getProperty("hikari.pool.maximumPoolSize2"))));
        return ds;
    }

    /**
     * Same steps as dataSource1, but it reads the keys ending in 3.
     */
    public HikariDataSource dataSource3() {
        HikariDataSource ds = new HikariDataSource();
        ds.setDriverClassName(env.getProperty("driverclass3"));
        ds.setJdbcUrl(env.getProperty("jdbcurl3"));
        ds.setUsername(env.getProperty("user3"));
        ds.setPassword(env.getProperty("password3"));
        ds.setMaximumPoolSize(Integer.parseInt(Objects.requireNonNull(env.getProperty("hikari.pool.maximumPoolSize3"))));
        return ds;
    }

    /**
     * Repositories 1 and 2 use the Oracle dialect and 3 uses MySQL. All three map the same entity
     * package, so callers pick a database by bean name.
     */
    @Bean(name = "repository1")
    public Repository repository1() throws Exception {
        RepositoryConfiguration c = new RepositoryConfiguration();
        // The pool is built here, at the moment this repository bean is created.
        c.setDatasource(dataSource1());
        c.setDialect("com.garlalin.jdbc.dialect.OracleDialectHandler");
        c.setPackagesToScan("com.garlalin.marketing.openapi.basesubject.server.entity");
        return RepositoryFactory.createRepository(c);
    }

    @Bean(name = "repository2")
    public Repository repository2() throws Exception {
        RepositoryConfiguration c = new RepositoryConfiguration();
        c.setDatasource(dataSource2());
        c.setDialect("com.garlalin.jdbc.dialect.OracleDialectHandler");
        c.setPackagesToScan("com.garlalin.marketing.openapi.basesubject.server.entity");
        return RepositoryFactory.createRepository(c);
    }

    @Bean(name = "repository3")
    public Repository repository3() throws Exception {
        RepositoryConfiguration c = new RepositoryConfiguration();
        c.setDatasource(dataSource3());
        // This dialect has to match the database behind jdbcurl3.
        c.setDialect("com.garlalin.jdbc.dialect.MySqlDialectHandler");
        c.setPackagesToScan("com.garlalin.marketing.openapi.basesubject.server.entity");
        return RepositoryFactory.createRepository(c);
    }

}
