/*
 * Loads one shop's details through StoreInfoModel, parses the JSON reply and either sends the data
 * to the view or shows the server's message. Parse failures end quietly, and network errors go to
 * the base callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosStoreInfoResponse;

import okhttp3.Call;

public class StoreInfoPresenter extends BasePresenter<StoreInfoContract.StoreInfoView> {

    private StoreInfoModel model ;

    public StoreInfoPresenter(String tag) {
        super(false);
        model = new StoreInfoModel(tag);
    }

    public void loadStoreInfo(String shopId){
        model.requestStoreInfo(shopId, new ResponseCallback() {
            @Override
            public void handleResponse(String result, int id) {
                super.handleResponse(result, id);
                // A null result, from a parse failure, returns without calling the view, so the
                // header stays empty and no toast appears.
                CosStoreInfoResponse storeInfoResponse = JsonUtils.parseToT(result, CosStoreInfoResponse.class);
                if (null == storeInfoResponse) {
                    return;
                }
                // State false means the server refused the request, and its msg is shown instead
                // of data.
                if (storeInfoResponse.isState()) {
                    // getData() goes to showStoreInfo as is, and that method reads fields from it
                    // without a null check.
                    getView().showStoreInfo(storeInfoResponse.getData());

                } else {
                    getView().showErrorToast(storeInfoResponse.getMsg());
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the base handling runs here, so this screen shows nothing extra for a
                // failed request.
                super.onError(call, e, id);
            }
        });
    }
}
