/*
 * Orders albums and pictures newest first by their date fields.
 */
package com.pack.homeaccess.android.photoalbumshow;

import java.util.Comparator;

/**
 * description ： 相册或图片按时间排序，新的在前
 */
public class ComparatorDate implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        // The arguments are swapped so larger dates sort first, and Long.compare avoids
        // subtraction overflow.
        return Long.compare(dateOf(o2), dateOf(o1));
    }

    private long dateOf(Object o) {
        if (o instanceof PhotoAlbumShowBucketBO) {
            return ((PhotoAlbumShowBucketBO) o).date;
        }
        // Anything that is not a bucket must be an item, or this cast throws ClassCastException.
        return ((PhotoAlbumShowItemBO) o).date;
    }
}
