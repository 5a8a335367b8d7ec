/*
 * Full-screen popup that renders an HTML string in a WebView. It closes from the close icon, the
 * close button or a tap on the rl_bg backdrop.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;

public class ParameterPopup extends BasePopupWindow {
    private String content;

    public ParameterPopup(Context context, String content) {
        super(context);
        // The content must be assigned before initViews, which loads it into the WebView during
        // construction.
        this.content = content;
        initViews();
    }

    public void initViews() {
        super.inflateLayout(R.layout.layout_popup_parameter);
        ImageView closeImage = (ImageView) contentView.findViewById(R.id.closeImage);
        TextView closeButton = (TextView) contentView.findViewById(R.id.closeButton);
        WebView iv = (WebView) contentView.findViewById(R.id.parameterView);
        // With a null base URL the WebView uses about:blank as the base, so relative resource
        // paths in the content have nothing to resolve against.
        iv.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
