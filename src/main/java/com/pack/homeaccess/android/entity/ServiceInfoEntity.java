/*
 * Carries service data between Android components as Parcels: an is_work int and six lists whose
 * element types are ServiceEntity and the nested beans below. Every Parcelable class here writes
 * its fields in writeToParcel and reads them back in its Parcel constructor in the same order. Its
 * static CREATOR is what Parcel.createTypedArrayList and the framework use to rebuild it. Nesting
 * runs from ServiceInfoEntity to AttrsListBean to CateAttrsBean to CateCertBean, so writing the
 * outer object writes the whole tree in one pass. Setters store the list passed in, not a copy, so
 * later changes to that list show through the getters.
 */
package com.pack.homeaccess.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceInfoEntity implements Parcelable {
    /**
     * Written first and read first in the Parcel, so it must stay at the head of both sequences;
     * an unset value parcels as 0.
     */
    private int is_work;
    private List<ServiceEntity> service;
    private List<AttrsBean> attrs;
    private List<AreaBean> area;
    /**
     * attrslist and attrs_list differ only by an underscore but hold different types. This one
     * holds flat AttrslistBeanEx items, the next holds AttrsListBean items with nested lists, and
     * each is rebuilt with its own CREATOR.
     */
    private List<AttrslistBeanEx> attrslist;
    private List<AttrsListBean> attrs_list;
    private List<CertListBean> cert_list;

    public int getIs_work() {
        return is_work;
    }

    public void setIs_work(int is_work) {
        this.is_work = is_work;
    }

    public List<ServiceEntity> getService() {
        return service;
    }

    public void setService(List<ServiceEntity> service) {
        this.service = service;
    }

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<AttrsBean> attrs) {
        this.attrs = attrs;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    public void setArea(List<AreaBean> area) {
        this.area = area;
    }

    public List<AttrslistBeanEx> getAttrslist() {
        return attrslist;
    }

    public void setAttrslist(List<AttrslistBeanEx> attrslist) {
        this.attrslist = attrslist;
    }

    public List<AttrsListBean> getAttrs_list() {
        return attrs_list;
    }

    public void setAttrs_list(List<AttrsListBean> attrs_list) {
        this.attrs_list = attrs_list;
    }

    public List<CertListBean> getCert_list() {
        return cert_list;
    }

    public void setCert_list(List<CertListBean> cert_list) {
        this.cert_list = cert_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values without names, so this sequence (is_work, service, attrs, area,
        // attrslist, attrs_list, cert_list) must match the reads in ServiceInfoEntity(Parcel).
        // Adding, dropping or moving a field on one side shifts every later read onto the wrong
        // data.
        dest.writeInt(this.is_work);
        // writeTypedList writes a length, then each element through its own writeToParcel. A null
        // list is written as length -1 so the reader gets null back, while an empty list comes
        // back empty.
        dest.writeTypedList(this.service);
        dest.writeTypedList(this.attrs);
        dest.writeTypedList(this.area);
        dest.writeTypedList(this.attrslist);
        dest.writeTypedList(this.attrs_list);
        dest.writeTypedList(this.cert_list);
    }

    /**
     * Leaves is_work at 0 and every list null until the setters run.
     */
    public ServiceInfoEntity() {
    }

    /**
     * Called through CREATOR; reads the values in the order writeToParcel wrote them.
     */
    protected ServiceInfoEntity(Parcel in) {
        this.is_work = in.readInt();
        // Builds a new ArrayList using ServiceEntity.CREATOR, or returns null when the writer
        // wrote a null list. Every list below is rebuilt the same way with its element type's
        // CREATOR.
        this.service = in.createTypedArrayList(ServiceEntity.CREATOR);
        this.attrs = in.createTypedArrayList(AttrsBean.CREATOR);
        this.area = in.createTypedArrayList(AreaBean.CREATOR);
        this.attrslist = in.createTypedArrayList(AttrslistBeanEx.CREATOR);
        this.attrs_list = in.createTypedArrayList(AttrsListBean.CREATOR);
        this.cert_list = in.createTypedArrayList(CertListBean.CREATOR);
    }

    /**
     * Android finds this public static final field by name when unparceling a ServiceInfoEntity;
     * newArray lets Parcel create a typed array of a given size.
     */
    public static final Parcelable.Creator<ServiceInfoEntity> CREATOR = new Parcelable.Creator<ServiceInfoEntity>() {
        @Override
        public ServiceInfoEntity createFromParcel(Parcel source) {
            return new ServiceInfoEntity(source);
        }

        @Override
        public ServiceInfoEntity[] newArray(int size) {
            return new ServiceInfoEntity[size];
        }
    };

    /**
     * Flat cert_list item made of two ints and five strings. Any string may be null and comes back
     * as null, because writeString and readString carry null through.
     */
    public static class CertListBean  implements Parcelable{

        private int cert_id;
        private String cert_no;
        private int status;
        private String remarks;
        private String name;
        private String url;
        /**
         * mc_id is a String even though cert_id is an int, so it is written with writeString and
         * read with readString.
         */
        private String mc_id;

        public String getMc_id() {
            return mc_id;
        }

        public void setMc_id(String mc_id) {
            this.mc_id = mc_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getCert_id() {
            return cert_id;
        }

        public void setCert_id(int cert_id) {
            this.cert_id = cert_id;
        }

        public String getCert_no() {
            return cert_no;
        }

        public void setCert_no(String cert_no) {
            this.cert_no = cert_no;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public CertListBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order follows the field declarations (cert_id, cert_no, status, remarks,
            // name, url, mc_id), not the order of the getters above; the Parcel constructor reads
            // the same sequence.
            dest.writeInt(this.cert_id);
            dest.writeString(this.cert_no);
            dest.writeInt(this.status);
            dest.writeString(this.remarks);
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeString(this.mc_id);
        }

        protected CertListBean(Parcel in) {
            this.cert_id = in.readInt();
            this.cert_no = in.readString();
            this.status = in.readInt();
            this.remarks = in.readString();
            this.name = in.readString();
            this.url = in.readString();
            this.mc_id = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * createTypedArrayList calls this CREATOR once per item when the outer object reads
         * cert_list.
         */
        public static final Creator<CertListBean> CREATOR = new Creator<CertListBean>() {
            @Override
            public CertListBean createFromParcel(Parcel source) {
                return new CertListBean(source);
            }

            @Override
            public CertListBean[] newArray(int size) {
                return new CertListBean[size];
            }
        };
    }

    /**
     * attrs_list item holding an id, a name, a nested list of CateAttrsBean and the int selectNum.
     * The nested list is written inside this bean's own record, so the inner beans travel with it.
     */
    public static class AttrsListBean implements Parcelable {

        private int attrs_id;
        private String name;
        private List<CateAttrsBean> cate_attrs;
        /**
         * Only the setter and parceling touch selectNum; nothing in this class derives it from
         * cate_attrs, so it keeps whatever value was last set.
         */
        private int selectNum;

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }

        public int getAttrs_id() {
            return attrs_id;
        }

        public void setAttrs_id(int attrs_id) {
            this.attrs_id = attrs_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CateAttrsBean> getCate_attrs() {
            return cate_attrs;
        }

        public void setCate_attrs(List<CateAttrsBean> cate_attrs) {
            this.cate_attrs = cate_attrs;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.attrs_id);
            dest.writeString(this.name);
            // The typed list is length-prefixed, so the reader knows where it ends and reads
            // selectNum right after it. For two CateAttrsBean items this writes the count 2, both
            // item records, then selectNum.
            dest.writeTypedList(this.cate_attrs);
            dest.writeInt(this.selectNum);
        }

        public AttrsListBean() {
        }

        protected AttrsListBean(Parcel in) {
            this.attrs_id = in.readInt();
            this.name = in.readString();
            // Reading cate_attrs before selectNum mirrors the write order; reading selectNum first
            // would take the list's length prefix as its value.
            this.cate_attrs = in.createTypedArrayList(CateAttrsBean.CREATOR);
            this.selectNum = in.readInt();
        }

        public static final Creator<AttrsListBean> CREATOR = new Creator<AttrsListBean>() {
            @Override
            public AttrsListBean createFromParcel(Parcel source) {
                return new AttrsListBean(source);
            }

            @Override
            public AttrsListBean[] newArray(int size) {
                return new AttrsListBean[size];
            }
        };

        /**
         * cate_attrs item holding its own attrs_id, a c_id and c_name, a nested CateCertBean list
         * and the int isSelect, parceled in that order.
         */
        public static class CateAttrsBean implements Parcelable {

            private int attrs_id;
            private int c_id;
            private String c_name;
            private List<CateCertBean> cateCert;
            /**
             * isSelect is an int rather than a boolean and is parceled last, after the cateCert
             * list.
             */
            private int isSelect;

            public int getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public int getC_id() {
                return c_id;
            }

            public void setC_id(int c_id) {
                this.c_id = c_id;
            }

            public int getAttrs_id() {
                return attrs_id;
            }

            public void setAttrs_id(int attrs_id) {
                this.attrs_id = attrs_id;
            }

            public List<CateCertBean> getCateCert() {
                return cateCert;
            }

            public void setCateCert(List<CateCertBean> cateCert) {
                this.cateCert = cateCert;
            }

            public CateAttrsBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.attrs_id);
                dest.writeInt(this.c_id);
                dest.writeString(this.c_name);
                dest.writeTypedList(this.cateCert);
                dest.writeInt(this.isSelect);
            }

            protected CateAttrsBean(Parcel in) {
                this.attrs_id = in.readInt();
                this.c_id = in.readInt();
                this.c_name = in.readString();
                // cateCert is rebuilt with CateCertBean.CREATOR; a null list written by the writer
                // comes back null rather than empty.
                this.cateCert = in.createTypedArrayList(CateCertBean.CREATOR);
                this.isSelect = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<CateAttrsBean> CREATOR = new Creator<CateAttrsBean>() {
                @Override
                public CateAttrsBean createFromParcel(Parcel source) {
                    return new CateAttrsBean(source);
                }

                @Override
                public CateAttrsBean[] newArray(int size) {
                    return new CateAttrsBean[size];
                }
            };

            /**
             * Leaf of the nesting: three ints and a name, with no lists, so its record has a fixed
             * shape apart from the string's length.
             */
            public static class CateCertBean implements Parcelable {

                private int cc_id;
                private int c_id;
                private int cert_id;
                private String name;

                public int getCc_id() {
                    return cc_id;
                }

                public void setCc_id(int cc_id) {
                    this.cc_id = cc_id;
                }

                public int getC_id() {
                    return c_id;
                }

                public void setC_id(int c_id) {
                    this.c_id = c_id;
                }

                public int getCert_id() {
                    return cert_id;
                }

                public void setCert_id(int cert_id) {
                    this.cert_id = cert_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public CateCertBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Written as cc_id, c_id, cert_id, name. The Parcel constructor reads the
                    // three ints back in that same order, so swapping two of them on one side
                    // would silently exchange their values.
                    dest.writeInt(this.cc_id);
                    dest.writeInt(this.c_id);
                    dest.writeInt(this.cert_id);
                    dest.writeString(this.name);
                }

                protected CateCertBean(Parcel in) {
                    this.cc_id = in.readInt();
                    this.c_id = in.readInt();
                    this.cert_id = in.readInt();
                    this.name = in.readString();
                }

                public static final Parcelable.Creator<CateCertBean> CREATOR = new Parcelable.Creator<CateCertBean>() {
                    @Override
                    public CateCertBean createFromParcel(Parcel source) {
                        return new CateCertBean(source);
                    }

                    @Override
                    public CateCertBean[] newArray(int size) {
                        return new CateCertBean[size];
                    }
                };
            }
        }
    }

    /**
     * attrslist item with the same shape as AttrsBean (int id, then name) but a separate class.
     * The outer reader passes AttrslistBeanEx.CREATOR for attrslist, so items come back as this
     * type.
     */
    public static class AttrslistBeanEx implements Parcelable {

        private int attrs_id;
        private String name;

        public int getAttrs_id() {
            return attrs_id;
        }

        public void setAttrs_id(int attrs_id) {
            this.attrs_id = attrs_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.attrs_id);
            dest.writeString(this.name);
        }

        public AttrslistBeanEx() {
        }

        protected AttrslistBeanEx(Parcel in) {
            this.attrs_id = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<AttrslistBeanEx> CREATOR = new Parcelable.Creator<AttrslistBeanEx>() {
            @Override
            public AttrslistBeanEx createFromParcel(Parcel source) {
                return new AttrslistBeanEx(source);
            }

            @Override
            public AttrslistBeanEx[] newArray(int size) {
                return new AttrslistBeanEx[size];
            }
        };
    }

    /**
     * area item; unlike the other beans, both fields are strings, including area_id, and either
     * one is null after a round trip if it was null before.
     */
    public static class AreaBean implements Parcelable {

        private String area_id;
        private String area_name;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // area_id is written before area_name, matching the order of the constructor's reads.
            dest.writeString(this.area_id);
            dest.writeString(this.area_name);
        }

        public AreaBean() {
        }

        protected AreaBean(Parcel in) {
            this.area_id = in.readString();
            this.area_name = in.readString();
        }

        public static final Parcelable.Creator<AreaBean> CREATOR = new Parcelable.Creator<AreaBean>() {
            @Override
            public AreaBean createFromParcel(Parcel source) {
                return new AreaBean(source);
            }

            @Override
            public AreaBean[] newArray(int size) {
                return new AreaBean[size];
            }
        };
    }

    /**
     * attrs item with an int id and a name, written and read in that order and rebuilt for the
     * attrs list through its CREATOR.
     */
    public static class AttrsBean implements Parcelable {

        private int attrs_id;
        private String name;

        public int getAttrs_id() {
            return attrs_id;
        }

        public void setAttrs_id(int attrs_id) {
            this.attrs_id = attrs_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.attrs_id);
            dest.writeString(this.name);
        }

        public AttrsBean() {
        }

        protected AttrsBean(Parcel in) {
            this.attrs_id = in.readInt();
            this.name = in.readString();
        }

        public static final Creator<AttrsBean> CREATOR = new Creator<AttrsBean>() {
            @Override
            public AttrsBean createFromParcel(Parcel source) {
                return new AttrsBean(source);
            }

            @Override
            public AttrsBean[] newArray(int size) {
                return new AttrsBean[size];
            }
        };
    }
}
