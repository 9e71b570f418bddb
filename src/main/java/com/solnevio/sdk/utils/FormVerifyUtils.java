/*
 * Length and pattern checks for login form fields; each check throws NullPointerException on null
 * input.
 */
package com.solnevio.sdk.utils;

/**
 * 表单校验
 */
public class FormVerifyUtils {

    // 用户名6-15位
    public static boolean checkUserName(String userName) {
        return userName.length() >= 6 && userName.length() <= 15;
    }

    // 密码6-30位
    public static boolean checkPassword(String password) {
        return password.length() >= 6 && password.length() <= 30;
    }

    // 11位手机号
    public static boolean checkMobile(String mobile) {
        // The whole string must match: a 1, then a digit from 3 to 9, then nine more digits, so
        // 13812345678 passes and 12812345678 fails.
        return mobile.matches("1[3-9]\\d{9}");
    }
}
