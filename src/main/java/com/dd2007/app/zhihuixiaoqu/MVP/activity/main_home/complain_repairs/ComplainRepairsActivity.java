/*
 * Screen for filing either a complaint or a repair request, chosen by the ROOMID intent extra,
 * with up to three attached photos. On start it asks ComplainRepairsPresenter for the user and
 * selected home, which come back through showUserInfo and set the title, text height, phone and
 * time fields. Submitting checks the text and phone and sends the form; the server's kefuId
 * returns in onKefuIdReceived, where the page closes if no photos are attached and otherwise hands
 * them to uploadImages. The selected photo list is shared by the picker, the grid adapter and the
 * upload form.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.complain_repairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.service_record.ServiceRecordActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.PhotoGridAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.MediaForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.UserDetailForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.UserInfoForm;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 故障上报界面
 */

public class ComplainRepairsActivity extends BaseActivity implements ComplainRepairsContract.ComplainRepairsView {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Only 10002 (complaint) and 10003 (repair) match the switches below; the default 0 or any
     * other value selects neither branch.
     */
    private int roomId = 0;//房间ID
    /**
     * The same limit is passed to both the picker and the grid adapter.
     */
    private int maxSelectNum = 3;// 图片最大选择数量
    /**
     * Reassigned on each picker result; the adapter, the photo preview and the upload form all
     * read whichever list this field holds at that moment.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private PhotoGridAdapter mediaAdapter;
    /**
     * Opens the gallery with the current selection preselected; the result returns to
     * onActivityResult under request code 188.
     */
    private PhotoGridAdapter.OnAddPhotoClickListener picSelectListener = new PhotoGridAdapter.OnAddPhotoClickListener() {
        @Override
        public void onAddPhotoClick() {
            // 进入相册
            PictureSelector.create(ComplainRepairsActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)//最大图片选择数量
                    .minSelectNum(1)//最小选择数量
                    .imageSpanCount(4)//每行显示个数
                    .compress(true)
                    .previewImage(false)//是否可预览图片
                    .selectionMedia(selectedMedia)// 是否传入已选图片
                    .forResult(188);
        }
    };
    /**
     * Filled by showUserInfo and read when a form is built, so submitting relies on loadUserInfo
     * having run first.
     */
    private UserBean user;
    private UserHomeBean.DataBean house;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getIntent().getIntExtra("ROOMID", 0);

