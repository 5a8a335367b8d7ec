/*
 * Collects feedback text, a phone number and up to five photos, then submits them in two stages.
 * Commit posts the text through the presenter, and the reply handler calls submitFeedback with the
 * new record id. submitFeedback builds path and name arrays from the selected photos and asks the
 * presenter to upload them one at a time. The screen shows thanks and closes on onUploadsFinished,
 * or at once when there are no photos or no id. Photo choice goes through PictureSelector, whose
 * result replaces selectedMedia and refreshes the grid.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.my.suggestions;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.PhotoGridAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsActivity extends BaseActivity<SuggestionsPresenter> implements SuggestionsContract.SuggestionsView{

    @BindView(R.id.edtv_inputSuggestions)
    EditText mEditText;
    @BindView(R.id.photoRecyclerView)//照片查看
    RecyclerView mRecyclerView;
    @BindView(R.id.edtv_phoneNum)
    EditText mEditTextPhone;
    @BindView(R.id.tv_btn_commit)//提交填写的信息
    TextView tv_commit;
    private PhotoGridAdapter photoAdapter;
    /**
     * Used both as the grid's limit and as the picker's maximum selection, which keeps the two in
     * step.
     */
    private int maxSelectCount = 5;     //最多添加的图片张数
    /**
     * Shared with the grid adapter through setMediaList. The list is replaced, not changed in
     * place, when the picker returns, so the adapter has to be given the new list each time.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private List<String> compressPaths;//压缩后的图片地址
    private List<String> fileNames;//上传的文件名称

    @Override
    protected SuggestionsPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.suggestions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectedMedia != null) {
            selectedMedia.clear();
        }
        selectedMedia = null;
        if (compressPaths != null){
            compressPaths.clear();
        }
        compressPaths = null;
        // Clears the picker's cache directory once the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public void submitFeedback(String result) {
        if (compressPaths == null) {
            compressPaths = new ArrayList<>();
        }
        if (fileNames == null) {
            fileNames = new ArrayList<>();
        }
        // Filled from what the grid shows now: a photo deleted there is not uploaded.
        fileNames.clear();
        compressPaths.clear();
        for (LocalMedia localMedia : selectedMedia) {
            compressPaths.add(localMedia.getCompressPath());
            // Example: a compress path "/storage/x/abc.jpg" splits into "", "storage", "x",
            // "abc.jpg", so the upload name becomes "abc.jpg".
            String[] split = localMedia.getCompressPath().split("/");
            fileNames.add(split[split.length - 1]);
        }
        // Uploads start only when there is at least one photo and the server returned a non-empty
        // id. Otherwise the text alone counts as sent and the screen closes.
        if (compressPaths != null && compressPaths.size() > 0 && !TextUtils.isEmpty(result)) {
            String[] pathsArr = compressPaths.toArray(new String[compressPaths.size()]);
            String[] namesArr = fileNames.toArray(new String[fileNames.size()]);
            presenter.uploadFiles(result, pathsArr, namesArr);
        } else {
            showErrorToast("感谢您的反馈");
            finish();
        }
    }

    @Override
    public void onUploadsFinished() {
        ToastUtils.showShort("感谢您的反馈");
        finish();
    }

    protected SuggestionsPresenter newPresenter() {
        return new SuggestionsPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);

        setTitleText("意见反馈");
        setLeftIcon(R.mipmap.ic_back_black);

        // Four columns, scrolling vertically.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, OrientationHelper.VERTICAL, false));
        photoAdapter = new PhotoGridAdapter(this, photoListener);
        photoAdapter.setMediaList(selectedMedia);
        photoAdapter.setMaxSelectNum(maxSelectCount);
        mRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result is handled; a cancelled pick leaves the earlier
        // selection and grid unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // The picker returns a new list, so the adapter is handed it again before
            // notifyDataSetChanged.
            photoAdapter.setMediaList(selectedMedia);
            photoAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 点击添加图片时打开相册选择图片
     */
    private PhotoGridAdapter.OnAddPhotoClickListener photoListener = new PhotoGridAdapter.OnAddPhotoClickListener() {
        // selectedMedia is passed as the current selection, so the gallery opens with those photos
        // already ticked and its result replaces the whole selection.
        @Override
        public void onAddPhotoClick() {
            // Compression is on so that each result carries the compress path read in
            // submitFeedback.
            PictureSelector.create(SuggestionsActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectCount)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .compress(true)
                    .previewImage(false)
                    .selectionMedia(selectedMedia)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @OnClick({R.id.tv_btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_commit:
                // Only empty text is rejected; text made only of spaces passes because the length
                // is checked without trimming.
                if (mEditText.getText().toString().length() == 0){
                    ToastUtils.showShort("请输入有效内容");
                }else {
                    // The phone number is sent as typed, even when empty. The image list is null
                    // because photos go up separately once the record id is known.
                    presenter.submitFeedback(mEditText.getText().toString(),mEditTextPhone.getText().toString(),null);
                }

                break;
        }
    }
}
