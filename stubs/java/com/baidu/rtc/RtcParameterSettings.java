/*
 * Stand-in for the Baidu RTC SDK (com.baidu.rtc.RtcParameterSettings), written from the app's
 * calls (getDefaultSettings(), public fields VideoResolution, VideoMaxkbps, HasVideo, HasData,
 * AudioFrequency, AudioChannel; RtcParamSettingType.RTC_PARAM_SETTINGS_ALL).
 */
package com.baidu.rtc;

public class RtcParameterSettings {

    public enum RtcParamSettingType {
        RTC_PARAM_SETTINGS_ALL
    }

    public String VideoResolution;
    public int VideoMaxkbps;
    public boolean HasVideo = true;
    public boolean HasData = true;
    public int AudioFrequency;
    public int AudioChannel;

    public static RtcParameterSettings getDefaultSettings() {
        return new RtcParameterSettings();
    }
}
