/*
 * Shows houses with the user's role and face photo as multi-select rows. The checked state lives
 * in a Boolean list indexed by adapter position, shared with the caller that passes it in. A click
 * on the row or on its checkbox toggles both the list entry and the box, and each bind copies the
 * list entry back to the box. setCheckedStates swaps in a new list and redraws every row.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.FaceCollect;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;

import java.util.List;

/**
 * 人脸采集，选择 房屋成员列表
 */

public class ListSelectHomeAndPeopleAdapter extends BaseQuickAdapter<FaceCollectHomeBean, BaseViewHolder> {

    /**
     * Must hold one entry per data item. It is the same list object the caller passed in, so the
     * caller sees every toggle.
     */
    public List<Boolean> checkedStates;

    public ListSelectHomeAndPeopleAdapter(List checkedStates) {
        super(R.layout.listitem_select_home_and_people, null);
        this.checkedStates = checkedStates;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCollectHomeBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder holder, FaceCollectHomeBean item) {
        final CheckBox checkBox = holder.getView(R.id.cb_selectHome);
        String sign = "";
        // Only the four listed signs get a label; any other sign leaves the label empty.
        switch (item.getSign()) {
            case "owner":
                sign = "业主";
                break;
            case "ownerMember":
                sign = "业主成员";
                break;
            case "tenant":
                sign = "租户";
                break;
            case "tenantMember":
                sign = "租户成员";
                break;
        }
        holder.setText(R.id.tv_home_name, item.getHouseName() + item.getBuildingName() + item.getUnitName() + item.getPropertyName())
                .setText(R.id.tv_user_sign, sign);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than at bind time, so the toggle reaches
                // the row's current index. For example, an entry of false becomes true and the box
                // is checked.
                if (checkedStates.get(holder.getAdapterPosition())) {
                    checkBox.setChecked(false);
                    checkedStates.set(holder.getAdapterPosition(), false);
                } else {
                    checkBox.setChecked(true);
                    checkedStates.set(holder.getAdapterPosition(), true);
                }
            }
        });

        // The checkbox gets the same toggle as the row, so a tap on it updates the shared list as
        // well as the box.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedStates.get(holder.getAdapterPosition())) {
                    checkBox.setChecked(false);
                    checkedStates.set(holder.getAdapterPosition(), false);
                } else {
                    checkBox.setChecked(true);
                    checkedStates.set(holder.getAdapterPosition(), true);
                }
            }
        });

        // Recycled holders keep the previous row's check state, so it is reset here from the list.
        checkBox.setChecked(checkedStates.get(holder.getAdapterPosition()));

        //加载图片
        ImageView faceImg = holder.getView(R.id.iv_face);
        // An empty or null file path shows the no-face image directly; otherwise Glide loads the
        // photo and falls back to that same image on error.
        if (!TextUtils.isEmpty(item.getFilepath())) {
            String url = "http://images.example/userplat/" + item.getFilepath();
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.ic_noface);

            //Glide加载网络图片
            Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .into(faceImg);

        } else {
            faceImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_noface));
        }


    }

    public void setCheckedStates(List<Boolean> checkedStates) {
        this.checkedStates = checkedStates;
        this.notifyDataSetChanged();
    }
}
