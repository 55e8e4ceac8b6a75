/*
 * Describes one goods item in full: images, prices, stock, shop, tags, an embedded evaluation and
 * a list of text-and-image description blocks. All values are read-only except has_goods, which
 * callers can overwrite after the object is built.
 */
package com.pack.homeaccess.android.entity;

import java.util.List;

public class GoodsDetailEntity {

    private long id;
    private String name;
    private List<ImagesEntity> images;
    /**
     * Reward and sale price arrive as strings, so any arithmetic must parse them first.
     */
    private String reward;
    private String sale_price;
    private String delivery_type;
    private int count_sales;
    private int left_stock;
    private ShopBean shop;
    /**
     * The shop id sits here, while the shop object below carries only the shop name.
     */
    private long shop_id;
    private List<TagsBean> tags;
    /**
     * Reuses the evaluation model, so this can hold a single review or a wrapper whose list
     * carries several.
     */
    private EvalueEntity evaluate;
    private int has_goods;
    private List<AppDescBean> app_desc;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ImagesEntity> getImages() {
        return images;
    }

    public String getReward() {
        return reward;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public int getCount_sales() {
        return count_sales;
    }

    public int getLeft_stock() {
        return left_stock;
    }

    public ShopBean getShop() {
        return shop;
    }

    public long getShop_id() {
        return shop_id;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public EvalueEntity getEvaluate() {
        return evaluate;
    }

    public int getHas_goods() {
        return has_goods;
    }

    /**
     * The only mutator in this class, so the flag can be changed in place without rebuilding the
     * object.
     */
    public void setHas_goods(int has_goods) {
        this.has_goods = has_goods;
    }

    public List<AppDescBean> getApp_desc() {
        return app_desc;
    }

    public static class ShopBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class TagsBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One description block with text and an image side by side; either may be null when missing
     * from the data.
     */
    public static class AppDescBean {

        private String text;
        private ImageBean image;

        public String getText() {
            return text;
        }

        public ImageBean getImage() {
            return image;
        }

        public static class ImageBean {

            private String url;
            /**
             * Width and height travel with the url, so a view can reserve the right ratio before
             * the image loads; for example, 750 by 375 gives 2:1.
             */
            private int width;
            private int height;

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
