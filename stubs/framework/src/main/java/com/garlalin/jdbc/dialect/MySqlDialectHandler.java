package com.garlalin.jdbc.dialect;

/**
 * Stand-in for the maker's framework: MySQL paging by LIMIT.
 */
public class MySqlDialectHandler implements DialectHandler {

    @Override
    public String pageSql(String sql, int offset, int limit) {
        return sql + " limit " + offset + ", " + limit;
    }
}
