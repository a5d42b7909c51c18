package com.garlalin.jdbc.dialect;

/**
 * Stand-in for the maker's framework: Oracle paging by ROWNUM.
 */
public class OracleDialectHandler implements DialectHandler {

    @Override
    public String pageSql(String sql, int offset, int limit) {
        return "select * from (select page_.*, ROWNUM rownum_ from (" + sql + ") page_ where ROWNUM <= "
                + (offset + limit) + ") where rownum_ > " + offset;
    }
}
