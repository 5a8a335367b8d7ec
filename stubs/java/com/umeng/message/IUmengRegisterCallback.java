/*
 * Stand-in for Umeng push 6.x (com.umeng.message.IUmengRegisterCallback), written from the app's
 * calls: the device token on success, or two failure strings.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
