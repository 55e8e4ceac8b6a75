/*
 * Models one system message with an id, title, content and time, and through list a page of
 * messages of the same type.
 */
package com.pack.homeaccess.android.entity;

import java.util.List;

public class SysMessageEntity {

    /**
     * A wrapper fills this list, while each message fills the scalar fields below.
     */
    private List<SysMessageEntity> list;
    private String id;
    private String mess_title;
    private String mess_content;
    private String create_time;

    public List<SysMessageEntity> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getMess_title() {
        return mess_title;
    }

    public String getMess_content() {
        return mess_content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
