/*
 * Confirmation screen shown after a member is added. It formats the relationship from the
 * launching intent into a tips text and offers to share a fixed download message to WeChat or QQ.
 * Taps on the two share rows go through onViewClicked to shareToPlatform, which passes the
 * parameters to JShareInterface with this activity as the listener. The outcome then arrives in
 * onComplete, onError or onCancel and is shown as a toast. Leaving through the back icon posts a
 * Boolean true on the default EventBus before the base class handles the click.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member_success;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddMemberSuccessActivity extends BaseActivity implements PlatActionListener, AddMemberView {

	@BindView(R.id.share_wechat)
	LinearLayout shareWechat;
	@BindView(R.id.share_qq)
	LinearLayout shareQq;
	@BindView(R.id.tv_tips)
	TextView tipsView;

	private String relationship;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the layout is set because initView formats this value into the tips text; if
		// the extra is missing, null is what gets formatted.
		relationship = getIntent().getStringExtra("relationShip");
		setContentLayout(R.layout.activity_add_member_success);
	}

	protected AddMemberPresenter buildPresenter() {
		return new AddMemberPresenter();
	}

	@Override
	protected void initView() {
		adjustStatusBar(this);
		setTitleText("添加成功");
		setLeftIcon(R.mipmap.ic_back_black);
		String string = getResources().getString(R.string.add_member_success_tips);
		String tips = String.format(string, relationship);
		tipsView.setText(tips);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onLeftButtonClick(View v) {
		// Subscribers to Boolean events are notified before the base class acts on the back click.
		EventBus.getDefault().post(true);
		super.onLeftButtonClick(v);
	}


	@OnClick({R.id.share_wechat, R.id.share_qq})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.share_wechat:
				shareToPlatform(Wechat.Name, "");
				break;
			case R.id.share_qq:
				shareToPlatform(QQ.Name, "");
				break;
		}
	}

	@Override
	protected AddMemberPresenter createPresenter() {
		return buildPresenter();
	}

	private void shareToPlatform(String name, String imagePath) {
		ShareParams shareParams = new ShareParams();
		shareParams.setShareType(3);
		shareParams.setTitle("智汇小区");
		shareParams.setText("房间认证成功，快下载APP体验吧");
		shareParams.setUrl("http://app.community.example/userplat/static/js/userPlat/card/downloadApp.html");
		JShareInterface.share(name, shareParams, this);
	}

	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
		ToastUtils.showShort("分享成功");
	}

	@Override
	public void onError(Platform platform, int i, int i1, Throwable throwable) {
		// Each known code in the third argument maps to its own fixed toast; any other code shows
		// the code and the throwable's message.
		switch (i1) {
			case 41003:
				ToastUtils.showShort("图片大小超过限制");
				break;
			case 50001:
				ToastUtils.showShort("获取access token 错误");
				break;
			case 50004:
				ToastUtils.showShort("授权失败");
				break;
			case 50008:
				ToastUtils.showShort("发生未知的内部错误");
				break;
			case 40009:
				ToastUtils.showShort("没有安装客户端");
				break;
			default:
				ToastUtils.showShort("分享失败" + i1 + "  " + throwable.getMessage());
				break;
		}
	}

	@Override
	public void onCancel(Platform platform, int i) {
		ToastUtils.showShort("取消分享");
	}
}
