package com.garlalin.framework.errorcode.common;

/**
 * Stand-in for the maker's framework: the failure codes that the parts answer with.
 */
public enum ResponseCode {
    MAINTENANCE_CODE(503),
    BUSY_ERROR(500);

    private final int code;

    ResponseCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
