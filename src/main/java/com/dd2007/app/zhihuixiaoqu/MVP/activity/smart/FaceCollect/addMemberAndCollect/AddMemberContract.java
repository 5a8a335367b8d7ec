/*
 * Pairs two pieces for AddMemberPresenter to connect: the model call that posts the member form
 * with a callback, and the view hook that receives the parsed reply.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewUserHomeBean;

import java.util.Map;

/**
 * 添加成员并采集照片
 */
public class AddMemberContract {

  public interface AddMemberModel {
    void postAddMember(Map<String, String> params, BasePresenter.ResponseCallback responseCallback);
  }

  public interface AddMemberView extends BaseView {
    void onAddMemberSuccess(NewUserHomeBean homeBean);
  }
}
