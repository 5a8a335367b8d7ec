package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.service_record;

import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

/**
 * 服务记录
 * The signed-in user's complaint and repair records with their work steps, shown by the selected
 * house's property portal: the same service-record page the portal home links to from its
 * complaint and repair entries. Without a selected house it only asks for a certified room and
 * closes.
 */
public class ServiceRecordActivity extends WebWYActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserBean user = BaseApplication.getUser();
        UserHomeBean.DataBean house = BaseApplication.getHomeDetailBean();
        if (user != null && house != null) {
            String url = BaseApplication.getWYUrl() + "cr/app/service/serviceIndex.do?appUserId=" + user.getUserId()
                    + "&pid=" + house.getPropertyId() + "&typeForH5=" + "Android" + "&phone=" + user.getPhone()
                    + "&isWxOrApp=2" + "&appType=ZHXQ&appVersionName=" + AppUtils.getAppVersionName();
            getIntent().putExtra("wy_url", url);
        }
        super.onCreate(savedInstanceState);
        if (user == null || house == null) {
            ToastUtils.showLong("请认证房间");
            finish();
        }
    }
}
