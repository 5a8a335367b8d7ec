/*
 * Connects the activity to AddMemberModelImpl, tagging requests with the given name. Each
 * addMember call gets its own AddMemberCallback bound to this presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.Map;

/**
 * 添加成员并采集照片
 */
public class AddMemberPresenter extends BasePresenter<AddMemberContract.AddMemberView> {

  private AddMemberContract.AddMemberModel model;

  public AddMemberPresenter(String simpleName) {
    model = new AddMemberModelImpl(simpleName);
  }

  public void addMember(Map<String, String> params) {
    model.postAddMember(params, new AddMemberCallback(this));
  }
}
