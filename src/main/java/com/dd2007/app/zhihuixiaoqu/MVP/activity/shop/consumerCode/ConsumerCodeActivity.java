/*
 * Shows a consumer code as text and as a QR image. initView puts the consumerCode and orderNo
 * intent extras into a CodeBean and turns it into JSON with Gson. It then starts a background
 * thread that encodes that JSON into a QR bitmap. The thread sends the bitmap to the handler,
 * which sets it on the image view on the main thread. onDestroy removes any messages still queued
 * at that point.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.consumerCode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CodeBean;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

public class ConsumerCodeActivity extends BaseActivity {

    @BindView(R.id.tv_consumer_code)
    TextView tvConsumerCode;
    @BindView(R.id.iv_consumer_code)
    ImageView ivConsumerCode;

    /**
     * The handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there and may touch the view. msg.obj is the Bitmap sent by
     * QrCodeRunnable.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ivConsumerCode.setImageBitmap((Bitmap) msg.obj);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_consumer_code);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter logic; an empty anonymous BasePresenter satisfies the base
        // class.
        return new BasePresenter() {
        };
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("消费码");
        setLeftIcon(R.mipmap.ic_back_black);
        // If an extra is absent, its value is null: it goes into the bean as null and appears as
        // the text "null" in the label.
        String dsdConsumerCode = getIntent().getStringExtra("consumerCode");
        String dshOrderNo = getIntent().getStringExtra("orderNo");
        CodeBean bean = new CodeBean();
        CodeBean.DshPayNoBean payContent = new CodeBean.DshPayNoBean();
        payContent.setDsdconsumerCode(dsdConsumerCode);
        payContent.setDshorderNo(dshOrderNo);
        bean.setDshPayNo(payContent);
        tvConsumerCode.setText("消费码：" + dsdConsumerCode);
        // The QR content is the Gson JSON of the whole bean, not just the consumer code.
        if(codeThread == null){
            codeThread = new Thread(new QrCodeRunnable(GsonHolder.getGson().toJson(bean)));
        }
        codeThread.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The background thread that encodes the QR image. It is set in initView.
     */
    private Thread codeThread;

    // 后台线程生成二维码，完成后通知主线程显示
    private class QrCodeRunnable implements Runnable {

        private String codeText;

        public QrCodeRunnable(String codeText) {
            this.codeText = codeText;
        }

        @Override
        public void run() {
            // Encoding runs off the main thread; 800 is the size passed to the encoder. The bitmap
            // is handed over in the message, which tells the main thread to show it.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(codeText, 800);
            // what is 0, and handleMessage reads only obj, where the bitmap travels.
            handler.sendMessage(handler.obtainMessage(0, bitmap));
        }
    }
}
