package com.garlalin.jdbc.dialect;

/**
 * Stand-in for the maker's framework: how a database pages a query.
 */
public interface DialectHandler {

    /**
     * The SQL that returns rows offset+1 .. offset+limit of sql.
     */
    String pageSql(String sql, int offset, int limit);
}
