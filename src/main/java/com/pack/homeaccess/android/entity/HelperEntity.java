/*
 * Holds a set of values whose fields map by name onto JSON keys through Gson, and lets the whole
 * tree travel between Android components as a Parcel. The outer object owns one TipsBean, one
 * ServiceBean, three doubles, four strings and four lists, and its writeToParcel hands the nested
 * beans and list elements to their own writeToParcel methods. Each class pairs a writeToParcel
 * with a protected Parcel constructor that reads the same fields back in the same order and with
 * the same types. Each class also exposes a CREATOR that the platform uses to rebuild single
 * instances and arrays.
 */
package com.pack.homeaccess.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The parcel layout is positional, not keyed. Each field is read back purely by its place in the
 * stream, so writeToParcel and the Parcel constructor below must always be edited together. Gson
 * instead matches fields by name, so reordering fields affects neither format, but renaming one
 * changes its JSON key.
 */
public class HelperEntity implements Parcelable {

    private TipsBean tips;
    private ServiceBean service;
    /**
     * These three doubles stay 0.0 when the JSON omits them or the object comes from the no-arg
     * constructor. A missing value therefore cannot be told apart from a real zero.
     */
    private double page_buy_unit_price;
    private double page_buy_size;
    private double photo_upload_size;
    private String latest_app_version;
    private String upgrade_app_version;
    private String apk_url;
    private String file_md5;
    private List<GradeBean> grade;
    private List<SubjectBean> subject;
    /**
     * "class" is a reserved word in Java, so the field is named classX and this annotation binds
     * it to the JSON key "class". Changing the annotation string breaks that mapping, while
     * renaming the field does not.
     */
    @SerializedName("class")
    private List<Integer> classX;
    private List<RoleBean> role;

