/*
 * Builds server addresses from one base url and lists the relative API paths. The private
 * constructor reads the base once from the server_url string resource, so the first getInstance
 * call needs the application context ready. COM_HOST_URL adds api/ to that base, and the path
 * constants are relative to it. The H5 page methods build on the base itself. The single instance
 * is created lazily and then kept for the life of the process.
 */
package com.pack.homeaccess.android.netrequest;

import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;

/**
 * 服务器地址与接口路径
 * 地址取自 R.string.server_url：COM_SCHEME 是服务器根地址，COM_HOST_URL 是接口地址
 */
public class RequestPage {

    /**
     * The lazily created singleton, which stays null until the first getInstance call.
     */
    private static RequestPage requestPage;

    /**
     * Final and set once in the constructor, so a later change to the resource is not picked up.
     */
    public final String COM_SCHEME;
    public final String COM_HOST_URL;

    private RequestPage() {
        // Needs App.getAppContext() to return a usable context at the moment of the first
        // getInstance call.
        COM_SCHEME = App.getAppContext().getString(R.string.server_url);
        // Plain concatenation with no separator, so server_url must end with a slash: "base/"
        // gives "base/api/", while "base" would give "baseapi/".
        COM_HOST_URL = COM_SCHEME + "api/";
    }

    /**
     * Synchronized so two threads calling at once still build only one instance; every call takes
     * the lock, even after creation.
     */
    public static synchronized RequestPage getInstance() {
        if (requestPage == null) {
            requestPage = new RequestPage();
        }
        return requestPage;
    }

    // 服务指南（注册协议）
    public String getRegisterAgreementUrl() {
        // H5 pages hang off COM_SCHEME, not COM_HOST_URL, so their addresses have no api/ segment.
        return COM_SCHEME + "h5/agreement";
    }

    // 师傅名片分享页
    public String getMasterSharePageH5(String userId) {
        // userId is appended as is, with no URL encoding; a null argument becomes the text null in
        // the query.
        return COM_SCHEME + "h5/master?user_id=" + userId;
    }

    // 保障金权益
    public String getGuaranteeH5() {
        // Returns the same string on each call because COM_SCHEME is fixed after construction.
        return COM_SCHEME + "h5/guarantee";
    }

