/*
 * Sends the room-selection requests as form POSTs. The four list calls build a fresh map of their
 * ids plus appType "ZHXQ", sign that map into a "sign" header, add only the non-empty values as
 * form fields and execute with the caller's callback. The two submit calls follow the same steps
 * on the map they are given. uploadFiles posts image files to a URL built from its urls argument.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前类注释: 选择房间Model层具体实现
 */
public class SelectHomeModelImpl extends RequestHelper implements SelectHomeContract.SelectHomeModel {

    public SelectHomeModelImpl(String tagName) {
        super(tagName);
    }

    @Override
    public void getUnits(String houseId, String buildingId, BasePresenter.ResponseCallback callback) {
        // The signature is computed from the full map, so entries that are left out of the form
        // for being empty are still in the map SignUtils receives.
        PostFormBuilder postFormBuilder = createPostFormBuilder().url(ApiUrls.PropertyUrls.getUnitListUrl);
        Map<String, String> map = new HashMap<>(1);
        map.put("houseId", houseId);
        map.put("buildingId", buildingId);
        map.put("appType", "ZHXQ");

        String sign = SignUtils.sign(map, "YOUR_SIGN_KEY");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Null and empty values are skipped, while the "sign" header is added whatever the
            // values are.
            if (!TextUtils.isEmpty(entry.getValue())) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        postFormBuilder.addHeader("sign", sign);
        postFormBuilder.build().execute(callback);
    }

    @Override
    public void submitAuthentication(Map<String, String> param, BasePresenter.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder().url(ApiUrls.PropertyUrls.confirmRoomThreeUrl);
        // appType is written into the caller's map, so the map passed in is changed and any
        // existing appType entry is overwritten.
        param.put("appType", "ZHXQ");
        for (Map.Entry<String, String> entry : param.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        // Here the form fields are added before signing. The loop does not change the map, so the
        // signature covers the same entries as in the list calls.
        postFormBuilder.addHeader("sign", SignUtils.sign(param, "YOUR_SIGN_KEY"));
        postFormBuilder.build().execute(callback);
    }

    @Override
    public void getBuildings(String houseId, BasePresenter.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder().url(ApiUrls.PropertyUrls.getBuildingListUrl);
        Map<String, String> map = new HashMap<>(1);
        map.put("houseId", houseId);
        map.put("appType", "ZHXQ");

        String sign = SignUtils.sign(map, "YOUR_SIGN_KEY");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        postFormBuilder.addHeader("sign", sign);
        postFormBuilder.build().execute(callback);
    }

    @Override
    public void getFloors(String houseId, String unitId, BasePresenter.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder().url(ApiUrls.PropertyUrls.getFloorListUrl);
        Map<String, String> map = new HashMap<>(1);
        map.put("houseId", houseId);
        // "unintId" is the key sent for the unit id. The activity uses the same spelling in
        // buildRoomParams.
        map.put("unintId", unitId);
        map.put("appType", "ZHXQ");

        String sign = SignUtils.sign(map, "YOUR_SIGN_KEY");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        postFormBuilder.addHeader("sign", sign);
        postFormBuilder.build().execute(callback);
    }

    @Override
    public void getRooms(String houseId, String floorId, BasePresenter.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder().url(ApiUrls.PropertyUrls.getRoomListUrl);
        Map<String, String> map = new HashMap<>(1);
        map.put("appType", "ZHXQ");
        map.put("houseId", houseId);
        map.put("floorId", floorId);

        String sign = SignUtils.sign(map, "YOUR_SIGN_KEY");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        postFormBuilder.addHeader("sign", sign);
        postFormBuilder.build().execute(callback);
    }

    @Override
    public void submitTenants(Map<String, String> param, BasePresenter.ResponseCallback callback) {
        // Same steps as submitAuthentication, including adding appType to the caller's map, but
        // posted to confirmRoomTwoUrl.
        PostFormBuilder postFormBuilder = createPostFormBuilder().url(ApiUrls.PropertyUrls.confirmRoomTwoUrl);
        param.put("appType", "ZHXQ");
        for (Map.Entry<String, String> entry : param.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        postFormBuilder.addHeader("sign", SignUtils.sign(param, "YOUR_SIGN_KEY"));
        postFormBuilder.build().execute(callback);
    }

    @Override
    public void uploadFiles(String urls, List<String> images, BasePresenter.ResponseCallback callback) {
        // No sign header and no appType are sent on this request. tableId is the current time in
        // milliseconds as a decimal string.
        PostFormBuilder postFormBuilder = getPostFormBuilder().url(urls + ApiUrls.PropertyUrls.uploadCertificationUrl)
                .addParams("tableId", System.currentTimeMillis() + "")
                .addParams("moduleSign", "customerRelation")
                .addParams("moduleId", "customerRelation");
        // The last "/" segment of each path becomes the uploaded file name. For example,
        // "/storage/pics/a.jpg" splits into "", "storage", "pics" and "a.jpg", so "a.jpg" is sent.
        // Every file goes under the same field name, "file".
        for (String string : images) {
            String[] split = string.split("/");
            // A path made only of slashes splits into an empty array and is skipped. An empty
            // images list sends the form with no files.
            if (split.length > 0) {
                postFormBuilder.addFile("file", split[split.length - 1], new File(string));
            }
        }
        postFormBuilder.build().execute(callback);
    }
}
