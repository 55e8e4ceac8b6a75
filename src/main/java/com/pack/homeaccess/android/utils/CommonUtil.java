/*
 * Checks 18-digit identity numbers, tests whether a compact date string has already passed, and
 * sends an identity-card photo to a recognition service over HTTP. The two checks are synchronous
 * and self-contained. getIdCardInfo reads the image file and puts it, Base64-encoded, into a JSON
 * body. It then posts that body asynchronously on a lazily created shared OkHttpClient. Answers
 * from the network reach the listener through mainHandler, so they arrive on the main thread.
 */
package com.pack.homeaccess.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

public class CommonUtil {
    private static OkHttpClient okHttpClient;
    /**
     * Bound to the main looper when the class loads; both HTTP callbacks below hand their result
     * to the listener through it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 身份证前两位：省级行政区代码
    private static final String[] PROVINCES = {"11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    /**
     * onSuccess receives the raw response text; onFail carries no cause.
     */
    public interface OnIdCardInfoListener {
        void onSuccess(String json);

        void onFail();
    }

    /**
     * 校验18位身份证号：地区、出生日期、ISO 7064 MOD 11-2 校验码
     */
    public static boolean isValidIdNo(String idNo) {
        // The pattern fixes the length at 18: seventeen digits, then a digit or X in either case.
        // Null is rejected here too.
        if (idNo == null || !idNo.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!Arrays.asList(PROVINCES).contains(idNo.substring(0, 2))) {
            return false;
        }
        try {
            // Non-lenient parsing rejects impossible values, such as a 13th month, instead of
            // rolling them over. Characters 6 to 13 hold the birth date.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            format.setLenient(false);
            Date birth = format.parse(idNo.substring(6, 14));
            // A birth date later than the current moment fails.
            if (birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        // Each of the first 17 digits is multiplied by its weight, and the sum modulo 11 indexes
        // the check-character table. Example: a sum of 201 gives 201 % 11 = 3, which selects '9',
        // so only a final 9 passes.
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * weights[i];
        }
        // toUpperCase lets a lowercase x match the X in the table.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
    }

    /**
     * 日期（如身份证有效期截止 yyyy.MM.dd / yyyy-MM-dd / yyyyMMdd）是否在今天之前；“长期”等非日期返回 false
     */
    public static boolean isDateBefore(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        // Dropping separators reduces dotted, dashed and plain forms to the same eight digits. Any
        // other count gives false, for example 长期, which leaves no digits.
        String digits = date.replaceAll("[^0-9]", "");
        if (digits.length() != 8) {
            return false;
        }
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        // Plain string comparison orders correctly because both sides are eight digits in
        // year-month-day order. A date equal to today is not counted as before it.
        return digits.compareTo(today) < 0;
    }

    /**
     * 身份证识别（OCR 服务）：isFront 为 true 识别人像面，否则识别国徽面；结果 json 在主线程回调
     */
    public static void getIdCardInfo(String imagePath, boolean isFront, final OnIdCardInfoListener listener) {
        RequestBody body;
        try {
            // The whole image is read into memory. A missing or unreadable file lands in the catch
            // below, as does a JSON error.
            BufferedSource source = Okio.buffer(Okio.source(new File(imagePath)));
            byte[] bytes = source.readByteArray();
            source.close();
            JSONObject json = new JSONObject();
            json.put("image", Base64.encodeToString(bytes, Base64.NO_WRAP));
            // configure is sent as a JSON string nested inside the body, not as an object. side is
            // face for the portrait side and back otherwise.
            json.put("configure", new JSONObject().put("side", isFront ? "face" : "back").toString());
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // This path calls onFail directly on the caller's thread, not through mainHandler.
            listener.onFail();
            return;
        }
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        Request request = new Request.Builder().url(App.getAppContext().getString(R.string.idcard_ocr_url)).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than 200 counts as failure. The body is read here on OkHttp's
                // thread before the response is closed, so the main thread receives only the
                // string.
                final String result = response.code() == 200 ? response.body().string() : null;
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        });
    }
}
