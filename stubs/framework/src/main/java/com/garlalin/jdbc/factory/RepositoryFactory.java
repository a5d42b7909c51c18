package com.garlalin.jdbc.factory;

import com.garlalin.jdbc.core.Repository;
import com.garlalin.jdbc.dialect.DialectHandler;
import com.garlalin.jdbc.io.RepositoryConfiguration;

/**
 * Stand-in for the maker's framework: builds a Repository over the configured data source.
 */
public class RepositoryFactory {

    public static Repository createRepository(RepositoryConfiguration config) throws Exception {
        DialectHandler dialect = (DialectHandler) Class.forName(config.getDialect()).getDeclaredConstructor().newInstance();
        return new Repository(config.getDatasource(), dialect);
    }
}
