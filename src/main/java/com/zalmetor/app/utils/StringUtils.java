package com.zalmetor.app.utils;

/**
 * Text helpers of the goods lists.
 */
public class StringUtils {

    /** The number a price text holds; 0 when it holds none. */
    public static double doStringToDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
