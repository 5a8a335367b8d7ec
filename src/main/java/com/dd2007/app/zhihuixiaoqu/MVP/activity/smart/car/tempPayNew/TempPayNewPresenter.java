/*
 * Drives the temporary-parking payment screen. Each public method sends one request through the
 * model and, in its callback, hides the loading indicator, parses the JSON, then either shows a
 * toast or hands the parsed result to the view. loadByCodeId must succeed first to produce the
 * SmartCarQRCodeBean that loadPayment needs. loadByHouse needs no code and is handled exactly like
 * loadPayment. In every callback, onResponse casts the raw response to String and routes it into
 * handleResponse, so each request's parsing lives in one place.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarQRCodeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CarLTFeeNewResponse;

import okhttp3.Call;

/**
 * 功能：临时车缴费
 */

public class TempPayNewPresenter extends BasePresenter<TempPayNewContract.TempPayNewView> {
    /**
     * Created in the constructor with the same tag, and the only route to the network.
     */
    private TempPayNewContract.TempPayNewModel model;

    public TempPayNewPresenter(String simpleName) {
        this.model = new TempPayNewModel(simpleName);
    }

    /**
     * 根据二维码 获取必要的车场参数
     */
    public void loadByCodeId(String qrCode) {
        model.queryQrCodeData(qrCode, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // Hidden before parsing, so the indicator also clears on the paths below that
                // return without telling the view.
                getView().hideLoading();
                SmartCarQRCodeBean bean = JsonUtils.parseToT(response, SmartCarQRCodeBean.class);
                // An unparseable response ends here silently, with no toast and no view callback.
                if (null == bean) {
                    return;
                }
                // The server reported failure, so its own message is shown.
                if (!bean.isState()) {
                    getView().showMessageToast(bean.getMsg());
                    return;
                }
                // A successful reply with no data means the code does not belong to a parking lot,
                // so the user is asked to scan the correct parking QR code.
                if (null == bean.getData()) {
                    getView().showMessageToast("请选择正确的停车场二维码");
                } else {
                    getView().onQrCodeLoaded(bean);
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                // Assumes the callback delivers a String; another type would throw
                // ClassCastException here.
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request, this override only hides the loading indicator; the view
                // gets no result.
                super.onError(call, e, id);
                getView().hideLoading();
            }
        });
    }

    /**
     * 根据车牌号 和二维码中的车场参数 获取临停费用
     */
    public void loadPayment(String carNum, SmartCarQRCodeBean bean) {
        // bean must be the non-null result delivered by loadByCodeId, because the model
        // dereferences bean.getData().
        model.queryLtfeeWithQrCode(carNum, bean, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();

                CarLTFeeNewResponse carLTFeeNewResponse = JsonUtils.parseToT(response, CarLTFeeNewResponse.class);
                if (carLTFeeNewResponse == null) {
                    return;
                }
                if (!carLTFeeNewResponse.isState()) {
                    getView().showMessageToast(carLTFeeNewResponse.getMsg());
                    return;
                }
                // A null or empty list shows the "no parking fee" toast, and the view is not
                // notified.
                if (carLTFeeNewResponse.getData() == null || carLTFeeNewResponse.getData().isEmpty()) {
                    getView().showMessageToast("暂无停车费用");
                    return;
                }
                // Only the first entry is checked. If its stateX is 0, its errmsg is shown but the
                // method does not return, so onLtfeeLoaded still receives the whole response,
                // toast and all.
                if (carLTFeeNewResponse.getData().get(0).getStateX() == 0) {
                    getView().showMessageToast(carLTFeeNewResponse.getData().get(0).getErrmsg());
                }
                getView().onLtfeeLoaded(carLTFeeNewResponse);
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideLoading();
            }
        });
    }

    /**
     * 根据车牌号和小区id 查询临停车辆
     */
    public void loadByHouse(String carNum) {
        // The callback below repeats loadPayment's handling step for step; only the request
        // differs.
        model.queryCarInPark(carNum, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                CarLTFeeNewResponse carLTFeeNewResponse = JsonUtils.parseToT(response, CarLTFeeNewResponse.class);
                if (carLTFeeNewResponse == null) {
                    return;
                }
                if (!carLTFeeNewResponse.isState()) {
                    getView().showMessageToast(carLTFeeNewResponse.getMsg());
                    return;
                }
                if (carLTFeeNewResponse.getData() == null || carLTFeeNewResponse.getData().isEmpty()) {
                    getView().showMessageToast("暂无停车费用");
                    return;
                }
                // As in loadPayment, a stateX of 0 on the first entry shows its errmsg and still
                // falls through to the view.
                if (carLTFeeNewResponse.getData().get(0).getStateX() == 0) {
                    getView().showMessageToast(carLTFeeNewResponse.getData().get(0).getErrmsg());
                }

                getView().onLtfeeLoaded(carLTFeeNewResponse);
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideLoading();
            }
        });
    }
}