    /**
     * These are relative paths with no leading slash; joined to COM_HOST_URL, USERINFO yields
     * "base/api/user/info". The constants are sorted in ASCII order of their names, which places
     * the two lowercase names last. Keep new entries in that order so a path can be found by name.
     */
    public static final String ADD_BANK = "user/bank/add";
    public static final String AUTH_INFO = "auth/info";
    public static final String AUTH_PERFECTACTION = "auth/perfect-action";
    public static final String AUTH_PERFECTINFO = "auth/perfect-info";
    public static final String AUTH_SUBMIT = "auth/submit";
    public static final String BANK_BONUSWITHDRAWAL = "bank/bonus-withdrawal";
    public static final String BANK_NOCOMPLETEORDER = "bank/no-complete-order";
    public static final String BINDACCOUNT = "user/bind-account";
    public static final String CHANGE_PSD = "user/change-password";
    /**
     * Paths are grouped by their first segment on the server side, such as sms, deposit or goods,
     * but the constant names do not always use the same prefix.
     */
    public static final String CODESEND = "sms/send";
    public static final String DEPOSIT = "deposit/pay";
    public static final String DEPOSITSTATUSCHECK = "deposit/status-check";
    public static final String DEPOSITSUBMIT = "deposit/submit";
    public static final String FINDPASSWORDBYMOBILE = "user/find-password";
    public static final String GET_ADDRESS = "common/address";
    public static final String GET_MASTER_REWARD = "master/reward";
    public static final String GET_REWARD_LIST = "master/reward-list";
    public static final String GET_SECRECY_DESCRIPTION = "common/secrecy-description";
    public static final String GET_SETTLE_IN_DESCRIPTION = "common/settle-in-description";
    public static final String GOODS_CATEGORY = "goods/category";
    public static final String GOODS_DELETE = "shop/goods/delete";
    public static final String GOODS_INFO = "goods/info";
    public static final String GOODS_INFO_MINIPRO_PIC = "goods/minipro-pic";
    public static final String GOODS_LIST = "goods/list";
    public static final String GOODS_PUTGOODS = "shop/goods/put";
    public static final String GOODS_UPDATEGOODS = "shop/goods/update";
    public static final String INCOME_LIST = "user/income-list";
    public static final String INDEXINDEX = "index/index";
    public static final String INDEX_SYSTEL = "index/systel";
    public static final String INSURANCE_DESCRIPTION = "member/insurance-description";
    /**
     * Two separate login paths, one by account and one by mobile, sit next to the oauth login
     * further down.
     */
    public static final String LOGINBYACCOUNT = "user/login-by-account";
    public static final String LOGINBYMOBILE = "user/login-by-mobile";
    public static final String LOGOUT = "user/logout";
    public static final String MASTER_DAILYCHECKIN = "master/daily-checkin";
    public static final String MASTER_GETCHECKINFORMATION = "master/check-information";
    public static final String MASTER_GETDETAILEDLIST = "master/detailed-list";
    public static final String MASTER_GETFEECOMPARISON = "master/fee-comparison";
    public static final String MASTER_GETORDERREDBOLL = "master/order-red-boll";
    public static final String MASTER_GETREDBOLLLIST = "master/red-boll-list";
    public static final String MASTER_GETREDENVELOPE = "master/red-envelope";
    public static final String MASTER_MINCASH = "master/min-cash";
    public static final String MASTER_SHOP = "master/shop";
    public static final String MEMBERSUBMIT = "member/submit";
    public static final String MEMBER_EQUITY = "member/equity";
    public static final String MESSAGE_LIST = "message/list";
    public static final String OAUTHUSERLOGIN = "user/oauth-login";
    public static final String ORDERCANCELOFFER = "order/cancel-offer";
    public static final String ORDEREXCEPHANDLE = "order/excep-handle";
    public static final String ORDERGETDETAIL = "order/detail";
    public static final String ORDERGETLIST = "order/get-list";
    /**
     * ORDERGETLIST, ORDERLIST and ORDERLIST1 are three different paths with similar names; check
     * the value before reusing one.
     */
    public static final String ORDERLIST = "order/list";
    public static final String ORDERLIST1 = "order/list1";
    public static final String ORDERQUICKOFFER = "order/quick-offer";
    public static final String ORDERROBORDER = "order/rob";
    public static final String ORDERUPDATEORDER = "order/update";
    public static final String ORDER_MALL = "shop/order-mall";
    public static final String PRESENT_RECORD_LIST = "user/present-record-list";
    public static final String READ_MSG = "message/read";
    public static final String RECOM_GOODS = "goods/recommend";
    public static final String REGISTER = "user/register";
    public static final String SCANQRCODE = "user/scan-qrcode";
    public static final String SERVICE_BINDAREAS = "service/bind-areas";
    public static final String SERVICE_BINDATTRS = "service/bind-attrs";
    public static final String SERVICE_LIST = "service/list";
    public static final String SERVICE_RECEIPTACTION = "service/receipt-action";
    public static final String SERVICE_REMOVESERVICEATTIBUTE = "service/remove-attribute";
    public static final String SERVICE_SERVICEATTIBUTE = "service/attribute";
    public static final String SERVICE_SUBMITSERVICEATTIBUTE = "service/submit-attribute";
    public static final String SERVICE_UPDATEINFO = "service/update-info";
    public static final String SERVICE_USERINFO = "service/user-info";
    public static final String SHOPPING_BANNER = "goods/banner";
    /**
     * Names do not always mirror the path prefix: SHOP_AUTH_INFO points under store/, so search by
     * value when matching a path to its constant.
     */
    public static final String SHOP_AUTH_INFO = "store/auth-info";
    public static final String SHOP_GOODS = "shop/goods";
    public static final String SHOP_GOODS_BY_ID = "shop/goods-by-id";
    public static final String SHOP_HOT_GOODS = "shop/hot-goods";
    public static final String SHOP_REMOVEDISABLE_GOODS = "shop/remove-disable-goods";
    public static final String SHOP_SALE_GOODS_SUM = "shop/sale-goods-sum";
    public static final String SHOP_SHOPINFO = "shop/info";
    public static final String STORE_CHECKIN = "store/checkin";
    public static final String STORE_STOREIN = "store/storein";
    public static final String SYSMESSAGE = "message/system";
    public static final String UNREAD_MSG_COUNT = "message/unread-count";
    public static final String UPDATEADDRESS = "user/update-address";
    public static final String UPDATEUSERINFO = "user/update-info";
    /**
     * USER_CASE, UPLOAD_USER_CASE and USER_DELETE_CASE share the user/case prefix but sit apart
     * because of the name ordering.
     */
    public static final String UPLOAD_USER_CASE = "user/case/upload";
    public static final String USERINFO = "user/info";
    public static final String USER_ABOUT_LEVEL = "user/about-level";
    public static final String USER_APP_USER_NUMS = "user/app-user-nums";
    public static final String USER_BANK_LIST = "user/bank/list";
    public static final String USER_CASE = "user/case";
    public static final String USER_CITY_OPERETE = "user/city-operate";
    public static final String USER_COMMENTLIST = "user/comment-list";
    public static final String USER_DELETE_CASE = "user/case/delete";
    public static final String USER_DEPOST_LIST = "user/deposit-list";
    public static final String USER_GETINCOMEINFO = "user/income-info";
    public static final String USER_OPERATORAREA = "user/operator-area";
    public static final String USER_REMINDERUPDATE = "user/reminder-update";
    public static final String USER_UPDATEAVATAR = "user/update-avatar";
    public static final String VERSION_UPDATE = "common/version";
    public static final String WITHDRAW = "user/withdraw";
    /**
     * Lowercase names, unlike the rest of the list, but used the same way as relative paths under
     * COM_HOST_URL.
     */
    public static final String getCloseNoticeMini = "index/close-notice-mini";
    public static final String getIsNoticeMini = "index/is-notice-mini";
}
