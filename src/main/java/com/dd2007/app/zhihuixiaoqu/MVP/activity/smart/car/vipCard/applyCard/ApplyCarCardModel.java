/*
 * Sends the card-application requests as POST form calls built from RequestHelper, and runs each
 * one with the caller's callback so that results arrive there rather than as return values. The
 * parking-area lookup uses a fixed absolute address. Every other method takes a base url, makes
 * sure it ends with a slash, and adds a fixed path under netPark/appManagement. The class keeps no
 * fields of its own, so nothing here makes one call depend on an earlier one.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ApplyCarCardBean;

import java.io.File;

/**
 * {申请办卡}
 */
public class ApplyCarCardModel extends RequestHelper implements ApplyCarCardContract.Model {


    /**
     * simpleName is passed through to RequestHelper unchanged.
     */
    public ApplyCarCardModel(String simpleName) {
        super(simpleName);
    }

    /**
     * 1、查询停车场
     */
    @Override
    public void queryParkingAreas(String houseId, BasePresenter<ApplyCarCardContract.View>.ResponseCallback callback) {
        // This is the only request with a hard-coded absolute address, so it takes no base url and
        // sends only houseId.
        getPostFormBuilder()
                .url("http://park.parking.example/cloudParking/app/queryParkingAreas.dd")
                .addParams("houseId", houseId)
                .build()
                .execute(callback);
    }

    /**
     * 2、根据停车场显示对应的月卡类型
     */
    @Override
    public void queryCardTypesByYard(String url, String yardId, BasePresenter<ApplyCarCardContract.View>.ResponseCallback callback) {
        String ends = "/";
        // A slash is added only when it is missing, so a base of "host" and "host/" both give
        // "host/netPark/..." with one separator; a null url throws NullPointerException at
        // endsWith.
        if (!url.endsWith(ends)) {
            url = url + ends;
        }
        getPostFormBuilder()
                .url(url + "netPark/appManagement/queryCardTypeByYardId.dd")
                .addParams("yardId", yardId)
                .build()
                .execute(callback);
    }

    /**
     * 3、上传审核图片
     */
    @Override
    public void uploadCardFiles(String url, String carNo, String cardId, String file1Name, String file1Path, String file2Name, String file2Path, BasePresenter<ApplyCarCardContract.View>.ResponseCallback callback) {
        String ends = "/";
        if (!url.endsWith(ends)) {
            url = url + ends;
        }
        // Sends a multipart body with the two images under the form names file and file2,
        // alongside cardId and carNo. new File only wraps each path and does not check that the
        // path exists.
        getPostFormBuilder()
                .url(url + "netPark/appManagement/fileupload.dd")
                .addParams("cardId", cardId)
                .addParams("carNo", carNo)
                .addFile("file", file1Name, new File(file1Path))
                .addFile("file2", file2Name, new File(file2Path))
                .build()
                .execute(callback);
    }

    /**
     * 根据开通数量，计算失效时间
     */
    @Override
    public void getEndDate(String url, String takeTime, String num, BasePresenter<ApplyCarCardContract.View>.ResponseCallback callback) {
        String ends = "/";
        if (!url.endsWith(ends)) {
            url = url + ends;
        }
        // The start date goes out as startDate and the count as number, both as the caller's
        // strings; the computed end date comes back only through the callback.
        getPostFormBuilder()
                .url(url + "netPark/appManagement/getEndDate.dd")
                .addParams("startDate", takeTime)
                .addParams("number", num)
                .build()
                .execute(callback);
    }


    /**
     * 保存月卡开通信息
     */
    @Override
    public void saveCard(String url, ApplyCarCardBean bean, BasePresenter<ApplyCarCardContract.View>.ResponseCallback callback) {
        String ends = "/";
        if (!url.endsWith(ends)) {
            url = url + ends;
        }
        // The request is built field by field from the bean. cardId and real are turned into text
        // with + "", which works for a primitive or an object; platform is always the literal APP,
        // and every other value is passed through unchanged.
        getPostFormBuilder()
                .url(url + "netPark/appManagement/saveCardByApp.dd")
                .addParams("cardId", bean.getCardId() + "")
                .addParams("yardId", bean.getYardId())
                .addParams("yardName", bean.getYardName())
                .addParams("cardTypeId", bean.getCardTypeId())
                .addParams("tcyYardId", bean.getTcyYardId())
                .addParams("cardTypeName", bean.getCardTypeName())
                .addParams("takeTime", bean.getTakeTime())
                .addParams("propertyId", bean.getPropertyId())
                .addParams("propertyName", bean.getPropertyName())
                .addParams("loseTime", bean.getLoseTime())
                .addParams("totalamount", bean.getTotalamount())
                .addParams("platform", "APP")
                .addParams("real", bean.getReal() + "")
                .addParams("carNo", bean.getCarNo())
                .addParams("number", bean.getNumber())
                .build()
                .execute(callback);
    }

    /**
     * 查询月卡详情
     */
    @Override
    public void queryCardById(String url, String cardId, BasePresenter<ApplyCarCardContract.View>.ResponseCallback callback) {
        String ends = "/";
        if (!url.endsWith(ends)) {
            url = url + ends;
        }
        // Fetches one card by its id from the same base url, and the detail is delivered only to
        // the callback.
        getPostFormBuilder()
                .url(url + "netPark/appManagement/queryCardById.dd")
                .addParams("cardId", cardId)
                .build()
                .execute(callback);
    }


}
