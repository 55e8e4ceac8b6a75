/*
 * Serializable holder for one photo album folder, its image list and display state; all fields are
 * public and there are no accessors.
 */
package com.pack.homeaccess.android.photoalbumshow;

import java.io.Serializable;
import java.util.List;

public class PhotoAlbumShowBucketBO implements Serializable {

    /**
     * Deserialization rejects a stream written with a different value.
     */
    private static final long serialVersionUID = 6631429744379966284L;

    public String bucketId;// 文件夹ID

    public String bucketName;// 文件夹名

    public String bucketPath;// 该相册所有图片的路径

    public List<PhotoAlbumShowItemBO> imageList;// 图片列表

    public long date;

    public int priority;

    public boolean isSelected;

    public int count;
}
