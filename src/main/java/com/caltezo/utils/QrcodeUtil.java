/*
 * Turns text into a QR code bitmap with ZXing and can overlay a logo. createCode converts the
 * requested dp size to pixels, encodes it, crops the margin around the set modules, and paints
 * each module as an opaque black or white pixel. addLogo draws a copy of a code bitmap and centers
 * a logo over it, shrinking the logo by halving until it fits within a fifth of each side.
 */
package com.caltezo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

public class QrcodeUtil {
    /**
     * 二维码图片
     *
     * @param content 内容
     * @return 图片
     */
    public static Bitmap createCode(Context context, String content, int width, int height) throws Exception {
        // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        width = DensityUtil.dp2px(context, width);
        // The size is converted before encoding so the matrix is built at its final pixel size.
        height = DensityUtil.dp2px(context, height);
        // Encoding failures propagate through the declared throws Exception.
        BitMatrix matrix = new MultiFormatWriter().encode(content,
                BarcodeFormat.QR_CODE, width, height);
        //删除白边包含删除水平+垂直
        matrix = deleteWhite(matrix);
        //宽度和高度
        width = matrix.getWidth();
        // After cropping, the size comes from the enclosing rectangle, so the bitmap can be
        // smaller than requested.
        height = matrix.getHeight();
        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Pixels are stored row-major: with width 100, module (3, 2) goes to index 2 *
                    // 100 + 3 = 203.
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because rows in the array are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 删除白边：包含删除水平+垂直
     *
     * @param bitmatrix 矩阵
     * @return 矩阵
     */
    private static BitMatrix deleteWhite(BitMatrix bitmatrix) {
        // The rectangle holds left, top, width and height of the set modules.
        int[] rec = bitmatrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // Reading is offset by left and top so the copy starts at the first set module.
                if (bitmatrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * 添加二维码logo
     *
     * @param mBitmap 二维码图片
     * @param logoBm  二维码logo图片
     */
    public static Bitmap addLogo(Bitmap mBitmap, Bitmap logoBm) throws Exception {
        int width = mBitmap.getWidth(); //生成的二维码图片的宽度
        int height = mBitmap.getHeight();   //生成的二维码图片的高度
        int slogoWidth = logoBm.getWidth();    //logo图片的宽度
        int slogoHeight = logoBm.getHeight();  //logo图片的高度
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  //二维码bitmap的副本
        Canvas canvas = new Canvas(newBmp); //画布对象
        canvas.drawBitmap(mBitmap, 0, 0, null);  //从(0, 0)点绘制二维码图片
        canvas.save(Canvas.ALL_SAVE_FLAG); //保存
        /*
         * 设置缩小比例，使logo的宽高不超过二维码的五分之一
         */
        float scaleSize = 1.0f;
        // Integer division sets the limit: a 500px code allows 100px, so a 300px logo goes 300,
        // then 150, then 75, ending with scaleSize 4.
        while ((slogoWidth / scaleSize) > (width / 5) || (slogoHeight / scaleSize) > (height / 5)) {
            scaleSize *= 2;
        }
        float sx = 1.0f / scaleSize;
        // Scaling pivots on the centre, so the logo, drawn at its unscaled centred position, stays
        // centred after shrinking.
        canvas.scale(sx, sx, width / 2, height / 2);  //根据缩放比例，把图片绘制到二维码上面，且居中显示
        canvas.drawBitmap(logoBm, (width - slogoWidth) / 2, (height - slogoHeight) / 2, null);
        // Restoring drops the scale so later drawing on this canvas is not shrunk.
        canvas.restore();
        return newBmp;
    }
}
