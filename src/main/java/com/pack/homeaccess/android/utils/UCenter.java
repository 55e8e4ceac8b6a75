/*
 * Turns a string into an authcode token: keys come from a fixed secret plus a short per-call salt,
 * the data gets an expiry stamp and a checksum in front, it is RC4-encrypted, and the salt is
 * prepended to unpadded Base64. No state is kept between calls.
 */
package com.pack.homeaccess.android.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * description ： UCenter（Discuz!）authcode 的 ENCODE，服务器用同一密钥解出并检查有效期
 */
public class UCenter {
    private static final String KEY = "jtd_ucenter_authcode_key";
    private static final int CKEY_LENGTH = 4;
    private static UCenter instance;

    public static UCenter getInstance(Context context) {
        if (instance == null) {
            instance = new UCenter();
        }
        return instance;
    }

    /**
     * @param expiry     有效秒数，0 为不过期
     * @param serverTime 服务器时间（秒），有效期从它算起
     */
    public String encode(String string, int expiry, long serverTime) {
        String key = Md5Util.MD5(KEY);
        String keya = Md5Util.MD5(key.substring(0, 16));
        String keyb = Md5Util.MD5(key.substring(16, 32));
        // keyc is the last four characters of an MD5 of the nanosecond clock, so equal inputs give
        // different tokens; it leads the token so the other side can rebuild cryptkey.
        String keyc = Md5Util.MD5(String.valueOf(System.nanoTime())).substring(32 - CKEY_LENGTH);
        // Two 32-character MD5 strings make a 64-byte key, which the key schedule below cycles
        // through four times.
        byte[] cryptkey = (keya + Md5Util.MD5(keya + keyc)).getBytes(Charset.forName("UTF-8"));
        // Expiry 60 with serverTime 1000 gives "0000001060"; expiry 0 gives "0000000000". Sixteen
        // checksum characters follow, then the text.
        byte[] data = (String.format(Locale.US, "%010d", expiry > 0 ? expiry + serverTime : 0)
                + Md5Util.MD5(string + keyb).substring(0, 16) + string).getBytes(Charset.forName("UTF-8"));

        // RC4 式加密
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + cryptkey[i % cryptkey.length]) % 256;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }
        byte[] result = new byte[data.length];
        for (int i = 0, a = 0, j = 0; i < data.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int tmp = box[a];
            box[a] = box[j];
            box[j] = tmp;
            result[i] = (byte) (data[i] ^ box[(box[a] + box[j]) % 256]);
        }
        // A 5-byte string gives 31 data bytes and 44 Base64 characters; stripping two '=' leaves
        // 42, plus 4 for keyc.
        return keyc + Base64.encodeToString(result, Base64.NO_WRAP).replace("=", "");
    }
}