    public String getFile_md5() {
        return file_md5;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public TipsBean getTips() {
        return tips;
    }

    public void setTips(TipsBean tips) {
        this.tips = tips;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public double getPage_buy_unit_price() {
        return page_buy_unit_price;
    }

    public void setPage_buy_unit_price(double page_buy_unit_price) {
        this.page_buy_unit_price = page_buy_unit_price;
    }

    public double getPage_buy_size() {
        return page_buy_size;
    }

    public void setPage_buy_size(double page_buy_size) {
        this.page_buy_size = page_buy_size;
    }

    public double getPhoto_upload_size() {
        return photo_upload_size;
    }

    public void setPhoto_upload_size(double photo_upload_size) {
        this.photo_upload_size = photo_upload_size;
    }

    public String getLatest_app_version() {
        return latest_app_version;
    }

    public void setLatest_app_version(String latest_app_version) {
        this.latest_app_version = latest_app_version;
    }

    public String getUpgrade_app_version() {
        return upgrade_app_version;
    }

    public void setUpgrade_app_version(String upgrade_app_version) {
        this.upgrade_app_version = upgrade_app_version;
    }

    public List<GradeBean> getGrade() {
        return grade;
    }

    public void setGrade(List<GradeBean> grade) {
        this.grade = grade;
    }

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }

    public List<Integer> getClassX() {
        return classX;
    }

    public void setClassX(List<Integer> classX) {
        this.classX = classX;
    }

    public List<RoleBean> getRole() {
        return role;
    }

    public void setRole(List<RoleBean> role) {
        this.role = role;
    }

    /**
     * Gson can use this no-arg constructor to instantiate the object. Every reference field stays
     * null and every double stays 0.0 until JSON or a setter fills it.
     */
    public HelperEntity() {
    }

    /**
     * This bean has eleven string fields, each written with writeString and read with readString,
     * which carry null through as null. The getters are declared in a different order from the
     * parcel layout, and only the write and read sequences below have to agree.
     */
    public static class TipsBean implements Parcelable {

        private String register_reward;
        private String register_success;
        private String mistakes_collection_email;
        private String mistakes_collection_develop;
        private String first_login;
        private String photo_have_to_know;
        private String photo_error_43;
        private String upload_have_to_know;
        private String upload_success;
        private String version_update;
        private String return_goods_explain;

        public String getReturn_goods_explain() {
            return return_goods_explain;
        }

        public void setReturn_goods_explain(String return_goods_explain) {
            this.return_goods_explain = return_goods_explain;
        }

        public String getVersion_update() {
            return version_update;
        }

        public void setVersion_update(String version_update) {
            this.version_update = version_update;
        }

        public String getRegister_reward() {
            return register_reward;
        }

        public void setRegister_reward(String register_reward) {
            this.register_reward = register_reward;
        }

        public String getRegister_success() {
            return register_success;
        }

        public void setRegister_success(String register_success) {
            this.register_success = register_success;
        }

        public String getMistakes_collection_email() {
            return mistakes_collection_email;
        }

        public void setMistakes_collection_email(String mistakes_collection_email) {
            this.mistakes_collection_email = mistakes_collection_email;
        }

        public String getMistakes_collection_develop() {
            return mistakes_collection_develop;
        }

        public void setMistakes_collection_develop(String mistakes_collection_develop) {
            this.mistakes_collection_develop = mistakes_collection_develop;
        }

        public String getFirst_login() {
            return first_login;
        }

        public void setFirst_login(String first_login) {
            this.first_login = first_login;
        }

        public String getPhoto_have_to_know() {
            return photo_have_to_know;
        }

        public void setPhoto_have_to_know(String photo_have_to_know) {
            this.photo_have_to_know = photo_have_to_know;
        }

        public String getPhoto_error_43() {
            return photo_error_43;
        }

        public void setPhoto_error_43(String photo_error_43) {
            this.photo_error_43 = photo_error_43;
        }

        public String getUpload_have_to_know() {
            return upload_have_to_know;
        }

        public void setUpload_have_to_know(String upload_have_to_know) {
            this.upload_have_to_know = upload_have_to_know;
        }

        public String getUpload_success() {
            return upload_success;
        }

        public void setUpload_success(String upload_success) {
            this.upload_success = upload_success;
        }

        public TipsBean() {
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are among the written contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The string order here is the wire format. If a new field is added at one position
            // here and a different position in the constructor, every later string lands in the
            // wrong field, for example version_update would receive return_goods_explain's text.
            dest.writeString(this.register_reward);
            dest.writeString(this.register_success);
            dest.writeString(this.mistakes_collection_email);
            dest.writeString(this.mistakes_collection_develop);
            dest.writeString(this.first_login);
            dest.writeString(this.photo_have_to_know);
            dest.writeString(this.photo_error_43);
            dest.writeString(this.upload_have_to_know);
            dest.writeString(this.upload_success);
            dest.writeString(this.version_update);
            dest.writeString(this.return_goods_explain);
        }

        /**
         * CREATOR.createFromParcel calls this constructor. It must consume exactly the eleven
         * strings written above, in the same order, so that the outer parcel continues at the
         * right offset.
         */
        protected TipsBean(Parcel in) {
            this.register_reward = in.readString();
            this.register_success = in.readString();
            this.mistakes_collection_email = in.readString();
            this.mistakes_collection_develop = in.readString();
            this.first_login = in.readString();
            this.photo_have_to_know = in.readString();
            this.photo_error_43 = in.readString();
            this.upload_have_to_know = in.readString();
            this.upload_success = in.readString();
            this.version_update = in.readString();
            this.return_goods_explain = in.readString();
        }

        /**
         * Android looks up a public static final field named CREATOR by reflection when the outer
         * class calls readParcelable, so the field's name and modifiers must not change.
         */
        public static final Creator<TipsBean> CREATOR = new Creator<TipsBean>() {
            @Override
            public TipsBean createFromParcel(Parcel source) {
                return new TipsBean(source);
            }

            @Override
            public TipsBean[] newArray(int size) {
                // Returns an array of the requested length whose slots are all null. Callers fill
                // it themselves.
                return new TipsBean[size];
            }
        };
    }

    /**
     * Two strings, written as service_tel then service_time. The constructor reads them in that
     * same order.
     */
    public static class ServiceBean implements Parcelable {

        private String service_tel;
        private String service_time;

        public String getService_tel() {
            return service_tel;
        }

        public void setService_tel(String service_tel) {
            this.service_tel = service_tel;
        }

        public String getService_time() {
            return service_time;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }

        public ServiceBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Swapping these two writes without swapping the reads would silently exchange the two
            // values after a round trip, because both are plain strings.
            dest.writeString(this.service_tel);
            dest.writeString(this.service_time);
        }

        protected ServiceBean(Parcel in) {
            this.service_tel = in.readString();
            this.service_time = in.readString();
        }

        public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
            @Override
            public ServiceBean createFromParcel(Parcel source) {
                return new ServiceBean(source);
            }

            @Override
            public ServiceBean[] newArray(int size) {
                return new ServiceBean[size];
            }
        };
    }

    /**
     * Same layout as SubjectBean: code, then name. The separate type lets the outer constructor
     * pass GradeBean.CREATOR to createTypedArrayList for the grade list.
     */
    public static class GradeBean implements Parcelable {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public GradeBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The code is written before the name. The constructor below depends on that order.
            dest.writeString(this.code);
            dest.writeString(this.name);
        }

        protected GradeBean(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
        }

        public static final Creator<GradeBean> CREATOR = new Creator<GradeBean>() {
            @Override
            public GradeBean createFromParcel(Parcel source) {
                return new GradeBean(source);
            }

            @Override
            public GradeBean[] newArray(int size) {
                return new GradeBean[size];
            }
        };
    }

    /**
     * The layout matches GradeBean, but the list built from this CREATOR holds SubjectBean
     * instances, so the two types cannot share a list.
     */
    public static class SubjectBean implements Parcelable {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public SubjectBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
        }

        protected SubjectBean(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
        }

        public static final Creator<SubjectBean> CREATOR = new Creator<SubjectBean>() {
            @Override
            public SubjectBean createFromParcel(Parcel source) {
                return new SubjectBean(source);
            }

            @Override
            public SubjectBean[] newArray(int size) {
                return new SubjectBean[size];
            }
        };
    }

    /**
     * Unlike the other list beans, id is a primitive int. It reads as 0 when absent from the JSON
     * rather than null.
     */
    public static class RoleBean implements Parcelable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public RoleBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int goes first. Reading a string first in the constructor would misinterpret the
            // id bytes and shift the name.
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        protected RoleBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        public static final Creator<RoleBean> CREATOR = new Creator<RoleBean>() {
            @Override
            public RoleBean createFromParcel(Parcel source) {
                return new RoleBean(source);
            }

            @Override
            public RoleBean[] newArray(int size) {
                return new RoleBean[size];
            }
        };
    }

    /**
     * No file descriptors are written for the outer object or its children.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its fields, which lets
        // readParcelable find TipsBean.CREATOR through the supplied class loader. A null tips is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.tips, flags);
        dest.writeParcelable(this.service, flags);
        // These three doubles are written in declaration order. The constructor reads them as
        // doubles in the same order, and an int or float read here would misalign everything after
        // it.
        dest.writeDouble(this.page_buy_unit_price);
        dest.writeDouble(this.page_buy_size);
        dest.writeDouble(this.photo_upload_size);
        dest.writeString(this.latest_app_version);
        dest.writeString(this.upgrade_app_version);
        dest.writeString(this.apk_url);
        dest.writeString(this.file_md5);
        // writeTypedList stores no class names, so the reader must name the CREATOR explicitly.
        // With two grades, the count 2 is written and GradeBean.writeToParcel runs twice. On
        // reading, createTypedArrayList reads 2 and calls GradeBean.CREATOR twice.
        dest.writeTypedList(this.grade);
        dest.writeTypedList(this.subject);
        // Plain Integers are not Parcelable, so writeList is used, tagging each element with its
        // value type. The typed-list pair cannot be used here.
        dest.writeList(this.classX);
        dest.writeTypedList(this.role);
    }

    protected HelperEntity(Parcel in) {
        // Each nested bean is read with its own class's loader, so its CREATOR can be resolved by
        // the class name stored at write time.
        this.tips = in.readParcelable(TipsBean.class.getClassLoader());
        this.service = in.readParcelable(ServiceBean.class.getClassLoader());
        this.page_buy_unit_price = in.readDouble();
        this.page_buy_size = in.readDouble();
        this.photo_upload_size = in.readDouble();
        this.latest_app_version = in.readString();
        this.upgrade_app_version = in.readString();
        this.apk_url = in.readString();
        this.file_md5 = in.readString();
        // grade, subject and role are rebuilt as new ArrayLists through their CREATORs, in the
        // same order they were written.
        this.grade = in.createTypedArrayList(GradeBean.CREATOR);
        this.subject = in.createTypedArrayList(SubjectBean.CREATOR);
        // readList fills a list the caller supplies rather than returning one. The list is
        // therefore allocated first, which leaves classX non-null after this constructor.
        this.classX = new ArrayList<Integer>();
        in.readList(this.classX, Integer.class.getClassLoader());
        this.role = in.createTypedArrayList(RoleBean.CREATOR);
    }

    /**
     * The platform uses this CREATOR to unparcel whole HelperEntity objects or arrays of them.
     */
    public static final Creator<HelperEntity> CREATOR = new Creator<HelperEntity>() {
        @Override
        public HelperEntity createFromParcel(Parcel source) {
            return new HelperEntity(source);
        }

        @Override
        public HelperEntity[] newArray(int size) {
            return new HelperEntity[size];
        }
    };
}
