/*
 * Collects a new household member's house, relationship, name and mobile number, and posts them
 * through AddMemberPresenter. On a successful reply it opens PhotoCollect21Activity for photo
 * capture. The house comes from BaseApplication's current home in initView, or from any
 * UserHomeBean.DataBean posted on EventBus while this screen is registered. memberTypeCode depends
 * on both the chosen relationship index and the house's sign, so it is recomputed whenever either
 * changes. The presenter's callback hands the parsed reply to onAddMemberSuccess, which reads
 * selectedHouse again to build the address.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.switch_house.SwitchHouseActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewUserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加成员并采集照片
 */
public class AddMemberAndCollectActivity extends BaseActivity implements AddMemberContract.AddMemberView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_memberType)
    TextView tvMemberType;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    /**
     * House the member is added to. It is null until initView or showSelectHouseMessage sets it,
     * and the submit button refuses to post while it is null.
     */
    private UserHomeBean.DataBean selectedHouse;
    /**
     * Relationship code sent as memberType. It stays empty until a house is known, and the submit
     * check rejects it while empty.
     */
    private String memberTypeCode = "";
    /**
     * The three arrays are parallel by index: index i of memberTypeNames maps to
     * ownerMemberTypeCodes[i] for an owner house and to tenantMemberTypeCodes[i] otherwise. For
     * example, index 1 "亲友" gives "12" or "25".
     */
    private String[] ownerMemberTypeCodes = {"11", "12", "13", "14", "15"};
    private String[] tenantMemberTypeCodes = {"24", "25", "26", "27", "28"};
    private String[] memberTypeNames = {"夫妻", "亲友", "父母", "同事", "子女"};
    /**
     * Starts at 1, so a house set before the picker is used already gets code "12" (owner) or "25"
     * (tenant).
     */
    private int selectedMemberTypeIndex = 1;

    @Override
    protected BasePresenter createPresenter() {
        // onViewClicked casts presenter to AddMemberPresenter, so this must keep returning that
        // type.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_member_collect);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops house events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSelectHouseMessage(UserHomeBean.DataBean home) {
        if (home == null || TextUtils.isEmpty(home.getId())) return;
        selectedHouse = home;
        // The address is a plain concatenation with no separators, the same form that initView and
        // onAddMemberSuccess build.
        String address = selectedHouse.getHouseName()
                + selectedHouse.getBuildingName()
                + selectedHouse.getUnitName()
                + selectedHouse.getPropertyName();
        tvHomeName.setText(address);
        // Any sign other than "owner" picks the tenant code.
        if (selectedHouse.getSign().equals("owner"))
            memberTypeCode = ownerMemberTypeCodes[selectedMemberTypeIndex];
        else
            memberTypeCode = tenantMemberTypeCodes[selectedMemberTypeIndex];

    }

    protected AddMemberPresenter buildPresenter() {
        return new AddMemberPresenter(simpleName);
    }

    @Override
    protected void initView() {
        //状态栏
        adjustStatusBar(this);
        //设置标题
        setTitleText("添加新成员");
        //设置返回按钮
        setLeftIcon(R.mipmap.ic_back_black);
        // Prefills only when the current home's sign is "owner" or "tenant". For any other sign
        // selectedHouse stays null and the user has to pick a house.
        UserHomeBean.DataBean  homeBean=BaseApplication.getHomeDetailBean();
        if(homeBean.getSign().equals("owner")|| homeBean.getSign().equals("tenant")){
            selectedHouse = BaseApplication.getHomeDetailBean();
            String address = selectedHouse.getHouseName() +
                    selectedHouse.getBuildingName() +
                    selectedHouse.getUnitName() +
                    selectedHouse.getPropertyName();
            tvHomeName.setText(address);
            if (homeBean.getSign().equals("owner"))
                memberTypeCode = ownerMemberTypeCodes[selectedMemberTypeIndex];
            else
                memberTypeCode = tenantMemberTypeCodes[selectedMemberTypeIndex];
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.ll_home_name, R.id.btn_start_collect, R.id.ll_memberType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_name:
                //跳转到房间列表
                String houseId = "";
                // Passes the current house id, or an empty string when none is chosen yet.
                if (selectedHouse != null)
                    houseId = selectedHouse.getId();
                Intent intent = new Intent(this, SwitchHouseActivity.class);
                intent.putExtra("id", houseId);
                intent.putExtra("type", "type");
                startActivity(intent);
                break;
            case R.id.ll_memberType:
                showRelationPicker();
                break;
            case R.id.btn_start_collect:
                String mobile = edtMobile.getText().toString().trim();
                String name = edtName.getText().toString().trim();
                if (selectedHouse == null) {
                    showErrorToast("请选择房间");
                    return;
                }
                if (TextUtils.isEmpty(memberTypeCode)) {
                    showErrorToast("请输入成员关系");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showErrorToast("请输入成员名称");
                    return;
                }
                // Accepts exactly 11 characters starting with "1", e.g. "13912345678". An empty
                // field fails on length before substring runs, so substring never throws here.
                if (mobile.length() != 11 || !mobile.substring(0, 1).equals("1")) {
                    showErrorToast("请输入正确手机号");
                    return;
                }

                // Five fields form the request; the model later adds appType and signs the whole
                // map.
                Map<String, String> params = new HashMap<>(5);
                params.put("id", selectedHouse.getId());
                params.put("memberType", memberTypeCode);
                // Marks the member's role from the house sign, e.g. "owner" becomes "ownerMember".
                params.put("peopleSign", selectedHouse.getSign() + "Member");
                params.put("name", name);
                params.put("mobile", mobile);
                ((AddMemberPresenter) presenter).addMember(params);
                break;
        }
    }

    private void showRelationPicker() {
        //类型
        List<String> names = Arrays.asList(memberTypeNames);

        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedMemberTypeIndex = options1;
                String tx = names.get(options1);
                tvMemberType.setText(tx);
                // without a house the code is set once one is selected
                if (selectedHouse == null)
                    return;
                // Same rule as showSelectHouseMessage: owner codes for "owner", tenant codes for
                // any other sign.
                if (selectedHouse.getSign().equals("owner"))
                    memberTypeCode = ownerMemberTypeCodes[options1];
                else
                    memberTypeCode = tenantMemberTypeCodes[options1];
            }
        })

                .setTitleText("选择关系")

                .build();
        pvNoLinkOptions.setPicker(names, null, null);
        pvNoLinkOptions.show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onAddMemberSuccess(NewUserHomeBean homeBean) {
        // The callback hands over any reply that parses, so the server's state flag is checked
        // here; when it is false, the server's message is shown instead.
        if (homeBean.isState()) {
            // The returned member and house values, plus the built address string, are copied into
            // ProfileForm through the setters below. The form travels to PhotoCollect21Activity
            // under the key "selectHomeBean".
            ProfileForm form = new ProfileForm();
            String address = selectedHouse.getHouseName() +
                    selectedHouse.getBuildingName() +
                    selectedHouse.getUnitName() +
                    selectedHouse.getPropertyName();
                HomeBean  homeData= homeBean.getData();
            form.setName(homeData.getName());
            form.setNickname(homeData.getMobile());
            form.setGender(homeData.getUnintId());
            form.setMajor(homeData.getHouseId());
            form.setCompany(homeData.getHouseName());
            form.setJob(homeData.getWycompanyId());
            form.setBirthday(address);
            form.setHometown(homeData.getCustomerId());
            form.setSchool(homeData.getSign());
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectHomeBean", form);
            openActivityWithBundle(PhotoCollect21Activity.class, bundle);
        } else {
            showErrorToast(homeBean.getMsg());
        }

    }
}
