package com.caltezo.utils;

/**
 * 每页加载的条数
 */
public class PageNumberUtil {
    /**
     * 200条
     */
    public static final String PAGE_NUMBER_20 = "200";
    /**
     * 10条
     */
    public static final String PAGE_NUMBER_10 = "10";
    /**
     * 20条
     */
    public static final int PAGE_NUMBER_INTEGER_20 = 20;
    /**
     * 10条
     */
    public static final int PAGE_NUMBER_INTEGER_10 = 10;
}
