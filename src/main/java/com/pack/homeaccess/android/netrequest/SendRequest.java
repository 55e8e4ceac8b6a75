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

    public static void postCodeSend(String mobile, String type, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("type", type);

            App.asyncPost(RequestPage.CODESEND, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getSettleDescription(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();

            App.asyncPost(RequestPage.GET_SETTLE_IN_DESCRIPTION, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getSecrecyDescription(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();

            App.asyncPost(RequestPage.GET_SECRECY_DESCRIPTION, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void postRegister(String phone, String code, String pass,
                                    String repeatePass, String recommondPhone, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("code", code);
            params.put("password", pass);
            params.put("password_repeat", repeatePass);
            params.put("recommender", recommondPhone);

            App.asyncPost(RequestPage.REGISTER, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void postLoginByAccount(String account, String pass, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("account", account);
            params.put("password", pass);


            App.asyncPost(RequestPage.LOGINBYACCOUNT, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void postLoginByMobile(String mobile, String code, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("code", code);

            App.asyncPost(RequestPage.LOGINBYMOBILE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postFindPasswordByMobile(String mobile, String code, String pass, String repeatePass, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("code", code);
            params.put("password", pass);
            params.put("password_repeat", repeatePass);

            App.asyncPost(RequestPage.FINDPASSWORDBYMOBILE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getMemberEquity(int success, int failure, String type) {
        try {
            HashMap<String, String> header = new HashMap<>();
            header.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            header.put("type", type);
            App.asyncGet(RequestPage.MEMBER_EQUITY, header, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void getDescription(int success, int faliure) {
        try {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncPost(RequestPage.INSURANCE_DESCRIPTION, headers, success, faliure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getSysMessage(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "index");
            params.put("page", "1");
            params.put("page_size", "5");
            App.asyncGet(RequestPage.SYSMESSAGE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取用户信息
     *
     * @param success
     * @param failure
     */
    public static void getUserInfo(int success, int failure) {
        try {
            HashMap<String, String> header = new HashMap<>();
            header.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncGet(RequestPage.USERINFO, header, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取提醒状态
     *
     * @param success
     * @param failure
     */
    public static void getIsNoticeMini(int success, int failure) {
        try {
            HashMap<String, String> header = new HashMap<>();
            header.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncGet(RequestPage.getIsNoticeMini, header, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postScanQrcode(String url, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("scanResult", url);
            App.asyncPost(RequestPage.SCANQRCODE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交充值 订单
     *
     * @param money
     * @param success
     * @param failure
     * @param payType
     */
    public static void postDepositSubmit(String money, int success, int failure, String payType) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", money);
            params.put("pay_type", payType);
            App.asyncPost(RequestPage.DEPOSITSUBMIT, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postMemberSubmit(String money, int success, int failure, String payType, int isCheck) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("money", money);
            params.put("pay_type", payType);
            params.put("is_renew", isCheck + "");
            App.asyncPost(RequestPage.MEMBERSUBMIT, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void postDepositStatusCheck(String orderId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", orderId);
            App.asyncPost(RequestPage.DEPOSITSTATUSCHECK, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取认证信息
     */

    public static void getAuthMessage(int success, int failure) {
        try {
            HashMap<String, String> header = new HashMap<>();
            header.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncGet(RequestPage.AUTH_INFO, header, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取消息列表
     *
     * @param page
     * @param success
     * @param failure
     */

    public static void getMessageList(int page, HttpResult.HttpResultLoadState state, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("page_size", "10");

            App.asyncGet(RequestPage.MESSAGE_LIST, params, success, failure, state, "");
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
     * @param success
     * @param failure
     */
    public static void updateUserAddress(String province, String provinceId,
                                         String city, String cityId, String area, String areaId, String address,
                                         int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("province", province);
            params.put("province_id",provinceId);
            params.put("city", city);
            params.put("city_id",cityId);
            params.put("area", area);
            params.put("area_id",areaId);
            params.put("address", address);
            App.asyncPost(RequestPage.UPDATEADDRESS, params, success, failure);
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
     * @param success
     * @param failure
     */
    public static void updateUserMsg(String userName, String mobile, String signature, int success,
                                     int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("username", userName);
            params.put("mobile", mobile);
            if (!TextUtils.isEmpty(signature))
                params.put("signature", signature);
            App.asyncPost(RequestPage.UPDATEUSERINFO, params, success, failure);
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
     * @param success
     * @param failure
     */
    public static void updateAuthMsg(String realName, String idCard, String idPic,
                                     String idPicBack, String idPicHand, String electricCard, String electricPic,
                                     String lockCard, String lockPic, int success, int failure) {

        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("realname", realName);
            params.put("id_card", idCard);
            params.put("elec_card", electricCard);
            params.put("lock_card", lockCard);

            LinkedHashMap<String, String> params1 = new LinkedHashMap<>();

            params1.put("id_pic", idPic);
            params1.put("id_pic_back", idPicBack);
            params1.put("id_pic_hand", idPicHand);
            params1.put("elec_pic", electricPic);
            params1.put("lock_pic", lockPic);

            App.asyncUploadPost(RequestPage.AUTH_SUBMIT, params, params1, true, success,
                    failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void getCloseNoticeMini(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.getCloseNoticeMini, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUserBankList(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncPost(RequestPage.USER_BANK_LIST, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addBankCard(String accountName, String bankNumber, String openBank, int success,
                                   int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bank_person", accountName);
            params.put("bank_code", bankNumber);
            params.put("bank_name", openBank);
            App.asyncPost(RequestPage.ADD_BANK, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyPresent(String bankId, String amount, int type, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bank_id", bankId);
            params.put("amount", amount);
            params.put("type", String.valueOf(type));
            App.asyncPost(RequestPage.WITHDRAW, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分红提现
     */
    public static void bankBonusWithDrawal(String bankId, String amount, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bank_id", bankId);
            params.put("amount", amount);
            App.asyncPost(RequestPage.BANK_BONUSWITHDRAWAL, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void payDeposit(String amount, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", amount);
            App.asyncPost(RequestPage.DEPOSIT, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getServiceList(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.SERVICE_LIST, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateServiceData(int isWork, String serviceType, String serviceArea, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("is_work", String.valueOf(isWork));
            params.put("service", serviceType);
            params.put("area", serviceArea);
            App.asyncPost(RequestPage.SERVICE_UPDATEINFO, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUserServiceData(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncPost(RequestPage.SERVICE_USERINFO, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void changeUserPsd(String oldPas, String newPas, String repeatePas,
                                     int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("old_password", oldPas);
            params.put("new_password", newPas);
            params.put("new_password_repeat", repeatePas);
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncPost(RequestPage.CHANGE_PSD, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUserConmmestList(int page, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("page_size", "10");
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            App.asyncPost(RequestPage.USER_COMMENTLIST, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getIncomeList(int page, HttpResult.HttpResultLoadState state, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("page_size", "10");

            App.asyncGet(RequestPage.INCOME_LIST, params, success, failure, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取待接订单
     *
     * @param page
     * @param success
     * @param failure
     */
    public static void getOrderList(int page, HttpResult.HttpResultLoadState state, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            params.put("status", "1");
            params.put("page", String.valueOf(page));
            App.asyncGet(RequestPage.ORDERLIST, params, success, failure, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getOrderList1(int page, HttpResult.HttpResultLoadState state, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("access-token", SPUtils.getInstance(App.getAppContext()).getUser_Access_Token());
            params.put("status", "9");
            params.put("page", String.valueOf(page));
            App.asyncGet(RequestPage.ORDERLIST1, params, success, failure, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUserDepostList(int page, HttpResult.HttpResultLoadState state, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("page_size", "10");
            App.asyncGet(RequestPage.USER_DEPOST_LIST, params, success, failure, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getpresentRecordList(int type, int page, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", String.valueOf(type));
            params.put("page", String.valueOf(page));
            params.put("page_size", "10");
            App.asyncGet(RequestPage.PRESENT_RECORD_LIST, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getIndexIndex(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.INDEXINDEX, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getOrderGetList(int status, int page, HttpResult.HttpResultLoadState state, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("page_size", "10");
            params.put("status", "" + status);
            App.asyncGet(RequestPage.ORDERGETLIST, params, success, failure, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void oauthUserLogin(String openId, String accessToken, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("openid", openId);
            params.put("access_token", accessToken);
            params.put("type", "weixin");
            App.asyncPost(RequestPage.OAUTHUSERLOGIN, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindAccount(String account, String password, String openId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bind_number", account);
            params.put("code", password);
            params.put("bind_oauth_id", openId);
            params.put("role", "1");
            App.asyncPost(RequestPage.BINDACCOUNT, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUserCaseList(int status, int page, HttpResult.HttpResultLoadState state, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + page);
            params.put("page_size", "200");
            params.put("status", "" + status);
            App.asyncGet(RequestPage.ORDERGETLIST, params, success, failure, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getOrderGetDetail(int orderId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + orderId);
            App.asyncGet(RequestPage.ORDERGETDETAIL, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getReadMsg(String msgId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("msg_id", msgId);
            App.asyncGet(RequestPage.READ_MSG, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postOrderQuickOffer(int orderId, String amount, String quotation_type, String remarks, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + orderId);
            params.put("amount", amount);
            params.put("quotation_type", quotation_type);
            params.put("remarks", remarks);
            App.asyncPost(RequestPage.ORDERQUICKOFFER, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postOrderRobOrder(int orderId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + orderId);
            App.asyncPost(RequestPage.ORDERROBORDER, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void cancleOrderRobOrder(int orderId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + orderId);
            App.asyncPost(RequestPage.ORDERCANCELOFFER, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新订单
     *
     * @param type     0 改价
     * @param order_id
     * @param success
     * @param failture
     */
    public static void postOrderUpdateOrder(int type, int order_id, String amount,
                                            LinkedHashMap<String, String> files,
                                            int success, int failture) {
        String fileNames="";
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + order_id);
            if (type == 0) {
                params.put("price_diff", amount);
            } else {
                params.put("type", "" + type);
            }
            if(files!=null&&files.size()>0){
                for (Map.Entry<String,String> map:files.entrySet()){
                    try {
                        if(StringUtil.isPic(map.getValue())){
                            if(!TextUtils.isEmpty(fileNames)){
                                fileNames+=",";
                            }
                            fileNames+=map.getKey();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                params.put("filename",fileNames);
                App.asyncUploadPost(RequestPage.ORDERUPDATEORDER, params, files, true, success, failture);
            } else {
                App.asyncPost(RequestPage.ORDERUPDATEORDER, params, success, failture);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void postOrderExcepHandle(int order_id, String remark, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", "" + order_id);
            params.put("remark", remark);
            App.asyncPost(RequestPage.ORDEREXCEPHANDLE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getVersion(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.VERSION_UPDATE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUnReadMsgCount(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.UNREAD_MSG_COUNT, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改提醒
     *
     * @param type
     * @param status
     * @param success
     * @param failure
     */
    public static void postUserReminderUpdate(String type, int status, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("status", "" + status);
            App.asyncPost(RequestPage.USER_REMINDERUPDATE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postUserUpdateAvatar(String avartar, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();

            LinkedHashMap<String, String> files = new LinkedHashMap<>();
            files.put("avatar", avartar);
            App.asyncUploadPost(RequestPage.USER_UPDATEAVATAR, params, files, false, success, failure);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUserGetIncomeInfo(String finaId, int order_id, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("fina_id", finaId);
            params.put("order_id", "" + order_id);
            App.asyncGet(RequestPage.USER_GETINCOMEINFO, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getServiceAttibute(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.SERVICE_SERVICEATTIBUTE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getLogout(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.LOGOUT, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void postServiceReceiptAction(int status, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "" + status);
            App.asyncPost(RequestPage.SERVICE_RECEIPTACTION, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postServiceBindAttrs(String attrs, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("attrs", attrs);
            App.asyncPost(RequestPage.SERVICE_BINDATTRS, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postServiceBindAreas(String areas, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("areas", areas);
            App.asyncPost(RequestPage.SERVICE_BINDAREAS, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void postServiceSubmitServiceAttibute(String service,
                                                        Map<Integer, EditText> certEditTexts,
                                                        Map<Integer, String> certPics,
                                                        Map<Integer, String> certMcs, int success,
                                                        int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            LinkedHashMap<String, String> params2 = new LinkedHashMap<>();

            Set<Entry<Integer, EditText>> entrys = certEditTexts.entrySet();
            int key;
            EditText et;
            for (Entry<Integer, EditText> entry : entrys) {
                key = entry.getKey();
                et = entry.getValue();
                if (!et.isEnabled()) {
                    continue;
                }
                String url = certPics.get(key);
                if (url.startsWith("http")) {
                    params.put("cert_" + key, url);
                } else {
                    params2.put("cert_" + key, url);
                }
                params.put("certno_" + key, et.getText().toString().trim());
                params.put("mc_" + key, certMcs.get(key));
            }
            params.put("service", service);
            App.asyncUploadPost(RequestPage.SERVICE_SUBMITSERVICEATTIBUTE, params, params2, false, success,
                    failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除证件
     *
     * @param service
     * @param cert_id
     * @param success
     * @param failure
     */
    public static void postServiceRemoveServiceAttibute(String service, String cert_id, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", service);
            params.put("cert_id", cert_id);
            App.asyncPost(RequestPage.SERVICE_REMOVESERVICEATTIBUTE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 完善信息
     * @param success
     * @param failure
     */
    public static void postAuthPerfectInfo(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.AUTH_PERFECTINFO, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postSysTel(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.INDEX_SYSTEL, params, success, failure);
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
                                             String identityIdBack, int success, int failure) {
        try {
            HashMap<String, String> params1 = new HashMap<>();
            LinkedHashMap<String, String> params2 = new LinkedHashMap<>();
            params1.put("types", authType + "");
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
            if (identityAvatar.startsWith("http")) {
                params1.put("id_pic", identityAvatar);
            } else {
                params2.put("id_pic", identityAvatar);
            }
            params1.put("realname", trueName);
            params1.put("sex", sex + "");
            params1.put("birthday", birthday);
            params1.put("family", tribe);
            params1.put("address", identityAddress);
            params1.put("id_card", identityId);

            if (identityEffective.startsWith("http")) {
                params1.put("id_pic_back", identityEffective);
            } else {
                params2.put("id_pic_back", identityEffective);
            }

            params1.put("effect_start", identityStart);
            params1.put("effect_end", identityEnd);
            params1.put("sign_organization", identityAuthority);
            if (identityIdBack.startsWith("http")) {
                params1.put("id_pic_hand", identityIdBack);
            } else {
                params2.put("id_pic_hand", identityIdBack);
            }
            App.asyncUploadPost(RequestPage.AUTH_PERFECTACTION, params1, params2, false, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 红包列表
     *
     * @param success
     * @param failure
     */
    public static void getMasterRedBollList(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.MASTER_GETREDBOLLLIST, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getMasterOrderRedBoll(String order_sn, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_sn", order_sn);
            App.asyncPost(RequestPage.MASTER_GETORDERREDBOLL, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getMasterRedEnVeLope(String order_sn, String type, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_sn", order_sn);
            params.put("type", type);
            App.asyncPost(RequestPage.MASTER_GETREDENVELOPE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getMasterDetailedList(HttpResult.HttpResultLoadState state, String type, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type);
            App.asyncPost(RequestPage.MASTER_GETDETAILEDLIST, params, success, failure, state, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getCheckInforMation(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.MASTER_GETCHECKINFORMATION, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void doDialyCheckin(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();

            params.put("check_time", String.valueOf(System.currentTimeMillis() / 1000));
            App.asyncPost(RequestPage.MASTER_DAILYCHECKIN, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void bankNoCompleteOrder(String uid, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", uid);
            App.asyncPost(RequestPage.BANK_NOCOMPLETEORDER, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void getMasterMincash(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.MASTER_MINCASH, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getGoodsCategory(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.GOODS_CATEGORY, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getHotGoods(int success, int page, int pageSize, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("is_hot", "1");
            params.put("page_size", pageSize + "");
            App.asyncGet(RequestPage.GOODS_LIST, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getHotGoods(int success, int failure) {
        getHotGoods(success, 0, 4, failure);
    }

    public static void getRecomGoods(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.RECOM_GOODS, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getMasterGetFeeComparison(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.MASTER_GETFEECOMPARISON, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void getCategoryGoods(long cata_id, int page, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("category", cata_id + "");
            params.put("page", page + "");
            params.put("page_size", "200");
            App.asyncGet(RequestPage.GOODS_LIST, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void searchGoods(String name, int page, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("name", name);
            params.put("page", page + "");
            params.put("page_size", "200");
            App.asyncGet(RequestPage.GOODS_LIST, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getBannerData(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.SHOPPING_BANNER, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getGoodsDetInfo(long cataId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", cataId + "");
            App.asyncGet(RequestPage.GOODS_INFO, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getMasterReward(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.GET_MASTER_REWARD, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getRewardList(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.GET_REWARD_LIST, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getGoodsDetMiniProPic(long cataId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("master_id", SPUtils.getInstance(App.getAppContext()).getUserAliasId() + "");
            params.put("goods_id", cataId + "");
            App.asyncGet(RequestPage.GOODS_INFO_MINIPRO_PIC, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void goodsToShop(long goodsId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("goods_id", goodsId + "");
            App.asyncPost(RequestPage.GOODS_PUTGOODS, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void masterShopInfo(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.MASTER_SHOP, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void userCase(int page, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("page_size", "200");

            App.asyncGet(RequestPage.USER_CASE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void userShopCase(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", "1");
            params.put("page_size", "2");
            App.asyncGet(RequestPage.USER_CASE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void userDeleteCase(long id, int success, int failure) {

        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id + "");

            App.asyncPost(RequestPage.USER_DELETE_CASE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void aboutStarList(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.USER_ABOUT_LEVEL, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void uploadCase(String photo, int success, int failure) {


        try {
            HashMap<String, String> params = new HashMap<>();
            LinkedHashMap<String, String> files = new LinkedHashMap<>();
            files.put("case", photo);

            App.asyncUploadPost(RequestPage.UPLOAD_USER_CASE, params, files, false, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteShopGoods(String goodsIds, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("goods_ids", goodsIds + "");
            App.asyncPost(RequestPage.GOODS_DELETE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateShopGoods(String goodsIds, int status, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("goods_ids", goodsIds + "");
            params.put("status", status + "");
            App.asyncPost(RequestPage.GOODS_UPDATEGOODS, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearDisableShopGoods(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncPost(RequestPage.SHOP_REMOVEDISABLE_GOODS, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void shopGoods(int status, int page, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("status", status + "");
            params.put("page", page + "");
            params.put("page_size", "10");

            App.asyncGet(RequestPage.SHOP_GOODS, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void shopGoodsSum(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.SHOP_SALE_GOODS_SUM, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shopHotGoods(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();

            App.asyncGet(RequestPage.SHOP_HOT_GOODS, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void masterOrder(int page, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("page_size", "200");
            App.asyncGet(RequestPage.ORDER_MALL, params, success, failure);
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
    public static void uploadShopSettleFiles(String shopSign, String cardPic, String cardPicBack, String cardPicHand, String shopLicence, int success, int failure) {

        LinkedHashMap<String, String> par = new LinkedHashMap<>();
        par.put("shop_sign", shopSign);
        par.put("card_pic", cardPic);
        par.put("card_pic_back", cardPicBack);
        par.put("card_pic_hand", cardPicHand);
        par.put("license", shopLicence);
        try {
            App.asyncUploadPost(RequestPage.STORE_CHECKIN, new HashMap<String, String>(), par, false, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交入驻信息
     *
     * @param shopSettle
     */

    public static void submitDatas(SettleShopEntity shopSettle, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", shopSettle.getPhone());
            params.put("province", shopSettle.getProvinceId());
            params.put("city", shopSettle.getCityId());
            params.put("area", shopSettle.getDistrictId());
            params.put("storename", shopSettle.getShopName());
            params.put("store_person", shopSettle.getShopManagerName());
            params.put("store_address_detail", shopSettle.getShopDetAddress());
            App.asyncPost(RequestPage.STORE_STOREIN, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getShopGoods(long shopId, int priceOrder, int saleOrder, int page, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("shop_id", shopId + "");
            params.put("page", page + "");
            params.put("page_size", "200");
            if (saleOrder > -1) {
                params.put("order_sale", saleOrder + "");
            }
            if (priceOrder > -1) {
                params.put("order_price", priceOrder + "");
            }
            App.asyncGet(RequestPage.SHOP_GOODS_BY_ID, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getShopInfo(long shopId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("shop_id", shopId + "");
            App.asyncGet(RequestPage.SHOP_SHOPINFO, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void cityOpereteData(String startTime, String endTime, int range, String areaId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            if (range < 0) {
                params.put("start_time", startTime);
                params.put("end_time", endTime);
            } else {
                String str = range == 0 ? "week" : (range == 1 ? "half_month" : "month");
                params.put("near", str);
            }
            params.put("areaid", areaId);

            App.asyncGet(RequestPage.USER_CITY_OPERETE, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void getShopAuthInfo(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.SHOP_AUTH_INFO, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void programUser(String areaId, int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("areaId", areaId);
            App.asyncGet(RequestPage.USER_APP_USER_NUMS, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getOperetArea(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.USER_OPERATORAREA, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getAddressJson(int success, int failure) {
        try {
            HashMap<String, String> params = new HashMap<>();
            App.asyncGet(RequestPage.GET_ADDRESS, params, success, failure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
