/*
 * Plain holder for one shop order: identifiers and int status codes, a money amount and pay time
 * kept as strings, one OrderGoodsBean, and the shop's ShopInfoEntity. Unlike the Parcelable
 * entities beside it, it has no Parcel support. getStatusStr turns the numeric status into a
 * display label.
 */
package com.pack.homeaccess.android.entity;

public class ShopOrderEntity {

    private String order_sno;
    private int status;
    /**
     * Money amount kept as a String, so any arithmetic needs parsing first; price in
     * OrderGoodsBean is stored the same way.
     */
    private String real_money;
    private int shop_id;
    private int is_comment;
    private int refund_id;
    private int uid;
    private String pay_time;
    private int order_id;
    /**
     * getStatusStr reads only status, never this field, so the refund labels it gives come from
     * status values 4 to 6.
     */
    private int refund_status;
    private int goods_count;
    /**
     * One goods bean per order, while goods_count is a separate int; nothing here ties the count
     * to that bean.
     */
    private OrderGoodsBean order_goods;
    private ShopInfoEntity shop;

    public String getOrder_sno() {
        return order_sno;
    }

    public void setOrder_sno(String order_sno) {
        this.order_sno = order_sno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(OrderGoodsBean order_goods) {
        this.order_goods = order_goods;
    }

    public ShopInfoEntity getShop() {
        return shop;
    }

    public void setShop(ShopInfoEntity shop) {
        this.shop = shop;
    }

    /**
     * One goods line of the order: name, id, price string, quantity, image string and sku_spec.
     */
    public static class OrderGoodsBean {

        private String goods_name;
        private int goods_id;
        private String price;
        private int quantity;
        private String image;
        private String sku_spec;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSku_spec() {
            return sku_spec;
        }

        public void setSku_spec(String sku_spec) {
            this.sku_spec = sku_spec;
        }
    }

    /**
     * Maps status to a Chinese label. Values 0 and 1 share 待收货 (awaiting receipt), 7 gives 待评价
     * (awaiting review), 2 gives 已完成 (completed), -1 gives 已取消 (cancelled), 3 gives 已关闭 (closed)
     * and -2 gives 待付款 (awaiting payment). Values 4, 5 and 6 give refund in progress, completed
     * and refused. Any other value, such as 8, falls to 未知 (unknown).
     */
    public String getStatusStr(){
        switch (status){
            // Case 0 has no return, so it falls through to case 1 and both codes give the same
            // label. Every case returns, so the order of cases in the switch does not matter.
            case 0:
            case 1:
                return "待收货";
            case 7:
                return "待评价";
            case 2:
                return "已完成";
            case -1:
                return "已取消";
            case 3:
                return "已关闭";
            case -2:
                return "待付款";
            case 4:
                return "退款中";
            case 5:
                return "退款完成";
            case 6:
                return "退款拒绝";
            default:
                return "未知";
        }
    }
}
