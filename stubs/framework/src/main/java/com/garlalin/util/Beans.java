package com.garlalin.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the maker's framework: emptiness tests and property copies.
 */
public class Beans {

    /**
     * True for null, empty text, and an empty collection, map or array.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return value.getClass().isArray() && Array.getLength(value) == 0;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /**
     * Copies the readable properties of src onto the writable ones of dest with the same name.
     */
    public static void copy(Object dest, Object src) {
        BeanUtils.copyProperties(src, dest);
    }
}
