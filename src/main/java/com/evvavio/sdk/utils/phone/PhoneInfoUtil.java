/*
 * Gathers device and app details for the SDK: package label and version, telephony device id,
 * Wi-Fi MAC, model, a persistent device identifier, the public IP from two HTTP lookup services,
 * and key=value settings read from asset files. Most methods catch exceptions themselves and
 * return a marker such as "NULL", "X", "" or null, so callers must test for those rather than
 * expect an exception. The identifier lives in the static uuid field for the process and in a
 * private SharedPreferences file across runs. getNetIp hands over to getNetIp2 only when its own
 * request throws.
 */
package com.evvavio.sdk.utils.phone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHSDK;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for device and app information. {@link #getUDID(Context)} generates
 * an identifier for the current device and stores it in
 * {@link android.content.SharedPreferences}.
 */
public class PhoneInfoUtil {
    /**
     * File and key under which getUDID persists the identifier; renaming either makes installed
     * apps lose the stored value and derive it again, which gives a different result whenever the
     * random branch was used.
     */
    protected static final String PREFS_FILE = "gank_device_id.xml";
    protected static final String PREFS_DEVICE_ID = "gank_device_id";
    /**
     * Process-wide cache for getUDID; null means nothing has been loaded or derived yet.
     */
    protected static String uuid;

    /**
     * Text after the first '='; without '=' indexOf gives -1, so the whole line comes back, e.g.
     * "a=b=c" gives "b=c" and "abc" gives "abc".
     */
    private static String valueAfterEquals(String str) {
        return str.substring(str.indexOf("=") + 1, str.length());
    }

    /**
     * Text before the first '='; a line without '=' makes substring(0, -1) throw, which in the
     * getFromAsset loops ends reading and returns the pairs collected so far.
     */
    private static String keyBeforeEquals(String str) {
        return str.substring(0, str.indexOf("="));
    }

    /**
     * Looks the label up through its string resource id; "X" is returned when labelRes is 0 or any
     * lookup step throws.
     */
    public static String getAppName(Context context) {
        String verCode = "X";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            int flag = pi.applicationInfo.labelRes;
            if (flag != 0) {
                verCode = context.getResources().getString(flag);
            }
        } catch (Exception e) {
            YHLogger.getInstance().e("NameNotFoundException error：" + e.getMessage());
        }
        return verCode;
    }

    /**
     * Scans an asset reached through the SDK context, ignoring lines that start with ';', and
     * returns the text after '=' on the last line containing EVVAVIO_SID_YCHANNELB; the result is
     * "" when nothing matches or the asset cannot be read.
     */
    public static String getFromAssets(String fileName) {
        String value = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(YHSDK.getInstance().getContext().getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            while ((line = bufReader.readLine()) != null) {

                YHLogger.getInstance().setTesting(4086, 1, "==>:" + line);
                if (!line.startsWith(";")) {
                    if (line.contains("EVVAVIO_SID_YCHANNELB")) {
                        YHLogger.getInstance().setTesting(4086, 1, "==>:" + line);
                        // Each match overwrites the previous one, so "EVVAVIO_SID_YCHANNELB=7"
                        // followed later by "EVVAVIO_SID_YCHANNELB=9" yields "9".
                        value = valueAfterEquals(line);
                    }
                }
            }
            bufReader.close();
        } catch (Exception e) {
            YHLogger.getInstance().e("盗版信息：" + e.getMessage());
        }

        return value;
    }

    /**
     * On failure the result is null.
     */
    public static String getVersionName(Context context) {
        String verCode = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

            verCode = pi.versionName;
        } catch (Exception e) {
            YHLogger.getInstance().e("NameNotFoundException error：" + e.getMessage());
        }
        return verCode;
    }

    public static String getIMEI(Context context) {
        String S_IMEI;
        try {
            // The device id is fetched twice, once for the log and once for the value; a null id,
            // a missing service or a SecurityException all end in the catch and give "NULL".
            YHLogger.getInstance().i("==getIMEI" + ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId().toString());

            S_IMEI = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId().toString();

        } catch (Exception e1) {
            e1.printStackTrace();
            S_IMEI = "NULL";
        }

        return S_IMEI;
    }

    public static String getMAC(Context context) {
        String macAddress;
        WifiInfo wifiInfo;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifiManager.getConnectionInfo();
            // Same pattern as getIMEI: a null WifiInfo or MAC throws inside the try and the method
            // returns "NULL".
            YHLogger.getInstance().i("==getMAC" + wifiInfo.getMacAddress());
            macAddress = wifiInfo.getMacAddress().toString();
        } catch (Exception e) {
            e.printStackTrace();
            macAddress = "NULL";
        }
        return macAddress;
    }

    /**
     * Queries the first lookup service, keeps the first {...} block of the body and returns its
     * "cip" field ("" if absent). A non-200 status returns "", a JSONException returns null, and
     * only thrown exceptions, such as connection errors or a body without braces, switch to
     * getNetIp2.
     */
    public static String getNetIp() {
        String ip = "";
        String chinaz = "http://pv.sohu.com/cityjson?ie=utf-8";

        StringBuilder inputLine = new StringBuilder();
        String read = "";
        java.net.URL url = null;
        HttpURLConnection urlConnection = null;
        try {
            url = new URL(chinaz);
            urlConnection = (HttpURLConnection) url.openConnection();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                InputStream in = urlConnection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
                while ((read = br.readLine()) != null) {
                    inputLine.append(read + "\n");
                }
                in.close();
                // Cuts from the first '{' to the first '}', so x = {"cip":"v"}; becomes
                // {"cip":"v"}; with no '{' or '}' indexOf gives -1 and substring throws, reaching
                // the getNetIp2 fallback.
                read = inputLine.substring(inputLine.indexOf("{"),
                        inputLine.indexOf("}") + 1);
                try {
                    if (read != null) {
                        JSONObject jsonObject = new JSONObject(read);
                        return jsonObject.optString("cip");
                    }
                } catch (JSONException e2) {
                    YHLogger.getInstance().e("JSONException error：" + e2.getMessage());
                }
                return null;
            }
        } catch (Exception e1) {
            YHLogger.getInstance().e("getNetIp Exception error：" + e1.getMessage());
            ip = getNetIp2();
        } finally {
            // Runs on every path, including the early returns inside the try.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // This is "" after a non-200 status, otherwise getNetIp2's result; getNetIp2 returns a
        // non-null string on every path, so trim cannot hit null.
        return ip.trim();
    }

    /**
     * Asks the second service for the caller's address; the result is "" for a non-200 status, a
     * "code" other than "0", or any exception, including a missing field, since getString throws
     * instead of returning null.
     */
    public static String getNetIp2() {
        String ip = "";
        String address = "http://ip.taobao.com/service/getIpInfo2.php?ip=myip";
        StringBuilder inputLine = new StringBuilder();
        String read = "";
        java.net.URL url = null;
        HttpURLConnection urlConnection = null;
        try {
            url = new URL(address);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("user-agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.7 Safari/537.36");
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConnection.getInputStream();

                BufferedReader br = new BufferedReader(new InputStreamReader(in));

                while ((read = br.readLine()) != null) {
                    inputLine.append(read + "\n");
                }
                br.close();
                JSONObject objectTaobao = new JSONObject(inputLine.toString());
                if (objectTaobao.getString("code").equals("0")) {
                    JSONObject jsonObjData = objectTaobao.getJSONObject("data");
                    // Builds ip followed by country, area, the literal 区, region, city and isp in
                    // parentheses, e.g. ip "a", country "b", area "c" and the rest empty give
                    // "a(bc区)".
                    ip = jsonObjData.getString("ip") + "(" + jsonObjData.getString("country") + jsonObjData.getString("area") + "区" + jsonObjData.getString("region") + jsonObjData.getString("city") + jsonObjData.getString("isp") + ")";
                    YHLogger.getInstance().d("IP ：" + ip);
                } else {
                    ip = "";
                    YHLogger.getInstance().e("getNetIp2  interface is error");
                }
            } else {
                // 网络连接异常
                ip = "";
                YHLogger.getInstance().e("getNetIp2 网络连接异常");
            }
        } catch (Exception e1) {
            YHLogger.getInstance().e("getNetIp2 Exception error：" + e1.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return ip;
    }

    /***
     * 获取应用版本名
     */
    public static String getPhoneGameVersion(Context context) {
        //获取到包的信息
        try {
            //包管理操作管理类
            PackageManager pm = context.getPackageManager();
            //等同于点击 设置-安装的应用程序查看的信息，后面的0为需要额外获取的信息，0为不需要额外信息
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // Same lookup as getVersionName, but failures yield the string "NULL" instead of null.
            String versionName = pi.versionName;//版本名 versionName
            YHLogger.getInstance().i("==getPhoneGameVersion:" + versionName);
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "NULL";
        }
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getPhoneModel() {
        String model;
        try {
            model = Build.MODEL;
            YHLogger.getInstance().i("==getPhoneModel:" + model);
        } catch (Exception e) {
            e.printStackTrace();
            model = "NULL";
        }
        return model;
    }


    /**
     * 获取设备标识，首次生成后存入 SharedPreferences
     *
     * @param activity
     */
    public static String getUDID(Context activity) {
        // Double-checked lazy initialisation: a stored id is reused, otherwise one is derived and
        // committed once, then later calls in the process return the cached field without reading
        // preferences. Locking is on the passed context object, so only calls sharing that
        // instance are serialized against each other.
        try {
            if (uuid == null) {
                synchronized (activity) {
                    if (uuid == null) {
                        final SharedPreferences prefs = activity.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                        final String id = prefs.getString(PREFS_DEVICE_ID, null);

                        if (id != null) {
                            uuid = id;
                        } else {
                            // Derivation order: ANDROID_ID hashed into a name-based UUID; if it
                            // equals the one excluded value below, the telephony device id hashed
                            // the same way; if that is null, a random UUID. Hashing the same input
                            // always gives the same UUID, so an unchanged ANDROID_ID reproduces
                            // the identifier even after preferences are cleared.
                            final String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                            try {
                                if (!"9774d56d682e549c".equals(androidId)) {
                                    // A null ANDROID_ID throws NullPointerException here; the
                                    // outer catch then sets a random UUID that is not persisted,
                                    // so each new process gets a different one.
                                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf-8")).toString();
                                } else {
                                    final String deviceId = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                    uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf-8")).toString()
                                            : UUID.randomUUID().toString();
                                }
                            } catch (UnsupportedEncodingException e) {
                                // The wrapped exception still lands in the outer catch, which
                                // substitutes a random UUID.
                                throw new RuntimeException(e);
                            }
                            // The only place the id is stored; commit() writes synchronously
                            // before the method continues.
                            prefs.edit().putString(PREFS_DEVICE_ID, uuid).commit();
                        }
                    }
                }
            }
            YHLogger.getInstance().setTesting(4086, 1, "==UDID:" + uuid);
        } catch (Exception e) {
            YHLogger.getInstance().setTesting(4086, 4, "==UDID:" + e.getMessage());
            // Any failure in the block, such as a SecurityException from getDeviceId, leaves a
            // random identifier cached for this process but never written to preferences.
            uuid = UUID.randomUUID().toString();
        }
        return uuid;

    }

    /**
     * Collects key=value pairs from lines that begin with 'Y' and not '#', e.g. "YAPP=abc" maps
     * "YAPP" to "abc"; a repeated key keeps its last value, and a read error returns the pairs
     * gathered before it.
     */
    public Map getFromAsset(Context context, String fileName) {
        Map myMap = new HashMap();
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                YHLogger.getInstance().setTesting(4086, 2, "==>:" + line);
                if (!line.startsWith("#")) {
                    if (line.startsWith("Y")) {
                        YHLogger.getInstance().setTesting(4086, 2, "==>:" + line);
                        String value = valueAfterEquals(line);
                        String key = keyBeforeEquals(line);
                        myMap.put(key, value);

                    }
                }
            }
            bufReader.close();
        } catch (Exception e) {
            YHLogger.getInstance().setTesting(4086, 4, "ERROR:" + e.getMessage());
        }
        return myMap;
    }

    /**
     * Same parsing as the Context overload, reading the asset through the context returned by
     * YHSDK.getInstance().
     */
    public Map getFromAsset(String fileName) {
        Map myMap = new HashMap();
        try {
            InputStreamReader inputReader = new InputStreamReader(YHSDK.getInstance().getContext().getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                YHLogger.getInstance().setTesting(4086, 2, "==>:" + line);
                if (!line.startsWith("#")) {
                    if (line.startsWith("Y")) {
                        YHLogger.getInstance().setTesting(4086, 2, "==>:" + line);
                        String value = valueAfterEquals(line);
                        String key = keyBeforeEquals(line);
                        myMap.put(key, value);

                    }
                }
            }
            bufReader.close();
        } catch (Exception e) {
            YHLogger.getInstance().setTesting(4086, 4, "ERROR:" + e.getMessage());
        }
        return myMap;
    }

    /**
     * Delegates to getFromAsset(String) with no extra handling.
     */
    public Map onloadByFile(String fileName) {
        return getFromAsset(fileName);
    }
}
