/*
 * Models one service evaluation with three int ratings, free text, a time string and the
 * reviewer's name and avatar. Through list, the same class also acts as a container of such
 * entries. There are only getters, so the values are filled by reflective deserialization.
 */
package com.pack.homeaccess.android.entity;

import java.util.List;

public class EvalueEntity {

    /**
     * Holds entries of this same type. A wrapper fills this list, while an entry fills the scalar
     * fields, and either part stays null when absent from the data.
     */
    private List<EvalueEntity> list;
    private UserBean user;
    private String content;
    private int attitude;
    private int efficiency;
    private int skill;
    private String on_time;

    public List<EvalueEntity> getList() {
        return list;
    }

    public UserBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public int getAttitude() {
        return attitude;
    }

    public int getEfficiency() {
        return efficiency;
    }

    public int getSkill() {
        return skill;
    }

    public String getOn_time() {
        return on_time;
    }

    public static class UserBean {

        private String username;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
