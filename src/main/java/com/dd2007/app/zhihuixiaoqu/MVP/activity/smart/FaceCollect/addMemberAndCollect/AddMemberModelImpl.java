/*
 * Sends the member form as a POST to insertMemberUrl, with a sign header computed from the same
 * parameters that are sent as form fields.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

/**
 * 添加成员并采集照片
 */
public class AddMemberModelImpl extends RequestHelper implements AddMemberContract.AddMemberModel {

  public AddMemberModelImpl(String tag) {
    super(tag);
  }

  @Override
  public void postAddMember(Map<String, String> params, BasePresenter.ResponseCallback responseCallback) {
    PostFormBuilder formBuilder = createPostFormBuilder().url(ApiUrls.PropertyUrls.insertMemberUrl);
    // Writes into the caller's map. appType is added before signing, so the signature covers it
    // along with every other form field.
    params.put("appType", "ZHXQ");
    for (Map.Entry<String, String> entry : params.entrySet()) {
      formBuilder.addParams(entry.getKey(), entry.getValue());
    }
    // The sign is computed from the final map, so any field added after this line would be sent
    // without being covered by it.
    formBuilder.addHeader("sign", SignUtils.sign(params, "YOUR_SIGN_KEY"));
    formBuilder.build().execute(responseCallback);
  }
}
