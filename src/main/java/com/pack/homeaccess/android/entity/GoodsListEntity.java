/*
 * Describes one goods row in a list: ids, names, two image fields, price, reward, shop name,
 * status and time, plus a selection flag. It can also wrap another instance of itself under
 * goods_info.
 */
package com.pack.homeaccess.android.entity;

public class GoodsListEntity {

    /**
     * goods_id and id are separate fields, and nothing here ties one to the other.
     */
    private long goods_id;
    private long id;
    private String name;
    /**
     * Both image and img exist, and neither falls back to the other in this class.
     */
    private String image;
    private String img;
    private String sale_price;
    private String reward;
    private String shop_name;
    private int status;
    private String create_time;
    /**
     * A nested instance of the same type, so a row can carry goods data one level down.
     */
    private GoodsListEntity goods_info;
    private String tagFirst;
    /**
     * Starts false and is the only field with a setter, so selection is toggled in place.
     */
    private boolean selected;

    public long getGoods_id() {
        return goods_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getImg() {
        return img;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getReward() {
        return reward;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public GoodsListEntity getGoods_info() {
        return goods_info;
    }

    public String getTagFirst() {
        return tagFirst;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
