/*
 * Holds only the unread message count, which stays 0 when absent from the data.
 */
package com.pack.homeaccess.android.entity;

public class MessageEntity {

    private int unread_count;

    public int getUnread_count() {
        return unread_count;
    }
}
