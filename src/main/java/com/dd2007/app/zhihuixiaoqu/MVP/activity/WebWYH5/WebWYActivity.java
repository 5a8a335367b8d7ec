package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;

/**
 * 物业公司H5门户页面
 * Shows the property company's web pages (notices, complaints, repairs, fees, events, votes,
 * surveys) from the "wy_url" extra. With "url_right_title" and "right_title" the title bar gets a
 * right button that opens that page, for example the service records, in a new portal screen.
 */
public class WebWYActivity extends BaseActivity<WebWYH5Presenter> implements WebWYH5Contract.WebWYH5View {

    private WebView webView;
    private String rightUrl;
    private String phoneNumber;
    private AlertDialog callDialog;

    @Override
    protected BasePresenter createPresenter() {
        return new WebWYH5Presenter(simpleName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        webView = (WebView) findViewById(R.id.webview);
        initWebSettings();
        initWebClients();

        rightUrl = getIntent().getStringExtra("url_right_title");
        if (!TextUtils.isEmpty(rightUrl)) {
            setRightText(getIntent().getStringExtra("right_title"));
        }
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("wy_url");
        Logger.infoWithTag("webViewUrl", "url：" + url);
        // Without a page address the screen stays empty; ServiceRecordActivity closes itself then.
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            webView.loadUrl(url);
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        Intent intent = new Intent(this, WebWYActivity.class);
        intent.putExtra("wy_url", rightUrl);
        startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        //添加js交互接口类，并起别名DD2007
        webView.addJavascriptInterface(new JsBridge(), "DD2007");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setTextZoom(100);
        // 支持http和https混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setLoadsImagesAutomatically(true);
    }

    private void initWebClients() {
        webView.setWebViewClient(new WebViewClient() {
            /**
             * http and https stay in the page. Other schemes, such as tel: or an app's own
             * scheme, go to the app that handles them; with none installed the link does nothing.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Logger.infoWithTag("webViewUrl", "no app for: " + url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书校验失败时停止加载
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                //设置标题
                setTitleText(title);
            }
        });
    }

    public class JsBridge {

        //关闭页面
        @JavascriptInterface
        public void topReturn(String message) {
            finish();
        }

        //调用拨打电话
        @JavascriptInterface
        public void call(String phone) {
            showCallDialog(phone);
        }

        //调用拨打电话
        @JavascriptInterface
        public void getCallPhone(String phone) {
            showCallDialog(phone);
        }
    }

    /**
     * The bridge is called off the main thread, so the dialog is shown from the UI thread.
     */
    private void showCallDialog(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("未获取到电话");
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                phoneNumber = phone;
                if (callDialog != null && callDialog.isShowing()) {
                    callDialog.dismiss();
                }
                callDialog = new AlertDialog.Builder(WebWYActivity.this)
                        .setTitle("拨打电话")
                        .setMessage(phoneNumber)
                        .setNegativeButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //打开拨号界面
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                            }
                        })
                        .setPositiveButton("取消", null)
                        .create();
                callDialog.show();
            }
        });
    }

    @Override
    public void loadPage(String url) {
        webView.loadUrl(url);
    }

    /**
     * A paid order reloads the portal page so it shows the new state.
     */
    @Override
    public void showCheckResult(boolean paid) {
        if (paid) {
            showMessageToast("支付成功");
            webView.reload();
        } else {
            showMessageToast("支付未完成");
        }
    }

    @Override
    public void showSubmitResult(boolean success) {
        if (success) {
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
