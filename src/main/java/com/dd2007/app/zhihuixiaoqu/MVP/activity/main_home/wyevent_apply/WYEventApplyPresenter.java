/*
 * Asks the model for an event's specifications or submits a sign-up, then turns the raw string
 * replies into view calls. The spec reply is a JSON array whose first element is itself the array
 * of specs; Gson parses that array into WYEventSpecResponse items, which go to showSpecs. The
 * submit reply is read as comma-separated text, and its first field decides between
 * setLoading(true) and setLoading(false). Both onError callbacks are empty, so on a network error
 * the view gets no call.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_apply;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ExtendedForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYEventSpecResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class WYEventApplyPresenter extends BasePresenter<WYEventApplyContract.WYEventApplyView> {

    private WYEventApplyContract.WYEventApplyModel model;

    /**
     * One model is built per presenter, and it reuses the given name for its requests.
     */
    public WYEventApplyPresenter(String simpleName) {
        model = new WYEventApplyModelImpl(simpleName);
    }

    public void loadSpecList(String id) {
        model.loadSpecs(id,
            new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // Only index 0 is read; any further elements of the outer array are
                        // ignored.
                        JSONArray specArray = (JSONArray) jsonArray.get(0);
                        // The TypeToken subclass keeps the generic List type, so Gson builds
                        // WYEventSpecResponse items rather than maps.
                        List<WYEventSpecResponse> wyEventSpecList = GsonHolder.getGson()
                            .fromJson(specArray.toString(), new com.google.gson.reflect.TypeToken<List<WYEventSpecResponse>>() {
                            }.getType());

                        getView().showSpecs(wyEventSpecList);
                    } catch (JSONException e) {
                        // On malformed JSON the error is only printed, and showSpecs is not
                        // called.
                        e.printStackTrace();
                    }
                }
            });
    }

    public void submitApply(ExtendedForm form) {
        model.submitApply(form,
            new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    // An empty or null reply counts as failure.
                    if (TextUtils.isEmpty(response)) {
                        getView().setLoading(false);
                        return;
                    }
                    // Example: the reply "success,12" splits into "success" and "12", so the first
                    // field matches; "fail" or any other first field gives false.
                    String[] split = response.split(",");
                    if (split[0].equals("success")) {
                        getView().setLoading(true);
                    } else {
                        getView().setLoading(false);
                    }
                }
            });
    }

}
