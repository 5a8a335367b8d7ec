/*
 * Shows a shipment number with its type in a popup, with a copy button and two ways to close it.
 * The constructor fills the popup at once by calling showExpressNo, which inflates the layout
 * through the base class and wires the click handlers. A tap on the close icon or on the
 * background dismisses it. Taps on the inner panel are taken by an empty handler, so they never
 * reach the background's dismiss handler.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

public class ExpressNoPopup extends BasePopupWindow {


    public ExpressNoPopup(Context activity, String expressNo, String expressType) {
        super(activity);
        showExpressNo(expressNo,expressType);
    }

    public void showExpressNo(String expressNo, String expressType){

        super.inflateLayout(R.layout.layout_popup_expressno);
        int[] screenSize = AndroidUtils.getScreenSize(context);
        // 设置content view
        setContentView(this.contentView);
        ImageView imageView = (ImageView) this.contentView.findViewById(R.id.iv_popup_dissmiss);
        TextView tvExpressNO = (TextView) this.contentView.findViewById(R.id.tv_expressno);
        // The leading spaces only indent the number on screen; the copy handler below copies the
        // bare expressNo without them.
        tvExpressNO.setText("   "+expressNo);
        TextView tvExpressType = (TextView) this.contentView.findViewById(R.id.tv_express_type);
        tvExpressType.setText(expressType);
        ImageView ivCopy =(ImageView) this.contentView.findViewById(R.id.iv_copy);
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast shows before the copy call runs, and the clipboard gets the number
                // exactly as it was passed to the constructor.
                ToastUtils.showShort("已复制");
                AndroidUtils.copyToClipboard(expressNo);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dismiss();
            }
        });
        contentView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Giving the panel its own empty click handler makes it clickable, so a tap inside the
        // panel is handled here and does not dismiss the popup.
        contentView.findViewById(R.id.ll_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

}
