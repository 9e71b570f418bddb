package com.evvavio.sdk.utils.encrypt;

/**
 * Despite the name, nothing here encrypts; the class only joins and splits strings.
 */
public class JavaEncryptAppUtils {
    /**
     * 回收对象
     *
     * @param obj
     */
    public static void clear(Object obj) {
        // The argument is ignored; this only asks the runtime for a garbage collection.
        System.gc();
    }

    /**
     * 用"*"连接三个参数
     * <p>
     * <p>
     * 例：
     * encodingMD5("appkey", "openID","fkey");
     *
     * @param appkey 参数1,AppKey相关文件设置
     * @param openid 参数2,当前用户的openID
     * @param flag   参数3,秘钥
     * @return String
     */
    public static String encodingMD5(String appkey, String openid, String flag) {
        // No hashing is done: ("a", "b", "c") gives "a*b*c". mk with mask "-1" splits it back.
        return appkey + "*" + openid + "*" + flag;
    }

    /**
     * 拆分：mask 为 "-1" 时按 "*" 拆分对象的字符串，否则返回无权限提示
     *
     * @param obj  参数1 传入对象
     * @param mask 参数2
     * @return String[]
     */
    public static String[] mk(Object obj, String mask) {
        String[] notAllowed = {"对不起，您没有操作权限 "};
        // With mask "-1", "a*b*c" becomes {"a","b","c"}, and trailing empty parts are dropped. Any
        // other mask returns the one-element message array. A null mask throws.
        return mask.equals("-1") ? obj.toString().trim().split("\\*") : notAllowed;
    }
}
