/*
 * Runs the two-stage submission. submitFeedback posts the text with a PostFeedbackCallback.
 * uploadFiles stores the record id and the photo arrays, then uploads index 0. Each successful
 * reply with tag 1 reaches onSuccess, which moves to the next photo or tells the view all uploads
 * are done. The stored fields carry state between these asynchronous steps.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.my.suggestions;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import java.util.List;

public class SuggestionsPresenter extends BasePresenter<SuggestionsContract.SuggestionsView> implements BasePresenter.ResultListener{

    private SuggestionsContract.SuggestionsModel model;
    private int fileCount;//上传图片的数量
    private int uploadIndex;//上传图片的下标
    private String backId;//反馈记录id
    private String[] filePaths,fileNames;

    public SuggestionsPresenter(String tag) {
        model = new SuggestionsModelImpl(tag);
    }

    public void submitFeedback(String inputSuggestions, String phoneNum, List<String> img) {
        model.postFeedback(inputSuggestions, phoneNum, img, new PostFeedbackCallback(this));
    }

    public void uploadFiles(String inputSuggestions, String[] pathArr, String[] fileNameArr) {
        backId = inputSuggestions;
        fileCount = pathArr.length;
        filePaths = pathArr;
        fileNames = fileNameArr;
        // Resetting the index makes a new run start again at the first photo.
        uploadIndex = 0;
        model.uploadImage(uploadIndex, inputSuggestions, pathArr, fileNameArr, new ResponseCallback(), 1);
    }

    @Override
    public void onSuccess(String response, int tag) {
        if (tag == 1) {
            JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
            if (jsonUtils == null) {
                return;
            }
            // A failed upload ends the chain: the remaining photos are not sent, and the screen
            // stays open showing the server message.
            if (!jsonUtils.isState()) {
                getView().showErrorToast(jsonUtils.getMsg() + "");
                return;
            }
            uploadIndex++;
            // Example: with 3 photos, the replies for index 0 and 1 trigger uploads 1 and 2. The
            // reply for index 2 raises uploadIndex to 3, which equals fileCount, so the view is
            // told to finish.
            if (uploadIndex < fileCount) {
                model.uploadImage(uploadIndex, backId, filePaths, fileNames, new ResponseCallback(), 1);
            } else {
                getView().onUploadsFinished();
            }
        }
    }

    @Override
    public void onRequestLog(String s, int i, int integer) {

    }
}
