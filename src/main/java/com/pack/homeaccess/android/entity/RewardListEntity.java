/*
 * Wraps a plain list of strings, which is null if absent from the data.
 */
package com.pack.homeaccess.android.entity;

import java.util.List;

public class RewardListEntity {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
