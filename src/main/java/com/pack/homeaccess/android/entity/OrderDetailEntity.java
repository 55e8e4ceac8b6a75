/*
 * Holds one order's full detail: status, product, schedule, customer contact, coordinates, fee
 * strings, service images, quotation options and the current offer record. It implements
 * Parcelable so it can pass between Android components. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence. The nested
 * OrderOfferRecordBean and its QuotationTypeBean list follow the same pattern, and
 * ReportPriceEntity supplies the CREATOR for the quotation options.
 */
package com.pack.homeaccess.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderDetailEntity implements Parcelable {

    /**
     * Every scalar field here, including coordinates and amounts, is a String. Numeric use
     * requires parsing, and a null means the value was absent.
     */
    private String status;
    private String status_name;
    private String order_sn;
    private String product;
    private String product_type;
    private String guige;
    private String time;
    private String remark;
    private String address;
    private String username;
    private String mobile;
    private String lat;
    private String lng;
    private String amount;
    private String thank_fee;
    private String expected_quotation;
    private String is_price_diff;
    private String price_diff;
    private String take_address_info;
    /**
     * Written with writeStringList and read with createStringArrayList, which keeps a null list
     * null after the round trip.
     */
    private List<String> service_img;
    private String quotation_limit;
    /**
     * Each element is a ReportPriceEntity, so its own writeToParcel and CREATOR decide how an
     * option is stored.
     */
    private List<ReportPriceEntity> quotation_list;
    private OrderOfferRecordBean order_offer_record;

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getProduct() {
        return product;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getGuige() {
        return guige;
    }

    public String getTime() {
        return time;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAmount() {
        return amount;
    }

    public String getThank_fee() {
        return thank_fee;
    }

    public String getExpected_quotation() {
        return expected_quotation;
    }

    public String getIs_price_diff() {
        return is_price_diff;
    }

    public String getPrice_diff() {
        return price_diff;
    }

    public String getTake_address_info() {
        return take_address_info;
    }

    public List<String> getService_img() {
        return service_img;
    }

    public String getQuotation_limit() {
        return quotation_limit;
    }

    public List<ReportPriceEntity> getQuotation_list() {
        return quotation_list;
    }

    public OrderOfferRecordBean getOrder_offer_record() {
        return order_offer_record;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is a contract with the Parcel constructor below. A new field must be
     * written and read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.status_name);
        dest.writeString(this.order_sn);
        dest.writeString(this.product);
        dest.writeString(this.product_type);
        dest.writeString(this.guige);
        dest.writeString(this.time);
        dest.writeString(this.remark);
        dest.writeString(this.address);
        dest.writeString(this.username);
        dest.writeString(this.mobile);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.amount);
        dest.writeString(this.thank_fee);
        dest.writeString(this.expected_quotation);
        dest.writeString(this.is_price_diff);
        dest.writeString(this.price_diff);
        dest.writeString(this.take_address_info);
        dest.writeStringList(this.service_img);
        dest.writeString(this.quotation_limit);
        // writeTypedList calls each element's writeToParcel and marks a null list, so
        // createTypedArrayList returns null for it.
        dest.writeTypedList(this.quotation_list);
        // Writes the class name before the contents, which readParcelable uses to find the nested
        // CREATOR; a null record reads back as null.
        dest.writeParcelable(this.order_offer_record, flags);
    }

    /**
     * The no-arg constructor is needed for deserialization because the Parcel constructor exists
     * and Java adds no default one.
     */
    public OrderDetailEntity() {
    }

    /**
     * Reads in exactly the write order. If one read were dropped, every later field would shift;
     * for example, status_name would receive the order_sn value.
     */
    protected OrderDetailEntity(Parcel in) {
        this.status = in.readString();
        this.status_name = in.readString();
        this.order_sn = in.readString();
        this.product = in.readString();
        this.product_type = in.readString();
        this.guige = in.readString();
        this.time = in.readString();
        this.remark = in.readString();
        this.address = in.readString();
        this.username = in.readString();
        this.mobile = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.amount = in.readString();
        this.thank_fee = in.readString();
        this.expected_quotation = in.readString();
        this.is_price_diff = in.readString();
        this.price_diff = in.readString();
        this.take_address_info = in.readString();
        this.service_img = in.createStringArrayList();
        this.quotation_limit = in.readString();
        // Must name ReportPriceEntity.CREATOR, matching the element type written by
        // writeTypedList.
        this.quotation_list = in.createTypedArrayList(ReportPriceEntity.CREATOR);
        // The class loader lets readParcelable resolve the class name written by writeParcelable.
        this.order_offer_record = in.readParcelable(OrderOfferRecordBean.class.getClassLoader());
    }

    /**
     * Android looks up this field by the name CREATOR through reflection, so it must stay public
     * static final.
     */
    public static final Creator<OrderDetailEntity> CREATOR = new Creator<OrderDetailEntity>() {
        @Override
        public OrderDetailEntity createFromParcel(Parcel source) {
            return new OrderDetailEntity(source);
        }

        // Lets Android allocate arrays of this type when unparcelling an array.
        @Override
        public OrderDetailEntity[] newArray(int size) {
            return new OrderDetailEntity[size];
        }
    };

    /**
     * The offer record holds an amount, remarks and a quotation type list, parcelled in that
     * order.
     */
    public static class OrderOfferRecordBean implements Parcelable {

        private String amount;
        private String remarks;
        private List<QuotationTypeBean> quotation_type;

        public String getAmount() {
            return amount;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<QuotationTypeBean> getQuotation_type() {
            return quotation_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.amount);
            dest.writeString(this.remarks);
            dest.writeTypedList(this.quotation_type);
        }

        public OrderOfferRecordBean() {
        }

        /**
         * Reads amount, remarks and then the list, mirroring writeToParcel above; changing one
         * side alone misaligns every later field.
         */
        protected OrderOfferRecordBean(Parcel in) {
            this.amount = in.readString();
            this.remarks = in.readString();
            this.quotation_type = in.createTypedArrayList(QuotationTypeBean.CREATOR);
        }

        public static final Creator<OrderOfferRecordBean> CREATOR = new Creator<OrderOfferRecordBean>() {
            @Override
            public OrderOfferRecordBean createFromParcel(Parcel source) {
                return new OrderOfferRecordBean(source);
            }

            @Override
            public OrderOfferRecordBean[] newArray(int size) {
                return new OrderOfferRecordBean[size];
            }
        };

        /**
         * A quotation type with a single name, parcelled as one string.
         */
        public static class QuotationTypeBean implements Parcelable {

            private String name;

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
            }

            public QuotationTypeBean() {
            }

            protected QuotationTypeBean(Parcel in) {
                this.name = in.readString();
            }

            public static final Creator<QuotationTypeBean> CREATOR = new Creator<QuotationTypeBean>() {
                @Override
                public QuotationTypeBean createFromParcel(Parcel source) {
                    return new QuotationTypeBean(source);
                }

                @Override
                public QuotationTypeBean[] newArray(int size) {
                    return new QuotationTypeBean[size];
                }
            };
        }
    }
}
