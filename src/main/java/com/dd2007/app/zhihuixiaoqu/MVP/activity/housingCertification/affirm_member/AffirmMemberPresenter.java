/*
 * Presenter for room certification. affirm shows loading and starts the model request with a
 * callback bound to this presenter. onSuccess maps result strings for request code 1 to toasts and
 * calls onJoinSuccess only for "ok". With code 1, an unlisted result only hides loading; other
 * codes do nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.affirm_member;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class AffirmMemberPresenter extends BasePresenter<AffirmMemberContract.AffirmMemberView>implements BasePresenter.ResultListener {

    private  AffirmMemberContract.AffirmMemberModel model;

    public AffirmMemberPresenter(String tag) {
        super();
        // The tag from the activity is handed to the model's RequestHelper.
        model =  new AffirmMemberModelImpl(tag);

    }

    public void affirm(String qrCode,String name){
        getView().showLoading();
        model.requestAffirm(qrCode,name,new AffirmMemberPresenterCallback(this));
    }

    @Override
        public void onSuccess(String result, int requestCode) {
            switch (requestCode) {
                case 1:

                    getView().hideLoading();
                    // "audit" and "waitApprove" both give the same pending-review toast.
                    switch (result){
                        case "audit" :
                            getView().showErrorToast("正在审核");
                            break;

                        case "ok":
                            getView().showErrorToast("添加成功");
                            getView().onJoinSuccess();

                            break;
                        case "waitApprove" :
                            getView().showErrorToast("正在审核");
                            break;

                        case "error":
                            getView().showErrorToast("抱歉,物业公司房间认证权限暂未开启");
                            break;

                    }

                    break;

            }
        }

        @Override
        public void onRequestLog(String exception, int entrance, int requestCode) {

        }
}
