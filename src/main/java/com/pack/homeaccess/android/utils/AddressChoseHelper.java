/*
 * Lazily created singleton that serves a region-picker request. It stores the caller's context and
 * two callbacks, then either shows the city dialog at once from region JSON cached in App, or
 * registers with App under its hashCode and requests the data. A successful reply is cached in App
 * before the dialog opens. Each path through finishLoading clears the singleton and sends false to
 * the loading callback, so the next getInstance builds a fresh helper.
 */
package com.pack.homeaccess.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.AsyncHttpClient;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.dialog.CityChooseDialog;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.entity.ChoseAddressResultEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import io.reactivex.functions.Consumer;

/**
 * description ： 选择省市区：先取地区数据（App 里已有则直接用，否则向服务器请求），再弹出 CityChooseDialog
 */
public class AddressChoseHelper implements AsyncHttpClient.OnLoadResultListener {
    private static final int GET_ADDRESS = 1;
    private static AddressChoseHelper instance;

    /**
     * Overwritten by each showChoseAddressDialog call; the dialog and callbacks use whatever the
     * latest call set.
     */
    private Context context;
    private Consumer<Boolean> loading;
    private Consumer<ChoseAddressResultEntity> result;

    public static AddressChoseHelper getInstance() {
        // Rebuilt after finishLoading nulls instance. A helper whose request is still in flight
        // stays registered with App and handles its own reply.
        if (instance == null) {
            instance = new AddressChoseHelper();
        }
        return instance;
    }

    /**
     * @param loading 地区数据加载结束时收到 false
     * @param result  选好的省、市、区
     */
    public void showChoseAddressDialog(Context context, Consumer<Boolean> loading, Consumer<ChoseAddressResultEntity> result) {
        this.context = context;
        this.loading = loading;
        this.result = result;
        String addressJson = App.getApp().getAddressJson();
        // An empty or missing cache triggers a request, so the first use downloads the data and
        // later uses skip the network.
        if (!TextUtils.isEmpty(addressJson)) {
            showDialog(addressJson);
        } else {
            App.addOnLoadResultListener(this, hashCode());
            SendRequest.getAddressJson(GET_ADDRESS, hashCode());
        }
    }

    private void showDialog(String addressJson) {
        // Loading ends before the dialog shows, so the caller can hide its spinner first.
        finishLoading();
        new CityChooseDialog(context).setAddressData(addressJson).setOnItemChoose(new CityChooseDialog.OnItemChoose() {
            @Override
            public boolean onItemChoose(String province, String city, String dist, String privinceId, String cityId, String distid) {
                ChoseAddressResultEntity entity = new ChoseAddressResultEntity();
                entity.setProvince(province);
                entity.setCity(city);
                entity.setDist(dist);
                entity.setDistId(distid);
                entity.setProvinceId(privinceId);
                entity.setCityId(cityId);
                try {
                    // An exception from the result consumer is printed and swallowed rather than
                    // thrown into the dialog's callback.
                    result.accept(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }).show();
    }

    private void finishLoading() {
        instance = null;
        try {
            loading.accept(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadResult(HttpResult httpResult) {
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Unregisters before anything else, so this helper receives no further replies whatever
        // the outcome.
        App.removeLoadResultListener(this);
        String addressJson = JsonUtil.getDataArrayJson(json);
        // Requires both status 1 and a non-empty data array; otherwise the server message is shown
        // and nothing is cached.
        if (JsonUtil.getStatus(json) == 1 && !TextUtils.isEmpty(addressJson)) {
            App.getApp().setAddressJson(addressJson);
            showDialog(addressJson);
        } else {
            finishLoading();
            ToastUtil.show(JsonUtil.getMsg(json));
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        App.removeLoadResultListener(this);
        finishLoading();
        ToastUtil.show(msg);
    }
}
