package com.garlalin.util;

import java.util.UUID;

/**
 * Stand-in for the maker's framework: new row ids.
 */
public class UUIDUtils {

    /**
     * 32 hex characters.
     */
    public static String getId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
