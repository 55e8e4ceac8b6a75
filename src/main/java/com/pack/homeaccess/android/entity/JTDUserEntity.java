/*
 * Holds a user profile as plain fields with a nested address. Its static parse method turns a JSON
 * response into one of these objects and copies the values into the app's stored preferences
 * through SPUtils. The method first writes the identity and money fields, then registers a push
 * alias using values read back from those preferences. It then stores the address only when the
 * address carries a non-zero area id, and finally writes the reminder, code and remaining money
 * fields. Nothing is written when parsing yields null.
 */
package com.pack.homeaccess.android.entity;

import cn.jpush.android.api.JPushInterface;

import com.caltezo.http.GsonUtil;
import com.caltezo.utils.SPUtils;
import com.pack.homeaccess.android.base.App;

public class JTDUserEntity {

    /**
     * Text id; paresJtdUserData stores it with setUserid, and the alias call then reads it back as
     * the alias string.
     */
    private String uid;
    private String balance;
    private String username;
    private String avatar;
    private String mobile;
    private String recommender;
    /**
     * May be null; paresJtdUserData checks for that before reading any part of it.
     */
    private AddressBean address;
    private int is_work;
    private int guarantee_money;
    private String deposit;
    private int is_deposit;
    private int is_vip;
    private int auth_status;
    /**
     * Numeric id kept apart from uid; it is stored with setUserAliasId and later passed as the int
     * argument of JPushInterface.setAlias, which that library uses as a sequence number for the
     * request.
     */
    private int user_id;
    private String cash;
    private int order_count;
    private String income;
    private String eval_score;
    private String service_address;
    private String masterScanCode;
    private String qrcode;
    private int order_reminder;
    private int door_reminder;
    private String cash_charge;
    private String bonus;
    private String coin;
    private String has_password;
    private String signature;
    private int is_region;

    public int getIs_region() {
        return is_region;
    }

    public void setIs_region(int is_region) {
        this.is_region = is_region;
    }

    public String getHas_password() {
        return has_password;
    }

