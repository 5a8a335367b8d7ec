/*
 * Turns the event list response into view data. The body is a JSON array whose first element is
 * the event array and whose second is the integer array. Each part is re-serialised and parsed
 * with Gson into a typed list before showWYEvents is called. If the body is not a JSON array, the
 * view still gets two empty lists, so the activity hides its loader and shows the empty view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYEventResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WYEventPresenter extends BasePresenter<WYEventContract.WYEventView> implements BasePresenter.ResultListener {

    private WYEventContract.WYEventModel model;

    public WYEventPresenter(String classTag) {
        model = new WYEventModelImpl(classTag);
    }

    public void requestWYEvents(String houseId) {
        model.loadWYEvents(houseId, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int requestMode) {
                try {
                    // first array holds the events, second the matching counts
                    JSONArray jsonArray = new JSONArray(response);
                    // Both elements must be arrays: a get(0) or get(1) holding another type throws
                    // ClassCastException, which lies outside the JSONException catch.
                    JSONArray eyEvents = (JSONArray) jsonArray.get(0);
                    JSONArray nums = (JSONArray) jsonArray.get(1);

                    // Example: [[{...},{...}],[3,0]] yields two events and the integers 3 and 0.
                    List<WYEventResponse> responseData = GsonHolder.getGson().fromJson(eyEvents.toString(), new TypeToken<List<WYEventResponse>>() {
                    }.getType());
                    List<Integer> numList = GsonHolder.getGson().fromJson(nums.toString(), new TypeToken<List<Integer>>() {
                    }.getType());
                    getView().showWYEvents(responseData, numList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showWYEvents(new ArrayList<WYEventResponse>(), new ArrayList<Integer>());
                }


            }
        });
    }

    /**
     * These ResultListener hooks are empty; the list result arrives only through the callback in
     * requestWYEvents.
     */
    @Override
    public void onSuccess(String response, int requestMode) {

    }

    @Override
    public void onRequestLog(String response, int requestMode, int code) {

    }
}
