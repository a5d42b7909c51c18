package com.garlalin.stub.remote;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Rows as the stand-in servers answer them: keyed by column label, dates as epoch milliseconds,
 * whole numbers as integers.
 */
final class Rows {

    private Rows() {
    }

    static List<Map<String, Object>> of(List<Map<String, Object>> rows) {
        return rows.stream().map(Rows::row).collect(Collectors.toList());
    }

    private static Map<String, Object> row(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>();
        row.forEach((label, value) -> out.put(label, value(value)));
        return out;
    }

    private static Object value(Object value) {
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof BigDecimal) {
            BigDecimal number = ((BigDecimal) value).stripTrailingZeros();
            return number.scale() <= 0 ? (Object) number.longValueExact() : (Object) number.doubleValue();
        }
        return value;
    }
}
