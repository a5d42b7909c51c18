-- The CRM's Oracle tables (YY and YXY databases), in their plainest working form: only the tables
-- and columns that the jobs' SQL and entities use. Loaded into H2 in Oracle mode by stubs/remote.

-- Oracle functions that H2 lacks.
CREATE ALIAS IF NOT EXISTS TO_NUMBER AS 'java.math.BigDecimal toNumber(String value) { return value == null ? null : new java.math.BigDecimal(value.trim()); }';
