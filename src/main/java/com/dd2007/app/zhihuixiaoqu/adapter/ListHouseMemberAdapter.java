/*
 * Lists the members of a house with name, mobile, avatar and a relationship label. The avatar
 * loads through Glide, with the default head image shown as placeholder and on error. The label
 * comes from one of two mappings chosen by useSign: the numeric member type by default, or the
 * textual sign once setUseSign(false) is called. setUseSign does not refresh rows, so it takes
 * effect on rows bound after the call.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;

public class ListHouseMemberAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    /**
     * True by default, so labels come from memberType unless setUseSign(false) is called.
     */
    private boolean useSign = true;

    public ListHouseMemberAdapter() {
        super(R.layout.member_item, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeBean homeBean) {
        bindMember(baseViewHolder, homeBean);
    }

    /**
     * 关系显示方式
     *
     * @param useSign true：按成员类型显示，false：按身份标识显示
     */
    public void setUseSign(boolean useSign) {
        this.useSign = useSign;
    }

    /**
     * 成员绑定
     *
     * @param baseViewHolder
     * @param homeBean
     */
    protected void bindMember(BaseViewHolder baseViewHolder, HomeBean homeBean) {
        baseViewHolder.setText(R.id.memberName, homeBean.getName());
        baseViewHolder.setText(R.id.memberNumber, homeBean.getMobile());
        ImageView ivMemberTitle = baseViewHolder.getView(R.id.memberTitle);
        RequestOptions requestOptions = new RequestOptions();
        // The same default head image is used while loading and on failure, so a missing or broken
        // photo URL still shows an avatar.
        requestOptions.error(R.mipmap.main_user_head);
        requestOptions.placeholder(R.mipmap.main_user_head);
        // Glide is given the application context, so the image request follows the application's
        // lifecycle rather than the hosting screen's.
        Glide.with(BaseApplication.getContext()).load(homeBean.getFacePhotoUrl()).apply(requestOptions).into(ivMemberTitle);
        // When useSign is false, the sign decides the label. Otherwise memberType goes through
        // Integer.valueOf and is mapped by code.
        baseViewHolder.setText(R.id.memberRelationship, !useSign ? relationshipOfSign(homeBean.getSign()) : relationshipOfMemberType(Integer.valueOf(homeBean.getMemberType())));

    }


    private String relationshipOfSign(String sign){
        // An empty or null sign becomes "", because switching on a null String would throw
        // NullPointerException.
        if (TextUtils.isEmpty(sign)){
            sign = "";
        }
        // This default covers empty and unknown signs, so only "tenant" gives a different label.
        String str = "租户成员";
        switch (sign){
            case "tenant":
                str = "租户";
                break;
            case "tenantMember":
                str = "租户成员";
                break;
        }
        return str;
    }


    private String relationshipOfMemberType(int memberType){
        // Each relationship has two codes; for example, 12 and 25 both give "亲友". Any code outside
        // the ten listed falls back to "其他".
        String str = "其他";
        switch (memberType){
            case 12:
            case 25:
                str = "亲友";
                break;
            case 13:
            case 26:
                str = "父母";
                break;
            case 15:
            case 28:
                str = "子女";
                break;
            case 11:
            case 24:
                str = "夫妻";
                break;
            case 14:
            case 27:
                str = "同事";
                break;
        }
        return str;
    }
}
