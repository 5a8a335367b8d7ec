/*
 * Links PeopleDetailsActivity's view fields and its click handler to the inflated layout, and
 * undoes that link on unbind. The constructor finds each view by id in source, casts it to the
 * field's type and stores it in the activity. A missing view makes the required lookup throw, and
 * the message names the field. Four views, the face picture, the home-edit row and the two
 * buttons, get a DebouncingOnClickListener that forwards to onViewClicked and ignores clicks that
 * follow too quickly. unbind clears the activity's fields and removes the listeners before the
 * base class unbinds.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PeopleDetails;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class PeopleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PeopleDetailsActivity target;
    /**
     * These views are kept only so unbind can remove their listeners. The two buttons have no
     * field of their own in the activity.
     */
    private View ivOwnerFaceView;
    private View llRevampView;
    private View btnAnewView;
    private View btnDeleteView;

    @UiThread
    public PeopleDetailsActivity_ViewBinding(final PeopleDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        View faceView = Utils.findRequiredView(source, R.id.iv_owner_face, "field 'ivOwnerFace' and method 'onViewClicked'");
        target.ivOwnerFace = Utils.castView(faceView, R.id.iv_owner_face, "field 'ivOwnerFace'", ImageView.class);
        this.ivOwnerFaceView = faceView;
        faceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
        target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.tv_owner_phone, "field 'tvOwnerPhone'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View revampView = Utils.findRequiredView(source, R.id.ll_revamp, "field 'llRevamp' and method 'onViewClicked'");
        target.llRevamp = Utils.castView(revampView, R.id.ll_revamp, "field 'llRevamp'", LinearLayout.class);
        this.llRevampView = revampView;
        revampView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View anewView = Utils.findRequiredView(source, R.id.btn_anew, "method 'onViewClicked'");
        this.btnAnewView = anewView;
        anewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View deleteView = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        this.btnDeleteView = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target reference acts as the bound flag. It is set to null first, so a second call
        // reaches the throw below.
        PeopleDetailsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivOwnerFace = null;
            target.tvOwnerName = null;
            target.tvOwnerPhone = null;
            target.mRecyclerView = null;
            target.llRevamp = null;
            this.ivOwnerFaceView.setOnClickListener(null);
            this.ivOwnerFaceView = null;
            this.llRevampView.setOnClickListener(null);
            this.llRevampView = null;
            this.btnAnewView.setOnClickListener(null);
            this.btnAnewView = null;
            this.btnDeleteView.setOnClickListener(null);
            this.btnDeleteView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
