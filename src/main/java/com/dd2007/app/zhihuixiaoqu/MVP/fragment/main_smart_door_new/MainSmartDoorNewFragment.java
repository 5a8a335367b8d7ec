/*
 * Door-access page shown as a child of MainSmartFragment. It holds the key list as raw JSON in
 * keyInfo, filled from the SpHelper cache or from DoorNewPresenter.loadKeys, and passes it to the
 * key-list and open-door screens in a Bundle. It subscribes to EventBus from onCreateView to
 * onDestroyView and forwards open events marked with its own name to the presenter for upload.
 * Becoming visible to the user triggers a fresh key load once the view exists.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysList.MyKeysListNewActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordNewActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart.MainSmartFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSmartDoorNewFragment extends BaseFragment implements DoorNewContract.DoorNewView {
    /**
     * Tracks resume and pause; true from construction until the first onPause.
     */
    boolean visible = true;
    private View rootView;
    private Activity activity;
    /**
     * Set in onAttach; null when the fragment is not nested in another fragment.
     */
    private MainSmartFragment parentFragment;
    private String keyInfo;

    /**
     * Keeps type in the arguments Bundle under the key type.
     */
    public static MainSmartDoorNewFragment newInstance(String type) {
        MainSmartDoorNewFragment fragment = new MainSmartDoorNewFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    protected DoorNewPresenter buildPresenter() {
        return new DoorNewPresenter(tag);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_hw_door_new, container, false);
        ButterKnife.bind(this, rootView);
        // onCreateView runs again each time the view is re-created, so the check avoids a second
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so initViews can read the bound layout.
        initViews();
        initData();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // A non-empty cached door list is used as is and no request is made; otherwise the keys
        // are fetched and arrive later through setKeyInfo.
        if (TextUtils.isEmpty(SpHelper.getSmartDoorData()))
            ((DoorNewPresenter) presenter).loadKeys();
        else
            setKeyInfo(SpHelper.getSmartDoorData());

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.infoWithTag("MainSmartDoorNewFragment","isVisibleToUser:"+isVisibleToUser);
        // The framework can call this before onCreateView; a null rootView means loading is
        // skipped until the view exists.
        if (rootView == null) {
            return;
        }
        // Each time the page becomes visible the key list is reloaded, even when a cached list was
        // used at start.
        if (isVisibleToUser){
            ((DoorNewPresenter) presenter).loadKeys();
        }
    }
    @Override
    public void onResume() {
        visible = true;
        Logger.infoWithTag("MainSmartDoorNewFragment","onResume:"+visible);
        super.onResume();
    }

    @Override
    public void onPause() {
        visible = false;
        Logger.infoWithTag("MainSmartDoorNewFragment","onPause:"+visible);
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        // The cast throws ClassCastException if the parent fragment is of another type; a null
        // parent stays null.
        parentFragment = (MainSmartFragment) getParentFragment();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * One handler for all four clickable areas. The bundle carries extras for the opened screen.
     */
    @OnClick({R.id.ll_query_record, R.id.ll_my_keys, R.id.rl_keys_home, R.id.ll_face_collect})
    public void onViewClicked(View view) {
        // Only the key-list and open-door cases add extras; the other two open their screens with
        // an empty Bundle or none.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_query_record://云门禁记录
                openActivity(QueryRecordNewActivity.class, bundle);
                break;
            case R.id.ll_my_keys://我的钥匙
                // keyInfo may still be null here; this screen opens regardless, unlike the
                // open-door case below.
                bundle.putString("MyLocksNewBean", keyInfo);
                openActivity(MyKeysListNewActivity.class, bundle);
                break;
            case R.id.rl_keys_home://钥匙列表
                // Without a key list the open-door screen is not opened and an error message is
                // shown instead.
                if (TextUtils.isEmpty(keyInfo)) {
                    showError("未找到钥匙列表");
                    return;
                }
                //跳转到云门禁开门页
                bundle.putString("OpenDoorBean", keyInfo);
                // The same name comes back in GuardListBean.getActivityType and is checked in
                // addOpenRecord.
                bundle.putString("activity_type", "MainSmartDoorNewFragment");
                openActivity(OpenDoor.class, bundle);
                break;
            case R.id.ll_face_collect://人脸采集
                openActivity(FaceCollectHomeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setKeyInfo(String keyInfo) {
        this.keyInfo = keyInfo;
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOpenRecord(MyLocksNewBean.GuardListBean bean) {
        // Only events carrying this fragment's name are uploaded; a bean whose activity type is
        // null throws NullPointerException on equals.
        if(bean.getActivityType().equals("MainSmartDoorNewFragment")){
            ((DoorNewPresenter) presenter).uploadOpenRecord(bean);
        }

    }
}
