package com.pack.homeaccess.android.photoalbumshow;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 相册选图的共享状态
 */
public class Bimp {
    // 已选图片的路径
    public static List<String> drr = new ArrayList<>();
    // 最多可选张数
    public static int photoNum = 9;
    // 已选张数
    public static int selectedPhotoNum = 0;
}