    public void setHas_password(String has_password) {
        this.has_password = has_password;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getCash_charge() {
        return cash_charge;
    }

    public void setCash_charge(String cash_charge) {
        this.cash_charge = cash_charge;
    }

    public int getDoor_reminder() {
        return door_reminder;
    }

    public void setDoor_reminder(int door_reminder) {
        this.door_reminder = door_reminder;
    }

    public int getOrder_reminder() {
        return order_reminder;
    }

    public void setOrder_reminder(int order_reminder) {
        this.order_reminder = order_reminder;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getMasterScanCode() {
        return masterScanCode;
    }

    public void setMasterScanCode(String masterScanCode) {
        this.masterScanCode = masterScanCode;
    }

    public String getService_address() {
        return service_address;
    }

    public void setService_address(String service_address) {
        this.service_address = service_address;
    }

    public String getEval_score() {
        return eval_score;
    }

    public void setEval_score(String eval_score) {
        this.eval_score = eval_score;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getIs_work() {
        return is_work;
    }

    public void setIs_work(int is_work) {
        this.is_work = is_work;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRecommender() {
        return recommender;
    }

    public void setRecommender(String recommender) {
        this.recommender = recommender;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public int getGuarantee_money() {
        return guarantee_money;
    }

    public void setGuarantee_money(int guarantee_money) {
        this.guarantee_money = guarantee_money;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_deposit() {
        return is_deposit;
    }

    public void setIs_deposit(int is_deposit) {
        this.is_deposit = is_deposit;
    }

    /**
     * Address split into province, city and area, each with a numeric id and a name, plus
     * free-form text in the address field.
     */
    public static class AddressBean {

        private int province_id;
        private String province;
        private int city_id;
        private String city;
        /**
         * Holds 0 until set, as Java int fields do; paresJtdUserData treats 0 as no usable address
         * and skips all three address writes.
         */
        private int area_id;
        private String area;
        private String address;

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Parses responseData into a JTDUserEntity and saves its values into preferences rather than
     * returning the object, so callers read the results back through SPUtils. If the parse gives
     * null, the method returns before any write, and earlier stored values stay as they were.
     */
    public static void paresJtdUserData(String responseData) {
        SPUtils sputils = SPUtils.getInstance(App.getAppContext());
        String province;
        String city;
        String area;
        String address;
        final JTDUserEntity jtdUserEntity = GsonUtil.getObjectFromGson(responseData, JTDUserEntity.class);
        if (jtdUserEntity == null) {
            return;
        }
        sputils.setAvatar(jtdUserEntity.getAvatar());
        sputils.setDespot(jtdUserEntity.getDeposit());
        sputils.setIsVip(jtdUserEntity.getIs_vip());
        sputils.setIsDeposit(jtdUserEntity.getIs_deposit());
        sputils.setUserid(jtdUserEntity.getUid());
        sputils.setUsername(jtdUserEntity.getUsername());
        sputils.setMobile(jtdUserEntity.getMobile());
        // guarantee_money is an int here and is stored through setJine; deposit and is_deposit are
        // stored separately by the two lines above, and neither is derived from the other.
        sputils.setJine(jtdUserEntity.getGuarantee_money());
        sputils.setRecomUser(jtdUserEntity.getRecommender());
        sputils.setBalance(jtdUserEntity.getBalance());
        sputils.setAuthStatus(jtdUserEntity.getAuth_status());

        // Must run before the alias call, which reads this value back from sputils instead of from
        // the entity.
        sputils.setUserAliasId(jtdUserEntity.getUser_id());
        sputils.setCash(jtdUserEntity.getCash());
        sputils.setOrderCount(jtdUserEntity.getOrder_count());
        sputils.setIncome(jtdUserEntity.getIncome());
        sputils.setEvalScore(jtdUserEntity.getEval_score());
        sputils.setSignature(jtdUserEntity.getSignature());
        sputils.setHasPassword(jtdUserEntity.getHas_password());

        // Takes the stored alias id as the int argument and the stored uid as the alias text, both
        // written just above. Moving this call before those setters would make it read whatever
        // was saved before this response.
        JPushInterface.setAlias(App.getAppContext(), sputils.getUserAliasId(), sputils.getUserid());
        AddressBean address1 = jtdUserEntity.getAddress();

        if (null != address1) {
            // A null address or an area id of 0 writes nothing here, so any previously saved
            // address, address ids and extra text are kept.
            if (0 != address1.getArea_id()) {
                province = address1.getProvince();
                city = address1.getCity();
                area = address1.getArea();
                // Names are joined with commas in the order province, city, area: province P, city
                // C and area A give "P,C,A". A null name is concatenated as the text null.
                sputils.setAddress(province + "," + city + "," + area);
                province = address1.getProvince_id() + "";
                city = address1.getCity_id() + "";
                area = address1.getArea_id() + "";
                // Same order using the ids: ids 11, 1101 and 110101 give "11,1101,110101". Each id
                // becomes text by appending it to an empty string.
                sputils.setAddressId(province + "," + city + "," + area);

                // The free-form address text is stored apart from the two comma lists, under its
                // own setter.
                address = address1.getAddress();
                sputils.setAddressExtra(address);
            }
        }
        // These writes run whether or not an address was stored, so reminder flags and codes are
        // always updated from a parsed response.
        sputils.setDoorReminder(jtdUserEntity.getDoor_reminder());
        sputils.setOrderReminder(jtdUserEntity.getOrder_reminder());
        sputils.setQrcode(jtdUserEntity.getQrcode());
        sputils.setMasterScanCode(jtdUserEntity.getMasterScanCode());
        sputils.setCashCharge(jtdUserEntity.getCash_charge());
        sputils.setBonus(jtdUserEntity.getBonus());
        sputils.setCoin(jtdUserEntity.getCoin());
        sputils.setIsRegion(jtdUserEntity.getIs_region());
        sputils.setServiceAddress(jtdUserEntity.getService_address());
    }
}
