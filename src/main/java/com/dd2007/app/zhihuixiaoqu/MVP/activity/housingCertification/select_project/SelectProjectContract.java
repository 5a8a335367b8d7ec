/*
 * Declares the view and model for project search. The model sends a search key together with a
 * callback, and the view receives the resulting list through showProjects.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_project;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ProjectBean;

import java.util.List;

public class SelectProjectContract {


    public interface SelectProjectView extends BaseView {

        void showProjects(List<ProjectBean.DataBean> data);
    }

    public interface SelectProjectModel {

        void loadProjects(String key, BasePresenter.ResponseCallback callback);
    }
}