        setContentLayout(R.layout.activity_complain_repairs);
        MobclickAgent.onEvent(getApplicationContext(), "baoshibaoxiu");

    }

    protected ComplainRepairsPresenter buildPresenter() {
        return new ComplainRepairsPresenter(simpleName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 删除图片选择缓存
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    protected void initView() {
        // The presenter call at the end of this method answers synchronously through showUserInfo,
        // which writes to the bound text views.
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setRightTextRes(R.string.service_record);//服务记录
        // Four columns per row, matching the picker's span count of four.
        recyclerView.setLayoutManager(new GridLayoutManager(ComplainRepairsActivity.this, 4, GridLayoutManager.VERTICAL, false));
        mediaAdapter = new PhotoGridAdapter(ComplainRepairsActivity.this, picSelectListener);
        mediaAdapter.setData(selectedMedia);
        mediaAdapter.setMaxSelectNum(maxSelectNum);
        recyclerView.setAdapter(mediaAdapter);
        ((ComplainRepairsPresenter) presenter).loadUserInfo();
    }

    @Override
    protected void initData() {
        mediaAdapter.setOnPhotoItemClickListener(new PhotoGridAdapter.OnPhotoItemClickListener() {
            @Override
            public void onPhotoItemClick(int position, View v) {
                // Guards against a click arriving with an empty selection, where get(position)
                // would throw.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    String pictureType = media.getPictureType();
                    // pictureToVideo maps the type to 1 for image, 2 for video and 3 for audio;
                    // any other value opens nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ComplainRepairsActivity.this).externalPicturePreview(position, selectedMedia);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ComplainRepairsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ComplainRepairsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        openActivity(ServiceRecordActivity.class);
    }

    /**
     * Complaints get a six-line text box, no time field and the stored phone; repairs get four
     * lines and a time field prefilled with the current minute in the yyyy-MM-dd HH:mm form.
     */
    @Override
    public void showUserInfo(UserBean user, UserHomeBean.DataBean house) {
        this.user = user;
        this.house = house;
        switch (roomId) {
            case 10002:
                setTitleText("投诉举报");
                edtContent.setLines(6);
                tvTime.setVisibility(View.GONE);
                edtPhone.setText(user.getPhone());
                break;
            case 10003:
                setTitleText("报事报修");
                edtContent.setLines(4);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = dateFormat.format(new Date());
                tvTime.setText(time);
                edtPhone.setText(user.getPhone());
                break;
        }
    }

    /**
     * Packs the complaint into UserInfoForm fields: nickname carries the problem text and token
     * the phone, which ComplainRepairsModelImpl reads back as Content and yuyuePhone.
     */
    public void submitComplaint() {
        UserInfoForm form = new UserInfoForm();
        form.setNickname(edtContent.getText().toString().trim());
        form.setToken(edtPhone.getText().toString().trim());
        form.setHome(house);
        form.setUser(user);
        ((ComplainRepairsPresenter) presenter).submitComplaint(form);
    }


    /**
     * Repair mapping: sign holds the problem text, avatar the phone and name the chosen time; the
     * model sends them as Content, yuyuePhone and yuyueDate.
     */
    public void submitRepair() {
        UserDetailForm form = new UserDetailForm();
        form.setSign(edtContent.getText().toString().trim());
        form.setAvatar(edtPhone.getText().toString().trim());
        form.setName(tvTime.getText().toString().trim());
        form.setData(house);
        form.setUser(user);
        ((ComplainRepairsPresenter) presenter).submitRepair(form);
    }

    /**
     * The kefuId returned by a successful submission becomes the form title, which the model sends
     * with every photo as kefuId.
     */
    @Override
    public void onKefuIdReceived(String kefuId) {
        MediaForm form = new MediaForm();
        form.setTitle(kefuId);
        // With nothing attached the submission is already complete, so the page reports success
        // and closes without any upload.
        if (selectedMedia == null || selectedMedia.isEmpty()) {
            showErrorToast("提交成功");
            closePage();
        } else {
            form.setPictures(selectedMedia);
            // The content set here is sent as fuwuType on each photo upload, the same label the
            // submission itself used.
            switch (roomId) {
                case 10002:
                    form.setContent("投诉");
                    break;
                case 10003:
                    form.setContent("报修");
                    break;
            }
            ((ComplainRepairsPresenter) presenter).uploadImages(form);
        }
    }

    @OnClick({R.id.btn_submit, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交
                // Both fields are checked after trimming, so text made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    showErrorToast("请填写您的问题");
                    return;
                }
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    showErrorToast("请填写您的手机号码");
                    return;
                }
                showLoading();
                switch (roomId) {
                    case 10002:
                        submitComplaint();
                        break;
                    case 10003:
                        submitRepair();
                        break;
                }


                break;
            case R.id.tv_time:
                showTimePicker();
                break;
        }
    }

    /**
     * The six type flags enable every field but the last, seconds, so picks are minute-precise;
     * the chosen time is written in the same yyyy-MM-dd HH:mm form as the prefilled value, and
     * submitRepair sends that text as yuyueDate.
     */
    private void showTimePicker() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = dateFormat.format(date);
                tvTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitColor(getResources().getColor(R.color.themeGreen))
                .setCancelColor(getResources().getColor(R.color.themeGreen))
                .build();

        pvTime.setDate(Calendar.getInstance());//时间选择器 设置当前时间
        pvTime.show();//显示时间选择器
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, any result other than RESULT_OK, keeps the previous selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedMedia) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // The field was just reassigned, so the adapter must be handed the new list
                    // before notifyDataSetChanged or it would keep drawing the old one.
                    mediaAdapter.setData(selectedMedia);
                    mediaAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
