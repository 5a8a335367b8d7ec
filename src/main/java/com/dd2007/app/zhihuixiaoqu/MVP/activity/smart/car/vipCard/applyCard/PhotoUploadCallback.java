/*
 * Handles the response for one photo group and decides whether to send the next one. It records
 * the returned state in uploadSuccess. On the last group it reports that state with the card id
 * and type. On an earlier failure it resets photoIndex and reports failure. Otherwise it advances
 * photoIndex and calls uploadNextPhoto.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class PhotoUploadCallback extends BasePresenter<ApplyCarCardContract.View>.ResponseCallback {
    final ApplyCardPresenter presenter;

    PhotoUploadCallback(ApplyCardPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o, int i) {
        handleResponse((String) o, i);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
        // Resetting photoIndex means a later upload starts again from the first group.
        presenter.uploadSuccess = false;
        presenter.photoIndex = 0;
    }

    @Override
    public void handleResponse(String s, int id) {
        JsonUtils result = JsonUtils.parseToT(s, JsonUtils.class);
        if (result == null) {
            presenter.getView().showMessageToast("图片上传失败");
            return;
        }
        presenter.uploadSuccess = result.isState();

        //如果是最后一组图片
        if (presenter.photoIndex == presenter.applyCardBean.getMapBean().size() - 1) {
            presenter.getView().showSubmitResult(presenter.uploadSuccess, presenter.cardId, presenter.cardType);
        } else if (!presenter.uploadSuccess) {
            presenter.photoIndex = 0;
            presenter.getView().showMessageToast("上传失败请重新再试");
            presenter.getView().showSubmitResult(false, null, 0);
        } else {
            presenter.photoIndex++;
            presenter.uploadNextPhoto();
        }
    }

}
