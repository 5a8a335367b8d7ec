/*
 * Full-screen image viewer that shows either one image loaded from a URL or a swipeable pager over
 * a list of images opened at a chosen page, and closes when the image is tapped. initView reads
 * the intent and picks the mode, and list mode hides the single image view. The presenter is
 * created through buildPresenter with the activity's simpleName.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ImagePagerAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;

import java.util.List;

public class ImageShowActivity extends BaseActivity implements ImageShowContract.ImageShowView{

    @BindView(R.id.iv_image_show)
    ImageView ivImageShow;
    @BindView(R.id.iv_image_list)
    ViewPager viewPager;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_image_show);

    }

    protected ImageShowPresenter buildPresenter() {
        return new ImageShowPresenter(simpleName);
    }
    @Override
    protected void initView() {
        setTopBarHidden(true);
        // If both extras are present, the list mode below takes over and hides this view.
        if(getIntent().hasExtra("imageUrl")){
            String data = getIntent().getStringExtra("imageUrl");
            Glide.with(this).load(data).into(ivImageShow);
        }

        if(getIntent().hasExtra("image_list")){
            viewPager.setVisibility(View.VISIBLE);
            ivImageShow.setVisibility(View.GONE);
            // List mode is switched on by the image_list extra, but the images themselves are read
            // from the images extra, so callers must send both.
            List<ShopDetailsBean.DataBean.PathsBean> pathsBeans = (List<ShopDetailsBean.DataBean.PathsBean>) getIntent().getSerializableExtra("images");
            int position = getIntent().getIntExtra("position",0);
            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, null);
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.setImages(pathsBeans);
            // The start page is set after setImages so that it falls within the loaded pages;
            // position defaults to 0 when absent.
            viewPager.setCurrentItem(position);
            pagerAdapter.setOnImageClickListener(new ImagePagerAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(List<ShopDetailsBean.DataBean.PathsBean> images, int position) {
                    // A tap on any page closes the viewer.
                    ImageShowActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_image_show)
    public void onViewClicked() {
        finish();
    }

}
