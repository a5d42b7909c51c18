package com.garlalin.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the maker's framework: decimal arithmetic on Doubles, rounding half up.
 */
public class MathUtils {

    public static Double add(Double a, Double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static Double sub(Double a, Double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static Double multiply(Double a, Double b, int scale) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static Double getPrecision(Double value, Integer precision) {
        return BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP).doubleValue();
    }

    public static Double m2(Double value, Integer precision) {
        return getPrecision(value, precision);
    }
}
