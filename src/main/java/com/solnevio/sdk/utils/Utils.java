/*
 * Helpers for screen units, request parameters and signatures, plus a most-recent-first list of
 * saved accounts. Accounts are stored as a JSON array of [userName, token] pairs under the
 * "accounts" key of AppCacheUtils. saveAccount rewrites the whole list. The readers go through
 * AppCacheUtils.get(), so get(Context) must have run earlier in the process.
 */
package com.solnevio.sdk.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.solnevio.sdk.Consts;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Utils {

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 推荐页的公共参数，以&结尾（后面接sign）
     */
    public static String getPublicParams() {
        String userName = StringUtils.isEmpty(Consts.CUR_USERNAME) ? "" : Consts.CUR_USERNAME;
        // The time value is in milliseconds since the epoch; the trailing & lets a caller append
        // the sign pair directly.
        return "userName=" + userName + "&time=" + System.currentTimeMillis() + "&";
    }

    /**
     * 签名：地址的MD5
     */
    public static String getSignByParams(String url) {
        try {
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                // Two lowercase hex digits per byte, so the 16-byte digest becomes 32 characters;
                // any exception gives an empty string instead.
                sign.append(String.format("%02x", b));
            }
            return sign.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 保存登录过的账号，最新的在最前
     */
    public static void saveAccount(Context context, String userName, String token) {
        AppCacheUtils cache = AppCacheUtils.get(context);
        List<String[]> accounts = getAccounts();
        for (Iterator<String[]> it = accounts.iterator(); it.hasNext(); ) {
            // Removes every earlier entry for this user, duplicates included, so the pair added
            // below is the only one for that name.
            if (it.next()[0].equals(userName)) {
                it.remove();
            }
        }
        // Inserting at index 0 keeps the latest login first, which is the order getUserNameList
        // returns.
        accounts.add(0, new String[]{userName, token});
        cache.put("accounts", new Gson().toJson(accounts));
    }

    public static List<String> getUserNameList() {
        List<String> list = new ArrayList<String>();
        for (String[] account : getAccounts()) {
            list.add(account[0]);
        }
        return list;
    }

    public static String getTokenByUserName(String userName) {
        for (String[] account : getAccounts()) {
            if (account[0].equals(userName)) {
                // The first match wins; a user that was never saved gives null.
                return account[1];
            }
        }
        return null;
    }

    // 已保存的账号：[用户名, token]
    private static List<String[]> getAccounts() {
        // Null when nothing has been saved. A missing or empty value yields an empty list, and the
        // ArrayList copy lets saveAccount remove and insert.
        String json = AppCacheUtils.get().getString("accounts");
        List<String[]> accounts = new ArrayList<String[]>();
        if (!StringUtils.isEmpty(json)) {
            accounts.addAll(Arrays.asList(new Gson().fromJson(json, String[][].class)));
        }
        return accounts;
    }
}
