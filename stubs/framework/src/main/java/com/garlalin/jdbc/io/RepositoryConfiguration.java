package com.garlalin.jdbc.io;

import javax.sql.DataSource;

import lombok.Data;

/**
 * Stand-in for the maker's framework: what a Repository is built from. The dialect is a class name
 * from com.garlalin.jdbc.dialect; the scanned package holds the entities (@Table classes).
 */
@Data
public class RepositoryConfiguration {

    private DataSource datasource;

    private String dialect;

    private String packagesToScan;
}
