/*
 * Asks the model about the event's sign-up state and passes the answer to the view. The reply is a
 * JSON array, and its element at index 1, as text, goes to showContent. Network errors are
 * ignored, and malformed JSON is only printed.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_into;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class WYEventInfoPresenter extends BasePresenter<WYEventInfoContract.WYEventInfoView>{

    private WYEventInfoContract.WYEventInfoModel model;

    public WYEventInfoPresenter(String simpleName) {
        model = new WYEventInfoModelImpl(simpleName);
    }

    public void loadContent(String id) {
        model.fetchInfo(id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONArray jsonArray=new JSONArray(response);

                    // Example: the reply ["x","0"] gives "0", which makes the view show the
                    // button; element 0 is not read.
                    String s=jsonArray.get(1).toString();

                    getView().showContent(s);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
