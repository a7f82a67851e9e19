/*
 * Does decimal arithmetic on doubles, floats and ints by turning each operand into a BigDecimal
 * through its shortest string form, so results match the printed numbers: add(0.1, 0.2) gives 0.3,
 * where plain double addition gives 0.30000000000000004. The exact result is converted back to
 * double or float, so it still carries that type's precision.
 */
package com.solvator.basiclib.utils;

import java.math.BigDecimal;

public class ArithUtils {
    public static double add(double value1, double value2) {
        return new BigDecimal(Double.toString(value1)).add(new BigDecimal(Double.toString(value2))).doubleValue();
    }

    public static double sub(double value1, double value2) {
        return new BigDecimal(Double.toString(value1)).subtract(new BigDecimal(Double.toString(value2))).doubleValue();
    }

    public static double mul(double value1, double value2) {
        return new BigDecimal(Double.toString(value1)).multiply(new BigDecimal(Double.toString(value2))).doubleValue();
    }

    /**
     * A negative scale is rejected before dividing. Rounding mode 4 is half-up at the given number
     * of decimal places, so div(2, 3, 2) gives 0.67; a zero divisor makes BigDecimal throw
     * ArithmeticException.
     */
    public static double div(double value1, double value2, int scale) {
        if(scale < 0) {
            throw new UnsupportedOperationException("精确度不能小于0");
        } else {
            return new BigDecimal(Double.toString(value1)).divide(new BigDecimal(Double.toString(value2)), scale, 4).doubleValue();
        }
    }

    /**
     * Sums value1 and every extra value exactly, then converts once at the end; with no extra
     * values it returns value1.
     */
    public static double add(double value1, double... value) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value1));
        for(double v: value) {
            bigDecimal = bigDecimal.add(new BigDecimal(Double.toString(v)));
        }
        return bigDecimal.doubleValue();
    }

    /**
     * Multiplies every value exactly and converts once at the end; with no extra values it returns
     * value1.
     */
    public static double mul(double value1, double... values) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value1));
        for(double v: values) {
            bigDecimal = bigDecimal.multiply(new BigDecimal(Double.toString(v)));
        }
        return bigDecimal.doubleValue();
    }

    public static float sub(float v1,float v2){
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2).floatValue();
    }

    /**
     * The difference is computed without int overflow and returned as a float.
     */
    public static float sub(int v1,int v2){
        BigDecimal b1 = new BigDecimal(Integer.toString(v1));
        BigDecimal b2 = new BigDecimal(Integer.toString(v2));
        return b1.subtract(b2).floatValue();
    }

    public static float add(float v1,float v2){
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.add(b2).floatValue();
    }
}
