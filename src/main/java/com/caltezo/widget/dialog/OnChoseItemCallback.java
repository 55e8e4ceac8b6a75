/*
 * Callback giving the zero-based position and text of a chosen list row.
 */
package com.caltezo.widget.dialog;

public interface OnChoseItemCallback {
    void onSelectedItem(int position, String content);
}
