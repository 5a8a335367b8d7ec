package com.dd2007.app.zhihuixiaoqu.tools;

/**
 * Prepares HTML fragments from the server for a WebView.
 */
public class HtmlUtil {

    /**
     * Wraps a body fragment in a page sized to the device width, so wide images and tables are
     * scaled down to the screen instead of scrolling sideways. A null fragment gives an empty page.
     */
    public static String formatHtml(String content) {
        if (content == null) {
            content = "";
        }
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "table{max-width:100% !important;}"
                + "body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head><body>" + content + "</body></html>";
    }
}
