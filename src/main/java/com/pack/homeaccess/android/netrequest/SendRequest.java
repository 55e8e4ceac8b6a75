/*
 * Builds and dispatches the app's server API requests. Each static method packs its arguments into
 * a String-to-String map under the server's key names, then hands it to App.asyncGet,
 * App.asyncPost or App.asyncUploadPost together with a RequestPage endpoint constant and the
 * caller's requestFlag and groupId. Nothing is returned and no state is kept between calls; the
 * only stored data read is the access token and alias id from SPUtils, fetched at call time.
 * Upload methods split values between a text map and an ordered LinkedHashMap of files, and
 * several send a value as text when it starts with "http" or as a file otherwise. Every exception
 * thrown while building or dispatching is caught and printed, so failures never propagate to the
 * caller.
 */
package com.pack.homeaccess.android.netrequest;

import android.text.TextUtils;
import android.widget.EditText;

import com.caltezo.http.HttpResult;
import com.caltezo.utils.SPUtils;
import com.caltezo.utils.StringUtil;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.entity.SettleShopEntity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 发送网络请求处理
 */

public class SendRequest {

    /**
     * Sends the mobile number and type as given; neither is validated here, and because HashMap
     * accepts nulls a null argument is handed on as a null value.
     */
    public static void postCodeSend(String mobile, String type, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("type", type);

            App.asyncPost(RequestPage.CODESEND, params, requestFlag, groupId);
        } catch (Exception e) {
            // Any exception from the puts or the dispatch call stops here after its stack trace is
            // printed, so the caller cannot tell the request was never sent; every method below
            // follows the same pattern.
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty parameter map, so the endpoint constant alone decides what the server
     * returns.
     */
    public static void getSettleDescription(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();

            App.asyncPost(RequestPage.GET_SETTLE_IN_DESCRIPTION, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same empty-map post as the settle-in description, aimed at the secrecy description endpoint.
     */
    public static void getSecrecyDescription(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();

            App.asyncPost(RequestPage.GET_SECRECY_DESCRIPTION, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Password and repeated password are both sent unchanged; no equality check or trimming
     * happens in this method. The recommender value is sent under "recommender" even when null or
     * empty.
     */
    public static void postRegister(String phone, String code, String pass,
                                    String repeatePass, String recommondPhone, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("code", code);
            params.put("password", pass);
            params.put("password_repeat", repeatePass);
            params.put("recommender", recommondPhone);

            App.asyncPost(RequestPage.REGISTER, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Account login sends only the account and password keys; no stored token is added.
     */
    public static void postLoginByAccount(String account, String pass, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("account", account);
            params.put("password", pass);


            App.asyncPost(RequestPage.LOGINBYACCOUNT, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mobile login sends the mobile and the code the user typed, which pairs with a prior
     * postCodeSend request for the same number.
     */
    public static void postLoginByMobile(String mobile, String code, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("code", code);

            App.asyncPost(RequestPage.LOGINBYMOBILE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same key set as postRegister minus "recommender", posted to the find-password endpoint, so
     * the code, password and repeat all travel in one request.
     */
    public static void postFindPasswordByMobile(String mobile, String code, String pass, String repeatePass, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("code", code);
            params.put("password", pass);
            params.put("password_repeat", repeatePass);

            App.asyncPost(RequestPage.FINDPASSWORDBYMOBILE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The map named header is passed as the ordinary params argument of asyncGet; it carries the
     * stored access token under "access-token" together with the type value.
     */
    public static void getMemberEquity(int requestFlag, int groupId, String type) {
        try {
            HashMap<String, String> header = new HashMap<>();
            header.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            header.put("type", type);
            App.asyncGet(RequestPage.MEMBER_EQUITY, header, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The only value sent is the stored access token, and it goes by POST rather than GET.
     */
    public static void getDescription(int requestFlag, int groupId) {
        try {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncPost(RequestPage.INSURANCE_DESCRIPTION, headers, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always requests the first page with five entries and type "index"; there is no paging
     * argument, so later pages cannot be fetched through this method.
     */
    public static void getSysMessage(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "index");
            params.put("page", "1");
            params.put("page_size", "5");
            App.asyncGet(RequestPage.SYSMESSAGE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取用户信息
     *
     * @param requestFlag
     * @param groupId
     */
    public static void getUserInfo(int requestFlag, int groupId) {
        // The access token is read from SPUtils on every call instead of being cached, so a token
        // saved after login is used by the next request.
        try {
            HashMap<String, String> header = new HashMap<>();
            header.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncGet(RequestPage.USERINFO, header, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取提醒状态
     *
     * @param requestFlag
     * @param groupId
     */
    public static void getIsNoticeMini(int requestFlag, int groupId) {
        // Same token-only GET as getUserInfo, aimed at the getIsNoticeMini endpoint.
        try {
            HashMap<String, String> header = new HashMap<>();
            header.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncGet(RequestPage.getIsNoticeMini, header, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scanned text is posted verbatim under "scanResult"; no URL parsing or validation happens
     * here.
     */
    public static void postScanQrcode(String url, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("scanResult", url);
            App.asyncPost(RequestPage.SCANQRCODE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交充值 订单
     *
     * @param money
     * @param requestFlag
     * @param groupId
     * @param payType
     */
    public static void postDepositSubmit(String money, int requestFlag, int groupId, String payType) {
        // The amount string is passed through untouched, so "100.00" is sent as "100.00" and any
        // formatting must be done by the caller.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", money);
            params.put("pay_type", payType);
            App.asyncPost(RequestPage.DEPOSITSUBMIT, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int flag becomes a string by concatenation, so isCheck 1 is sent as is_renew "1" and 0
     * as "0". The amount goes under "money", not "amount" as in postDepositSubmit.
     */
    public static void postMemberSubmit(String money, int requestFlag, int groupId, String payType, int isCheck) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("money", money);
            params.put("pay_type", payType);
            params.put("is_renew", isCheck + "");
            App.asyncPost(RequestPage.MEMBERSUBMIT, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts only the order id so the status of a deposit order can be queried.
     */
    public static void postDepositStatusCheck(String orderId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", orderId);
            App.asyncPost(RequestPage.DEPOSITSTATUSCHECK, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取认证信息
     */

    public static void getAuthMessage(int requestFlag, int groupId) {
        // Token-only GET to the authentication info endpoint.
        try {
            HashMap<String, String> header = new HashMap<>();
            header.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncGet(RequestPage.AUTH_INFO, header, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取消息列表
     *
     * @param page
     * @param requestFlag
     * @param groupId
     */

    public static void getMessageList(int page, HttpResult.HttpResultLoadState state, int requestFlag, int groupId) {
        // The page number is turned into text by concatenation (page 3 becomes "3") and the page
        // size is fixed at 10. The load state and an empty string go to the six-argument asyncGet
        // overload, which the four-argument calls elsewhere do not use.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("page_size", "10");

            App.asyncGet(RequestPage.MESSAGE_LIST, params, requestFlag, groupId, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户地址数据
     *
     * @param province
     * @param provinceId
     * @param city
     * @param cityId
     * @param area
     * @param areaId
     * @param address
     * @param requestFlag
     * @param groupId
     */
    public static void updateUserAddress(String province, String provinceId,
                                         String city, String cityId, String area, String areaId, String address,
                                         int requestFlag, int groupId) {
        try {
            // Each level is sent twice, as a display name and as an id (province and province_id,
            // city and city_id, area and area_id), plus the free-text address.
            HashMap<String, String> params = new HashMap<>();
            params.put("province", province);
            params.put("province_id",provinceId);
            params.put("city", city);
            params.put("city_id",cityId);
            params.put("area", area);
            params.put("area_id",areaId);
            params.put("address", address);
            App.asyncPost(RequestPage.UPDATEADDRESS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户信息
     *
     * @param userName
     * @param mobile
     * @param signature
     * @param requestFlag
     * @param groupId
     */
    public static void updateUserMsg(String userName, String mobile, String signature, int requestFlag,
                                     int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("username", userName);
            params.put("mobile", mobile);
            // TextUtils.isEmpty is true for both null and "", so in either case the signature key
            // is left out of the request entirely.
            if (!TextUtils.isEmpty(signature))
                params.put("signature", signature);
            App.asyncPost(RequestPage.UPDATEUSERINFO, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新认证数据
     *
     * @param realName
     * @param idCard
     * @param idPic
     * @param idPicBack
     * @param idPicHand
     * @param electricCard
     * @param electricPic
     * @param lockCard
     * @param lockPic
     * @param requestFlag
     * @param groupId
     */
    public static void updateAuthMsg(String realName, String idCard, String idPic,
                                     String idPicBack, String idPicHand, String electricCard, String electricPic,
                                     String lockCard, String lockPic, int requestFlag, int groupId) {

        try {
            // Plain text fields go into a HashMap, whose iteration order does not matter.
            HashMap<String, String> params = new HashMap<>();
            params.put("realname", realName);
            params.put("id_card", idCard);
            params.put("elec_card", electricCard);
            params.put("lock_card", lockCard);

            // The image paths go into a LinkedHashMap so they stay in insertion order: id_pic,
            // id_pic_back, id_pic_hand, elec_pic, lock_pic.
            LinkedHashMap<String, String> params1 = new LinkedHashMap<>();

            params1.put("id_pic", idPic);
            params1.put("id_pic_back", idPicBack);
            params1.put("id_pic_hand", idPicHand);
            params1.put("elec_pic", electricPic);
            params1.put("lock_pic", lockPic);

            // The text map and file map travel together in one upload request; this call passes
            // true as the boolean argument, while the avatar, case and settle uploads below pass
            // false.
            App.asyncUploadPost(RequestPage.AUTH_SUBMIT, params, params1, true, requestFlag,
                    groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Posts an empty map to the endpoint named getCloseNoticeMini.
     */
    public static void getCloseNoticeMini(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.getCloseNoticeMini, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the stored access token as a body value under "access-token", the only value in the
     * map.
     */
    public static void getUserBankList(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncPost(RequestPage.USER_BANK_LIST, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Argument names and server keys differ: accountName goes under bank_person, bankNumber under
     * bank_code, openBank under bank_name.
     */
    public static void addBankCard(String accountName, String bankNumber, String openBank, int requestFlag,
                                   int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bank_person", accountName);
            params.put("bank_code", bankNumber);
            params.put("bank_name", openBank);
            App.asyncPost(RequestPage.ADD_BANK, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int type is converted with String.valueOf, so 2 becomes "2"; bank id and amount are
     * passed through unchanged.
     */
    public static void applyPresent(String bankId, String amount, int type, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bank_id", bankId);
            params.put("amount", amount);
            params.put("type", String.valueOf(type));
            App.asyncPost(RequestPage.WITHDRAW, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分红提现
     */
    public static void bankBonusWithDrawal(String bankId, String amount, int requestFlag, int groupId) {
        // Same bank_id and amount pair as applyPresent but with no type key, posted to
        // BANK_BONUSWITHDRAWAL.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bank_id", bankId);
            params.put("amount", amount);
            App.asyncPost(RequestPage.BANK_BONUSWITHDRAWAL, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the amount alone to the deposit endpoint.
     */
    public static void payDeposit(String amount, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", amount);
            App.asyncPost(RequestPage.DEPOSIT, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with an empty map for the service list.
     */
    public static void getServiceList(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.SERVICE_LIST, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isWork is converted with String.valueOf (1 becomes "1"); the service type and area strings
     * are sent as given.
     */
    public static void updateServiceData(int isWork, String serviceType, String serviceArea, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("is_work", String.valueOf(isWork));
            params.put("service", serviceType);
            params.put("area", serviceArea);
            App.asyncPost(RequestPage.SERVICE_UPDATEINFO, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Token-only post for the user's service data.
     */
    public static void getUserServiceData(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncPost(RequestPage.SERVICE_USERINFO, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Old, new and repeated new passwords are posted with the stored token; no comparison between
     * the new and repeated values is done here.
     */
    public static void changeUserPsd(String oldPas, String newPas, String repeatePas,
                                     int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("old_password", oldPas);
            params.put("new_password", newPas);
            params.put("new_password_repeat", repeatePas);
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncPost(RequestPage.CHANGE_PSD, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike most list methods this one posts instead of using GET, and it sends the token
     * alongside a fixed page size of 10.
     */
    public static void getUserConmmestList(int page, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("page_size", "10");
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncPost(RequestPage.USER_COMMENTLIST, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same paging scheme as getMessageList (page as text, size 10, load state) aimed at
     * INCOME_LIST.
     */
    public static void getIncomeList(int page, HttpResult.HttpResultLoadState state, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("page_size", "10");

            App.asyncGet(RequestPage.INCOME_LIST, params, requestFlag, groupId, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取待接订单
     *
     * @param page
     * @param requestFlag
     * @param groupId
     */
    public static void getOrderList(int page, HttpResult.HttpResultLoadState state, int requestFlag, int groupId) {
        // Status is fixed at "1" and no page_size key is sent, so only the page number varies
        // between calls.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            params.put("status", "1");
            params.put("page", String.valueOf(page));
            App.asyncGet(RequestPage.ORDERLIST, params, requestFlag, groupId, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mirrors getOrderList with status fixed at "9" and the ORDERLIST1 endpoint.
     */
    public static void getOrderList1(int page, HttpResult.HttpResultLoadState state, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            params.put("status", "9");
            params.put("page", String.valueOf(page));
            App.asyncGet(RequestPage.ORDERLIST1, params, requestFlag, groupId, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paged deposit list with size 10, using the load-state overload.
     */
    public static void getUserDepostList(int page, HttpResult.HttpResultLoadState state, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("page_size", "10");
            App.asyncGet(RequestPage.USER_DEPOST_LIST, params, requestFlag, groupId, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends type and page with size 10 but calls the four-argument asyncGet, so no load state is
     * passed.
     */
    public static void getpresentRecordList(int type, int page, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", String.valueOf(type));
            params.put("page", String.valueOf(page));
            params.put("page_size", "10");
            App.asyncGet(RequestPage.PRESENT_RECORD_LIST, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with an empty map for the home index data.
     */
    public static void getIndexIndex(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.INDEXINDEX, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the status and page ints become strings by concatenation (status 2 becomes "2"); size
     * is fixed at 10.
     */
    public static void getOrderGetList(int status, int page, HttpResult.HttpResultLoadState state, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("page_size", "10");
            params.put("status", "" + status);
            App.asyncGet(RequestPage.ORDERGETLIST, params, requestFlag, groupId, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The accessToken argument is sent under access_token; it is the value passed in, not the
     * stored token from SPUtils. The type is fixed to "weixin".
     */
    public static void oauthUserLogin(String openId, String accessToken, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("openid", openId);
            params.put("access_token", accessToken);
            params.put("type", "weixin");
            App.asyncPost(RequestPage.OAUTHUSERLOGIN, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The password argument is sent under the key "code" and the openId under bind_oauth_id; role
     * is fixed at "1".
     */
    public static void bindAccount(String account, String password, String openId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bind_number", account);
            params.put("code", password);
            params.put("bind_oauth_id", openId);
            params.put("role", "1");
            App.asyncPost(RequestPage.BINDACCOUNT, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same ORDERGETLIST endpoint and keys as getOrderGetList, but with a page size of 200
     * instead of 10.
     */
    public static void getUserCaseList(int status, int page, HttpResult.HttpResultLoadState state, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + page);
            params.put("page_size", "200");
            params.put("status", "" + status);
            App.asyncGet(RequestPage.ORDERGETLIST, params, requestFlag, groupId, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int order id becomes text by concatenation, e.g. 42 becomes "42".
     */
    public static void getOrderGetDetail(int orderId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + orderId);
            App.asyncGet(RequestPage.ORDERGETDETAIL, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET carrying only the message id under msg_id.
     */
    public static void getReadMsg(String msgId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("msg_id", msgId);
            App.asyncGet(RequestPage.READ_MSG, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order id is concatenated into text; amount, quotation type and remarks are sent as given,
     * including null remarks.
     */
    public static void postOrderQuickOffer(int orderId, String amount, String quotation_type, String remarks, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + orderId);
            params.put("amount", amount);
            params.put("quotation_type", quotation_type);
            params.put("remarks", remarks);
            App.asyncPost(RequestPage.ORDERQUICKOFFER, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts only the order id to the rob-order endpoint.
     */
    public static void postOrderRobOrder(int orderId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + orderId);
            App.asyncPost(RequestPage.ORDERROBORDER, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same single order_id key as postOrderRobOrder but sent to the cancel-offer endpoint.
     */
    public static void cancleOrderRobOrder(int orderId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + orderId);
            App.asyncPost(RequestPage.ORDERCANCELOFFER, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新订单
     *
     * @param type     0 改价
     * @param order_id
     * @param requestFlag
     * @param groupId
     */
    public static void postOrderUpdateOrder(int type, int order_id, String amount,
                                            LinkedHashMap<String, String> files,
                                            int requestFlag, int groupId) {
        // Collects, in the map's iteration order, the keys of file entries whose values
        // StringUtil.isPic accepts, joined by commas.
        String fileNames="";
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + order_id);
            // type 0 sends the amount as price_diff and no type key; any other type sends the type
            // and drops the amount.
            if (type == 0) {
                params.put("price_diff", amount);
            } else {
                params.put("type", "" + type);
            }
            // A null or empty files map takes the plain post branch, so no filename key is sent at
            // all.
            if(files!=null&&files.size()>0){
                for (Map.Entry<String,String> map:files.entrySet()){
                    // This inner try covers one entry, so if StringUtil.isPic throws for one value
                    // the rest of the loop still runs and that key is just left out.
                    try {
                        if(StringUtil.isPic(map.getValue())){
                            // The comma goes in only once a name is already present, so keys "a",
                            // "b", "c" that all pass give "a,b,c" with no leading or trailing
                            // comma.
                            if(!TextUtils.isEmpty(fileNames)){
                                fileNames+=",";
                            }
                            fileNames+=map.getKey();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If no entry passes isPic, filename is still sent, as an empty string.
                params.put("filename",fileNames);
                // The whole files map is uploaded, including entries whose keys were left out of
                // filename.
                App.asyncUploadPost(RequestPage.ORDERUPDATEORDER, params, files, true, requestFlag, groupId);
            } else {
                App.asyncPost(RequestPage.ORDERUPDATEORDER, params, requestFlag, groupId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the order id as text together with the remark.
     */
    public static void postOrderExcepHandle(int order_id, String remark, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + order_id);
            params.put("remark", remark);
            App.asyncPost(RequestPage.ORDEREXCEPHANDLE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty post to the version update endpoint.
     */
    public static void getVersion(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.VERSION_UPDATE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty post for the unread message count.
     */
    public static void getUnReadMsgCount(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.UNREAD_MSG_COUNT, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改提醒
     *
     * @param type
     * @param status
     * @param requestFlag
     * @param groupId
     */
    public static void postUserReminderUpdate(String type, int status, int requestFlag, int groupId) {
        // The status int is concatenated into text, e.g. 1 becomes "1", and sent with the type.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("status", "" + status);
            App.asyncPost(RequestPage.USER_REMINDERUPDATE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postUserUpdateAvatar(String avartar, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();

            // The avatar path is the single file entry under "avatar"; the text map stays empty.
            LinkedHashMap<String, String> files = new LinkedHashMap<>();
            files.put("avatar", avartar);
            App.asyncUploadPost(RequestPage.USER_UPDATEAVATAR, params, files, false, requestFlag, groupId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends fina_id as given and the order id converted to text.
     */
    public static void getUserGetIncomeInfo(String finaId, int order_id, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("fina_id", finaId);
            params.put("order_id", "" + order_id);
            App.asyncGet(RequestPage.USER_GETINCOMEINFO, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with an empty map for the service attribute data.
     */
    public static void getServiceAttibute(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.SERVICE_SERVICEATTIBUTE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only issues the logout GET; no locally stored token or user data is touched in this method.
     */
    public static void getLogout(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.LOGOUT, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Status int concatenated to text and posted alone.
     */
    public static void postServiceReceiptAction(int status, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "" + status);
            App.asyncPost(RequestPage.SERVICE_RECEIPTACTION, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The attrs string is sent verbatim, so any list format must already be built by the caller.
     */
    public static void postServiceBindAttrs(String attrs, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("attrs", attrs);
            App.asyncPost(RequestPage.SERVICE_BINDATTRS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The areas string is sent verbatim under "areas".
     */
    public static void postServiceBindAreas(String areas, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("areas", areas);
            App.asyncPost(RequestPage.SERVICE_BINDAREAS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks each certificate row keyed by an integer id and builds cert_, certno_ and mc_ keys
     * with that id, e.g. id 5 gives cert_5, certno_5 and mc_5.
     */
    public static void postServiceSubmitServiceAttibute(String service,
                                                        Map<Integer, EditText> certEditTexts,
                                                        Map<Integer, String> certPics,
                                                        Map<Integer, String> certMcs, int requestFlag,
                                                        int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            LinkedHashMap<String, String> params2 = new LinkedHashMap<>();

            Set<Entry<Integer, EditText>> entrys = certEditTexts.entrySet();
            int key;
            EditText et;
            for (Entry<Integer, EditText> entry : entrys) {
                key = entry.getKey();
                et = entry.getValue();
                // Disabled fields are skipped completely, so none of their three keys are sent.
                if (!et.isEnabled()) {
                    continue;
                }
                // If certPics has no entry for an enabled key, url is null, startsWith throws, and
                // the outer catch ends the method before any request is sent.
                String url = certPics.get(key);
                // An "http" prefix marks an image already on the server, sent as a text value;
                // anything else is treated as a local path and goes into the file map.
                if (url.startsWith("http")) {
                    params.put("cert_" + key, url);
                } else {
                    params2.put("cert_" + key, url);
                }
                // The typed certificate number is trimmed; the mc value comes from certMcs under
                // the same key and may be null.
                params.put("certno_" + key, et.getText().toString().trim());
                params.put("mc_" + key, certMcs.get(key));
            }
            // The service value is added once after the loop, so it is sent even when every field
            // was skipped.
            params.put("service", service);
            App.asyncUploadPost(RequestPage.SERVICE_SUBMITSERVICEATTIBUTE, params, params2, false, requestFlag,
                    groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除证件
     *
     * @param service
     * @param cert_id
     * @param requestFlag
     * @param groupId
     */
    public static void postServiceRemoveServiceAttibute(String service, String cert_id, int requestFlag, int groupId) {
        // The service argument is sent under the key uid, not service.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", service);
            params.put("cert_id", cert_id);
            App.asyncPost(RequestPage.SERVICE_REMOVESERVICEATTIBUTE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 完善信息
     * @param requestFlag
     * @param groupId
     */
    public static void postAuthPerfectInfo(int requestFlag, int groupId) {
        // Empty post to the perfect-info endpoint.
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.AUTH_PERFECTINFO, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty post to fetch the system telephone data.
     */
    public static void postSysTel(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.INDEX_SYSTEL, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void postAuthPerfectAction(int authType, String companyName, String companySphere,
                                             String companyAddress, String businessLicense,
                                             String identityAvatar, String trueName, int sex, String birthday,
                                             String tribe, String identityAddress, String identityId,
                                             String identityEffective, String identityStart,
                                             String identityEnd, String identityAuthority,
                                             String identityIdBack, int requestFlag, int groupId) {
        // Text goes into params1 and local image files into the ordered params2; each image
        // argument is checked for an "http" prefix to decide which map it joins.
        try {
            HashMap<String, String> params1 = new HashMap<>();
            LinkedHashMap<String, String> params2 = new LinkedHashMap<>();
            params1.put("types", authType + "");
            // Only authType 2 adds the company fields; companySphere is sent under brand and
            // companyAddress under service. A null businessLicense throws here and the catch drops
            // the whole request.
            if (authType == 2) {
                params1.put("company", companyName);
                params1.put("brand", companySphere);
                params1.put("service", companyAddress);
                if (businessLicense.startsWith("http")) {
                    params1.put("license", businessLicense);
                } else {
                    params2.put("license", businessLicense);
                }
            }
            // Every image argument must be non-null, because each startsWith call throws on null
            // and the request is then never sent.
            if (identityAvatar.startsWith("http")) {
                params1.put("id_pic", identityAvatar);
            } else {
                params2.put("id_pic", identityAvatar);
            }
            // Sex is concatenated to text, e.g. 1 becomes "1"; the other identity fields are
            // passed through unchanged.
            params1.put("realname", trueName);
            params1.put("sex", sex + "");
            params1.put("birthday", birthday);
            params1.put("family", tribe);
            params1.put("address", identityAddress);
            params1.put("id_card", identityId);

            // The identityEffective image is sent under id_pic_back.
            if (identityEffective.startsWith("http")) {
                params1.put("id_pic_back", identityEffective);
            } else {
                params2.put("id_pic_back", identityEffective);
            }

            params1.put("effect_start", identityStart);
            params1.put("effect_end", identityEnd);
            params1.put("sign_organization", identityAuthority);
            // The identityIdBack image is sent under id_pic_hand.
            if (identityIdBack.startsWith("http")) {
                params1.put("id_pic_hand", identityIdBack);
            } else {
                params2.put("id_pic_hand", identityIdBack);
            }
            // Both maps go out in one upload with the boolean argument false.
            App.asyncUploadPost(RequestPage.AUTH_PERFECTACTION, params1, params2, false, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 红包列表
     *
     * @param requestFlag
     * @param groupId
     */
    public static void getMasterRedBollList(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // Empty post for the red envelope list.
            App.asyncPost(RequestPage.MASTER_GETREDBOLLLIST, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the order serial number alone.
     */
    public static void getMasterOrderRedBoll(String order_sn, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_sn", order_sn);
            App.asyncPost(RequestPage.MASTER_GETORDERREDBOLL, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the order serial number and type together.
     */
    public static void getMasterRedEnVeLope(String order_sn, String type, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_sn", order_sn);
            params.put("type", type);
            App.asyncPost(RequestPage.MASTER_GETREDENVELOPE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the six-argument asyncPost overload with the load state and an empty string, the post
     * counterpart of the paged GET calls.
     */
    public static void getMasterDetailedList(HttpResult.HttpResultLoadState state, String type, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type);
            App.asyncPost(RequestPage.MASTER_GETDETAILEDLIST, params, requestFlag, groupId, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empty post for the check-in information.
     */
    public static void getCheckInforMation(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.MASTER_GETCHECKINFORMATION, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The check-in time is sent in whole seconds: the millisecond clock is integer-divided by
     * 1000, so 12345678 ms becomes "12345".
     */
    public static void doDialyCheckin(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();

            params.put("check_time", String.valueOf(System.currentTimeMillis() / 1000));
            App.asyncPost(RequestPage.MASTER_DAILYCHECKIN, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the uid alone to the incomplete-order endpoint.
     */
    public static void bankNoCompleteOrder(String uid, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", uid);
            App.asyncPost(RequestPage.BANK_NOCOMPLETEORDER, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Empty post for the minimum cash value.
     */
    public static void getMasterMincash(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.MASTER_MINCASH, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empty post for the goods categories.
     */
    public static void getGoodsCategory(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.GOODS_CATEGORY, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page and size come from the caller while is_hot is always "1"; note the argument order puts
     * requestFlag first and groupId last.
     */
    public static void getHotGoods(int requestFlag, int page, int pageSize, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("is_hot", "1");
            params.put("page_size", pageSize + "");
            App.asyncGet(RequestPage.GOODS_LIST, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default overload: page 0 with 4 items, forwarded to the four-int version above.
     */
    public static void getHotGoods(int requestFlag, int groupId) {
        getHotGoods(requestFlag, 0, 4, groupId);
    }

    /**
     * GET with an empty map for recommended goods.
     */
    public static void getRecomGoods(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.RECOM_GOODS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty post for the fee comparison data.
     */
    public static void getMasterGetFeeComparison(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.MASTER_GETFEECOMPARISON, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The long category id is concatenated to text and the page size is fixed at 200.
     */
    public static void getCategoryGoods(long cata_id, int page, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("category", cata_id + "");
            params.put("page", page + "");
            params.put("page_size", "200");
            App.asyncGet(RequestPage.GOODS_LIST, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Searches GOODS_LIST by name with a page size of 200; a null name is passed as a null value.
     */
    public static void searchGoods(String name, int page, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("name", name);
            params.put("page", page + "");
            params.put("page_size", "200");
            App.asyncGet(RequestPage.GOODS_LIST, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with an empty map for the shopping banner.
     */
    public static void getBannerData(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.SHOPPING_BANNER, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the long goods id as text under "id".
     */
    public static void getGoodsDetInfo(long goodsId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", goodsId + "");
            App.asyncGet(RequestPage.GOODS_INFO, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with an empty map for the master reward data.
     */
    public static void getMasterReward(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.GET_MASTER_REWARD, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with an empty map for the reward list.
     */
    public static void getRewardList(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.GET_REWARD_LIST, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getGoodsDetMiniProPic(long goodsId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // The alias id is read from SPUtils at call time and turned into text by concatenating
            // "".
            params.put("master_id", SPUtils.getInstance(App.getAppContext()).getUserAliasId() + "");
            params.put("goods_id", goodsId + "");
            App.asyncGet(RequestPage.GOODS_INFO_MINIPRO_PIC, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the goods id as text to the put-goods endpoint.
     */
    public static void goodsToShop(long goodsId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("goods_id", goodsId + "");
            App.asyncPost(RequestPage.GOODS_PUTGOODS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with an empty map for the master's shop info.
     */
    public static void masterShopInfo(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.MASTER_SHOP, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Paged case list with a page size of 200.
     */
    public static void userCase(int page, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("page_size", "200");

            App.asyncGet(RequestPage.USER_CASE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same USER_CASE endpoint as userCase, fixed to the first page of 2 items.
     */
    public static void userShopCase(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", "1");
            params.put("page_size", "2");
            App.asyncGet(RequestPage.USER_CASE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the long case id as text under "id".
     */
    public static void userDeleteCase(long id, int requestFlag, int groupId) {

        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id + "");

            App.asyncPost(RequestPage.USER_DELETE_CASE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * GET with an empty map for the level list.
     */
    public static void aboutStarList(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.USER_ABOUT_LEVEL, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The photo path is the single file entry under "case"; the text map is empty.
     */
    public static void uploadCase(String photo, int requestFlag, int groupId) {


        try {
            HashMap<String, String> params = new HashMap<>();
            LinkedHashMap<String, String> files = new LinkedHashMap<>();
            files.put("case", photo);

            App.asyncUploadPost(RequestPage.UPLOAD_USER_CASE, params, files, false, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteShopGoods(String goodsIds, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // Concatenating "" to a String changes nothing except turning a null into the text
            // "null".
            params.put("goods_ids", goodsIds + "");
            App.asyncPost(RequestPage.GOODS_DELETE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goods ids as given plus the status int as text, e.g. 0 becomes "0".
     */
    public static void updateShopGoods(String goodsIds, int status, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("goods_ids", goodsIds + "");
            params.put("status", status + "");
            App.asyncPost(RequestPage.GOODS_UPDATEGOODS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty post to remove disabled shop goods.
     */
    public static void clearDisableShopGoods(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.SHOP_REMOVEDISABLE_GOODS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Status and page are concatenated to text with a page size of 10.
     */
    public static void shopGoods(int status, int page, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("status", status + "");
            params.put("page", page + "");
            params.put("page_size", "10");

            App.asyncGet(RequestPage.SHOP_GOODS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * GET with an empty map for the sale goods sum.
     */
    public static void shopGoodsSum(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.SHOP_SALE_GOODS_SUM, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with an empty map for the shop's hot goods.
     */
    public static void shopHotGoods(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();

            App.asyncGet(RequestPage.SHOP_HOT_GOODS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Paged mall orders with a page size of 200.
     */
    public static void masterOrder(int page, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("page_size", "200");
            App.asyncGet(RequestPage.ORDER_MALL, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 上传文件
     *
     * @param shopSign
     * @param cardPic
     * @param cardPicBack
     * @param cardPicHand
     */
    public static void uploadShopSettleFiles(String shopSign, String cardPic, String cardPicBack, String cardPicHand, String shopLicence, int requestFlag, int groupId) {

        // The file map is built before the try; LinkedHashMap accepts null values, so these puts
        // do not throw and keep the five files in order.
        LinkedHashMap<String, String> par = new LinkedHashMap<>();
        par.put("shop_sign", shopSign);
        par.put("card_pic", cardPic);
        par.put("card_pic_back", cardPicBack);
        par.put("card_pic_hand", cardPicHand);
        par.put("license", shopLicence);
        try {
            // A fresh empty HashMap is the text part, so only the five files are sent.
            App.asyncUploadPost(RequestPage.STORE_CHECKIN, new HashMap<String, String>(), par, false, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交入驻信息
     *
     * @param shopSettle
     */

    public static void submitDatas(SettleShopEntity shopSettle, int requestFlag, int groupId) {
        // The entity's ids, not display names, are sent for province, city and area; a null entity
        // throws on the first getter and the request is dropped.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", shopSettle.getPhone());
            params.put("province", shopSettle.getProvinceId());
            params.put("city", shopSettle.getCityId());
            params.put("area", shopSettle.getDistrictId());
            params.put("storename", shopSettle.getShopName());
            params.put("store_person", shopSettle.getShopManagerName());
            params.put("store_address_detail", shopSettle.getShopDetAddress());
            App.asyncPost(RequestPage.STORE_STOREIN, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getShopGoods(long shopId, int priceOrder, int saleOrder, int page, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("shop_id", shopId + "");
            params.put("page", page + "");
            params.put("page_size", "200");
            // A negative value leaves out the sort key, so saleOrder 1 with priceOrder -1 sends
            // only order_sale "1".
            if (saleOrder > -1) {
                params.put("order_sale", saleOrder + "");
            }
            if (priceOrder > -1) {
                params.put("order_price", priceOrder + "");
            }
            App.asyncGet(RequestPage.SHOP_GOODS_BY_ID, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getShopInfo(long shopId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("shop_id", shopId + "");
            App.asyncGet(RequestPage.SHOP_SHOPINFO, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void cityOpereteData(String startTime, String endTime, int range, String areaId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // A negative range sends the explicit start and end times; otherwise near is chosen: 0
            // gives "week", 1 gives "half_month", and any other non-negative value, such as 2 or
            // 7, gives "month".
            if (range < 0) {
                params.put("start_time", startTime);
                params.put("end_time", endTime);
            } else {
                params.put("near", range == 0 ? "week" : (range == 1 ? "half_month" : "month"));
            }
            // The area id is added in both branches.
            params.put("areaid", areaId);

            App.asyncGet(RequestPage.USER_CITY_OPERETE, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * GET with an empty map for the shop auth info.
     */
    public static void getShopAuthInfo(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.SHOP_AUTH_INFO, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void programUser(String areaId, int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // This key is spelled areaId, whereas cityOpereteData uses areaid.
            params.put("areaId", areaId);
            App.asyncGet(RequestPage.USER_APP_USER_NUMS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with an empty map for the operator's areas.
     */
    public static void getOperetArea(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.USER_OPERATORAREA, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with an empty map for the address data.
     */
    public static void getAddressJson(int requestFlag, int groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.GET_ADDRESS, params, requestFlag, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
