/*
 * Coordinates a car card application. Lookups of card detail, parking areas, card types and end
 * date each pass to the model with their own callback, and that callback reports back to the view.
 * Submitting first saves the card when no card id is held yet. ApplyInfoCallback then stores the
 * returned id and type and starts the photo upload; a held id skips straight to the upload. The
 * upload sends one photo group per request, and PhotoUploadCallback chains the requests through
 * photoIndex and uploadNextPhoto.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ApplyCarCardBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyCardPresenter extends BasePresenter<ApplyCarCardContract.View> {
    private ApplyCarCardContract.Model model;

    public ApplyCardPresenter(String simpleName) {
        model = new ApplyCarCardModel(simpleName);
    }

    public void loadCardDetail(String wyUrl, String cardId) {
        model.queryCardById(wyUrl, cardId, new CardDetailCallback(this));
    }

    public void loadPlaces(String wyUrl) {
        model.queryParkingAreas(wyUrl, new PlaceListCallback(this));
    }

    public void loadCardTypes(String wyUrl, String yardId) {
        model.queryCardTypesByYard(wyUrl, yardId, new CardTypeCallback(this));
    }

    /**
     * Requires applyCardBean, set by submitApplication. Copies the map's values into photoGroups
     * in the map's iteration order, so photoIndex addresses groups in that order.
     */
    public void uploadPhotos() {
        if (applyCardBean == null) {
            ToastUtils.showShort("数据异常请重试");
            return;
        }
        setLoadingConfig(true, "上传中");
        photoGroups = new ArrayList<>();
        for (Map.Entry<String, List<ApplyCarCardBean.Photo>> next : applyCardBean.getMapBean().entrySet()) {
            photoGroups.add(next.getValue());
        }
        uploadNextPhoto();
    }

    /**
     * Sends the group at photoIndex. Each group must hold at least two photos: only the first two
     * are sent, and the car number comes from the first. PhotoUploadCallback calls this again
     * after advancing photoIndex.
     */
    final void uploadNextPhoto() {
        List<ApplyCarCardBean.Photo> photos = photoGroups.get(photoIndex);
        model.uploadCardFiles(applyCardBean.getWyUrl(),
                photos.get(0).getCarNum(), cardId,
                photos.get(0).getFileName(), photos.get(0).getFilePath(),
                photos.get(1).getFileName(), photos.get(1).getFilePath(),
                new PhotoUploadCallback(this)
        );
    }

    public void loadEndDate(String wyUrl, String takeTime, String num) {
        model.getEndDate(wyUrl, takeTime, num, new EndDateCallback(this));
    }

    /**
     * These fields are package-private so the callbacks in this package can read and update them
     * between requests.
     */
    ApplyCarCardBean applyCardBean;
    private List<List<ApplyCarCardBean.Photo>> photoGroups;
    int photoIndex = 0;
    boolean uploadSuccess = true;
    /**
     * Null or empty until a save response supplies it. Once set, submitApplication skips saving
     * and only uploads.
     */
    String cardId;
    int cardType;

    public void submitApplication(String wyUrl, ApplyCarCardBean applyCardBean) {
        this.applyCardBean = applyCardBean;
        if (TextUtils.isEmpty(cardId)) {
            model.saveCard(wyUrl, applyCardBean, new ApplyInfoCallback(this));
        } else {
            uploadPhotos();
        }
    }
}
