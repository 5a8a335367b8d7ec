/*
 * Binds each member of a house to a row showing the face photo loaded over the network, the name,
 * the mobile number and a relationship label. The label is derived from the member-type code
 * through memberTypeLabel, whatever the sign value is.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.FaceCollect;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;

/**
 *房屋成员列表
 */

public class ListMemberAdapter extends BaseQuickAdapter<FaceCollectHomeBean, BaseViewHolder> {

    public ListMemberAdapter() {
        super(R.layout.listitem_member, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCollectHomeBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, FaceCollectHomeBean item) {
        //加载图片
        ImageView faceImg = holder.getView(R.id.iv_member);
        // Appends the item's file path to a fixed image host path to form the photo address.
        String url = "http://images.example/userplat/" + item.getFilepath();
        RequestOptions options = new RequestOptions();
        // If the load fails, the default user head image is shown instead.
        options.error(R.mipmap.main_user_head);

        //Glide加载网络图片
        Glide.with(holder.itemView.getContext())
                .load(url)
                .apply(options)
                .into(faceImg);

        String sign = "";
        // every role shows the member-type label
        switch (item.getSign()) {
            case "owner":
            case "ownerMember":
            case "tenant":
            case "tenantMember":
            default:
                // Integer.valueOf converts the member type, and the result is unboxed to the int
                // that memberTypeLabel switches on.
                sign = memberTypeLabel(Integer.valueOf(item.getMemberType()));
                break;
        }
        holder.setText(R.id.tv_member_name, item.getName())
                .setText(R.id.tv_member_sign, sign)
                .setText(R.id.tv_member_phone, item.getMobile());
    }

    /**
     * Maps two codes to each label; for example, 11 and 24 both give 夫妻. Every other code,
     * including zero, gives 其他.
     */
    private String memberTypeLabel(int memberType) {
        switch (memberType) {
            case 11:
            case 24:
                return "夫妻";
            case 12:
            case 25:
                return "亲友";
            case 13:
            case 26:
                return "父母";
            case 14:
            case 27:
                return "同事";
            case 15:
            case 28:
                return "子女";
            default:
                return "其他";
        }
    }
}
