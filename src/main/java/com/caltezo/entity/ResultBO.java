/*
 * Holds the outer response envelope: integer status, message text and an untyped payload.
 */
package com.caltezo.entity;

/**
 * 接口返回的外层结构 {"status":int,"message":String,"data":...}
 */
public class ResultBO {
    private int status;
    private String message;
    private Object data;
}
