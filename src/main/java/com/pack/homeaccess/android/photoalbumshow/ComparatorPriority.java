/*
 * Sorts album buckets by descending priority.
 */
package com.pack.homeaccess.android.photoalbumshow;

import java.util.Comparator;

/**
 * description ： 相册按优先级排序（最新照片 2、相机 1、其他 0），高的在前
 */
public class ComparatorPriority implements Comparator<PhotoAlbumShowBucketBO> {

    @Override
    public int compare(PhotoAlbumShowBucketBO o1, PhotoAlbumShowBucketBO o2) {
        // For example, o1 at 2 and o2 at 0 give -2, which keeps o1 first.
        return o2.priority - o1.priority;
    }
}
