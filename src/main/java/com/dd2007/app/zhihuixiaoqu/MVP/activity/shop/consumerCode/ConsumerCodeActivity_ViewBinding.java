/*
 * Butter Knife binding for ConsumerCodeActivity. The constructor looks up the text and image views
 * in the source view and assigns them to the activity's fields; unbind clears them again.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.consumerCode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class ConsumerCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ConsumerCodeActivity target;

    @UiThread
    public ConsumerCodeActivity_ViewBinding(ConsumerCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted string names the field in that error.
        target.tvConsumerCode = Utils.findRequiredViewAsType(source, R.id.tv_consumer_code, "field 'tvConsumerCode'", TextView.class);
        target.ivConsumerCode = Utils.findRequiredViewAsType(source, R.id.iv_consumer_code, "field 'ivConsumerCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        ConsumerCodeActivity target = this.target;
        // Bindings can be cleared only once: a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConsumerCode = null;
        target.ivConsumerCode = null;

        // The base class's bindings are released after this class's own fields.
        super.unbind();
    }
}
