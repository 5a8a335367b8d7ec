package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.Map;

/**
 * The Alipay SDK's pay result map, read by its keys resultStatus and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
