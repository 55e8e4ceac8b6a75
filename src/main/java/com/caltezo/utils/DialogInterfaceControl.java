/*
 * Single-method callback contract; implementers supply the response to a dialog confirm.
 */
package com.caltezo.utils;

/**
 * 信息弹窗确定按钮的相关实现
 */
public interface DialogInterfaceControl {

    void onConfirm();
}
