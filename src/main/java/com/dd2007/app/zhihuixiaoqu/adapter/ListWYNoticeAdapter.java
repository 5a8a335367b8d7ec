/*
 * Renders property notices with a title, a scope built from the house and building names, and the
 * date part of the send time. The HTML-like remark decides the body. If it starts with an image
 * tag and holds an http or https link ending in .jpg or .png, that image is loaded and the text is
 * hidden. Otherwise the text after the first "<p>" loses its "&nbsp;" entities and is filtered
 * down to kept characters. An empty remark hides the image and leaves the text view as it was.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.FindAllggResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 物业公告的Adapter
 * ListWYNoticeAdapter
 */
public class ListWYNoticeAdapter extends BaseQuickAdapter<FindAllggResponse.NoticeBean, BaseViewHolder> {

    private Context context;

    public ListWYNoticeAdapter(Context context) {
        super(R.layout.listitem_wy_notice, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindAllggResponse.NoticeBean item) {
        fillNoticeItem(helper,item);
    }

    protected void fillNoticeItem(BaseViewHolder helper, FindAllggResponse.NoticeBean item) {
        String sendTime = item.getSendTime();
        // Only the part before the first space is shown, so a "date time" value displays just its
        // date.
        String[] times = sendTime.split(" ");
        helper.setText(R.id.tv_notice_title,item.getGgname())
                        .setText(R.id.tv_notice_scope,"公告范围："+item.getHouseName()+item.getBuildName()+"所有业主")
                        .setText(R.id.tv_notice_time,"发起时间："+times[0]);
        final ImageView imageView = helper.getView(R.id.img_web);
        TextView tv_content = helper.getView(R.id.tv_content);
        String remark = item.getRemark_txt();
        if (!TextUtils.isEmpty(remark)){
            imageView.setVisibility(View.VISIBLE);
            //提取图片，只判断jpg和png格式，http或https开头
            String imageUrl = extractImageUrl(item.getRemark_txt());
            if(!TextUtils.isEmpty(imageUrl)){
                tv_content.setVisibility(View.GONE);
                Glide.with(context)
                .load(imageUrl)
                .into(imageView);
            }else{
                tv_content.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                //提取文本内容
                remark = remark.contains("<p>") ? remark.substring(remark.indexOf("<p>")+3,remark.length()) : remark;
                remark = remark.replace("&nbsp;","");
                tv_content.setText(filterText(remark));
            }

        }else{
            // tv_content's visibility is not reset on this branch, so a recycled row keeps
            // whatever the previous item set.
            imageView.setVisibility(View.GONE);
        }
    }

    private String extractImageUrl(String url){
        String imageUrl = null;
        if(!url.startsWith("<p><img src=")){
            return null;
        }
        // Always true once the prefix check above has passed.
        if (url.contains("img src=")){
            int src_begin = url.indexOf("img src=");
            int http = url.indexOf("http:");
            int https = url.indexOf("https:");
            if(http!=-1 || https != -1){
                int jpg = url.indexOf(".jpg");
                int png = url.indexOf(".png");
                if (jpg != -1 || png != -1){
                    if (http != -1) {
                        if (jpg != -1){
                            imageUrl = url.substring(http,jpg+4);
                        }else if (png != -1){
                            imageUrl = url.substring(http,png+4);
                        }
                    }else if(https != -1){
                        if (jpg != -1){
                            imageUrl = url.substring(https,jpg+4);
                        }else if (png != -1){
                            imageUrl = url.substring(https,png+4);
                        }
                    }
                }
            }
        }
        return imageUrl;
    }


    /**
     * Decides whether one single-character string survives filtering. CJK ideographs and digits
     * are kept and Latin letters are dropped. Of the other characters, only the listed Chinese and
     * ASCII commas, full stops, parentheses and the space are kept, so symbols such as "<", ">" or
     * "/" are removed.
     */
    private boolean isKeptChar(String keptChar) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");// 简体中文
        Matcher m = p.matcher(keptChar);
        if (m.matches())
            return true;

        p = Pattern.compile("[a-zA-Z]");
        m = p.matcher(keptChar);
        if (m.matches())
            return false;
        // The input is one character, so this matches a single digit; the star only adds a match
        // for the empty string.
        p = Pattern.compile("[0-9]*");
        m = p.matcher(keptChar);
        if (m.matches()){
            return true;
        }else if(keptChar.equals("，")){
            return true;
        }else if(keptChar.equals(" ")){
            return true;
        }else if(keptChar.equals("（")){
            return true;
        }else if(keptChar.equals("）")){
            return true;
        }else if(keptChar.equals("(")){
            return true;
        }else if(keptChar.equals(")")){
            return true;
        }else if(keptChar.equals(",")){
            return true;
        }else if(keptChar.equals(".")){
            return true;
        }else if(keptChar.equals("。")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns null for empty input, otherwise keeps the accepted characters in order; "Room 12,
     * (A)" becomes " 12, ()".
     */
    private String filterText(String oldText) {
        if (TextUtils.isEmpty(oldText)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Works on UTF-16 chars, so a character outside the basic plane is split into two halves
        // that match no pattern and both are dropped.
        char[] data = oldText.toCharArray();
        for (int i = 0; i < data.length; i++) {
            String word = String.valueOf(data[i]);
            if (isKeptChar(word)) {
                stringBuilder.append(word);
            }
        }
        return stringBuilder.toString();
    }

}
