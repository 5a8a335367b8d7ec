/*
 * Looks up the activity's RecyclerView under the given root and assigns it. unbind clears that
 * field and may run once per binding, throwing if it is repeated.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class UserHobbyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserHobbyActivity target;

    @UiThread
    public UserHobbyActivity_ViewBinding(UserHobbyActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws when the layout has no view with this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserHobbyActivity target = this.target;
        // A null target means these bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
