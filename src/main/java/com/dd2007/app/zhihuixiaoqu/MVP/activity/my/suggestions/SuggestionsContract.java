/*
 * Declares the suggestions screen's view callbacks and the model's two network calls. One call
 * posts the feedback text; the other uploads a single photo, picked by index from parallel path
 * and name arrays. Replies go to presenter response callbacks.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.my.suggestions;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

import java.util.List;

public class SuggestionsContract {

     /**
      * submitFeedback receives the new feedback id, and onUploadsFinished ends the flow after the last
      * upload.
      */
     public interface SuggestionsView extends BaseView{

          void onUploadsFinished();

          void submitFeedback(String result);
     }

     public interface SuggestionsModel{

          void postFeedback(String feedbackView, String phone, List<String> image, BasePresenter<SuggestionsView>.ResponseCallback responseCallback);

          /**
           * index picks the same entry in filePaths and fileNames, so the two arrays must have
           * equal length.
           */
          void uploadImage(int index, String backId, String[] filePaths, String[] fileNames, BasePresenter<SuggestionsView>.ResponseCallback callback, int tag);
     }
}
