/*
 * Holds an order id and the signed parameter set a client needs to start a WeChat Pay request.
 */
package com.pack.homeaccess.android.entity;

import com.google.gson.annotations.SerializedName;

public class PayWeChatEntity {

    private String order_id;
    private SignBean sign;

    public String getOrder_id() {
        return order_id;
    }

    public SignBean getSign() {
        return sign;
    }

    /**
     * The signed payment fields. Pass them on unchanged, because the signature in sign covers
     * these values.
     */
    public static class SignBean {

        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Numeric here while the other fields are strings; convert it when a string form is
         * required.
         */
        private long timeStamp;
        /**
         * package is a Java keyword, so this annotation maps the JSON key package onto the field
         * packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
