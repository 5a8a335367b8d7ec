/*
 * Shows one household member's details and lets the user open the avatar, delete the member or
 * change the member's relationship. onCreate reads the HomeBean, a self-view flag and the viewer's
 * identity from the launching Intent. initView then fills either the self panel (identity, ID
 * card, check-in time) or the other-member panel (relationship row, delete button). Delete and
 * relationship requests go through the presenter, whose callbacks return to onMemberDeleted and
 * onRelationUpdated. A success sets a flag, and leaving the screen with any flag set posts true on
 * the default EventBus.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.member_message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 成员详情
 */
public class MemberMessageActivity extends BaseActivity<MemberMessagePresenter> implements MemberMessageContract.MemberMessageView, TextDialog.ButtonListener {

    @BindView(R.id.memberTitle)
    ImageView memberTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.deleteMember)
    TextView deleteMember;
    @BindView(R.id.house)
    TextView house;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.relationship)
    TextView relationshipView;
    @BindView(R.id.layout_relationship)
    LinearLayout layoutRelationship;
    @BindView(R.id.addTime)
    TextView addTime;
    @BindView(R.id.otherMember)
    LinearLayout otherMember;
    @BindView(R.id.identity)
    TextView identity;
    @BindView(R.id.identityNumber)
    TextView identityNumber;
    @BindView(R.id.checkInTime)
    TextView checkInTime;
    @BindView(R.id.selfMember)
    LinearLayout selfMember;
    @BindView(R.id.moreLogo)
    ImageView moreLogo;

    /**
     * Member record supplied by the caller; every displayed field is read from it, and its id is
     * what both the delete and the update requests send.
     */
    private HomeBean currentHouse;
    private boolean myMessage;
    /**
     * Read from self_identity with a default of 0; only the value 0 makes refreshRelationship lock
     * the relationship row for tenant records.
     */
    private int selfIdentity;

    /**
     * Indexed by picker position in the same order as relationNames: position 2, the third name,
     * gives 13 for an ownerMember record and 26 for a tenantMember record.
     */
    private int[] ownerMemberTypes = {11, 12, 13, 14, 15};
    private int[] tenantMemberTypes = {24, 25, 26, 27, 28};

    private String[] relationNames = {"夫妻", "亲友", "父母", "同事", "子女"};
    /**
     * Name last chosen in the picker; it is written to the label only after the server confirms
     * the change in onRelationUpdated.
     */
    private String relationship;

    /**
     * Either flag makes onLeftButtonClick post an EventBus event on exit.
     */
    private boolean relationChanged = false;
    private boolean memberDeleted = false;

    @Override
    protected MemberMessagePresenter createPresenter() {
        return new MemberMessagePresenter(TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing boolean and int extras fall back to false and 0; all three values are read
        // before setContentLayout.
        currentHouse = (HomeBean) intent.getSerializableExtra("current_house");
        myMessage = intent.getBooleanExtra("my_message", false);
        selfIdentity = intent.getIntExtra("self_identity", 0);
        setContentLayout(R.layout.activity_member_message);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        adjustStatusBar(this);

        setLeftIcon(R.mipmap.ic_back_black);
        if (myMessage) {
            showSelfInfo();
        } else {
            showOtherInfo();
        }
        name.setText(currentHouse.getName());
        phoneNumber.setText(currentHouse.getMobile());
        // The address is the four parts joined with no separator, in the order house, building,
        // unit, property.
        house.setText(currentHouse.getHouseName() + currentHouse.getBuildingName() + currentHouse.getUnitName() + currentHouse.getPropertyName());
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        // The default head image shows while loading and also when the photo URL fails to load.
        requestOptions.error(R.mipmap.main_user_head);
        requestOptions.placeholder(R.mipmap.main_user_head);
        Glide.with(this).load(currentHouse.getFacePhotoUrl()).apply(requestOptions).into(memberTitle);
        sex.setText(currentHouse.getSex());
    }

    @OnClick({R.id.memberTitle, R.id.deleteMember, R.id.layout_relationship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.memberTitle:
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", currentHouse.getFacePhotoUrl());
                openActivityWithBundle(ImageShowActivity.class, bundle);
                break;
            case R.id.deleteMember:
                // Nothing is deleted here; the dialog reports confirmation back through
                // onConfirmClick on this activity.
                TextDialog textDialog = new TextDialog.Builder(this)
                        .setContent("确定要删除该成员吗？")
                        .setListener(this)
                        .create();
                textDialog.show();
                break;
            case R.id.layout_relationship:
                buildRelationPicker();
                break;
        }
    }

    // Shows the relationship picker and updates the member type if it changed
    private void buildRelationPicker() {
        com.bigkoo.pickerview.OptionsPickerView pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                relationship = relationNames[options1];
                // Example: an ownerMember record picking option 0 gets 11, and if its stored
                // memberType is "11" no request is sent.
                int memberType = getMemberType(options1);
                // Picking the current type, or a sign with no member types, sends no request.
                // Integer.valueOf throws NumberFormatException if the stored member type is not numeric.
                if (memberType == 0 || memberType == Integer.valueOf(currentHouse.getMemberType())) {
                    return;
                }
                presenter.updateMemberType(memberType, currentHouse.getId());
            }
        })
                .setTitleText("选择关系")
                .build();
        // The list order must match both member-type arrays, because the selected index is used
        // directly to index them.
        List<String> list = Arrays.asList(relationNames);
        pickerView.setPicker(list, null, null);
        pickerView.show();
    }

    private void refreshRelationship() {
        // Only a viewer with identity 0 looking at a tenant or tenantMember record gets the
        // read-only row; every other case shows a name derived from the member type and stays
        // clickable.
        boolean tenant = selfIdentity == 0 && ("tenant".equals(currentHouse.getSign()) || "tenantMember".equals(currentHouse.getSign()));
        if (tenant) {
            if ("tenant".equals(currentHouse.getSign())) {
                relationshipView.setText("租户");
            }
            if ("tenantMember".equals(currentHouse.getSign())) {
                relationshipView.setText("租户成员");
            }
            // Hiding the arrow and disabling the click keeps the picker from opening for these
            // records.
            moreLogo.setVisibility(View.INVISIBLE);
            layoutRelationship.setClickable(false);
        } else {
            // The stored member type string is parsed as an integer; codes outside 11–15 and 24–28
            // display the fallback name.
            String relationship = getRelationName(Integer.valueOf(currentHouse.getMemberType()));
            relationshipView.setText(relationship);
            layoutRelationship.setClickable(true);
        }
    }

    private int getMemberType(int selectedOption) {
        // Only ownerMember and tenantMember signs, compared ignoring case, map to a code; owner,
        // tenant and any other sign yield 0, which the picker listener treats as no change.
        if ("tenantMember".equalsIgnoreCase(currentHouse.getSign())) {
            return tenantMemberTypes[selectedOption];
        } else if ("ownerMember".equalsIgnoreCase(currentHouse.getSign())) {
            return ownerMemberTypes[selectedOption];
        } else {
            return 0;
        }
    }

    public void showSelfInfo() {
        setTitleText("我的信息");
        deleteMember.setVisibility(View.GONE);
        otherMember.setVisibility(View.GONE);
        selfMember.setVisibility(View.VISIBLE);
        String sign = currentHouse.getSign();
        String identity = "其他";
        if ("owner".equals(sign)) {
            identity = "业主";
        } else if ("tenant".equals(sign)) {
            identity = "租户";
        } else if ("ownerMember".equals(sign)) {
            identity = "业主成员";
        } else if ("tenantMember".equals(sign)) {
            identity = "租户成员";
        }
        this.identity.setText(identity);
        identityNumber.setText(currentHouse.getIdCard());
        checkInTime.setText(currentHouse.getRoomInTime());
    }

    public void showOtherInfo() {
        setTitleText("成员信息");
        deleteMember.setVisibility(View.VISIBLE);
        otherMember.setVisibility(View.VISIBLE);
        selfMember.setVisibility(View.GONE);
        refreshRelationship();
    }

    @Override
    public void onSelect(int age) {

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        presenter.deleteMember(currentHouse.getId());
    }

    @Override
    public void onRelationUpdated(JsonUtils jsonUtils) {
        ToastUtils.showShort(jsonUtils.getMsg());
        // The server message is toasted whatever the outcome; the label and flag change only when
        // the reply's state is true.
        if (jsonUtils.isState()) {
            relationshipView.setText(relationship);
            relationChanged = true;
        }
    }

    @Override
    public void onMemberDeleted(JsonUtils jsonUtils) {
        ToastUtils.showShort(jsonUtils.getMsg());
        if (jsonUtils.isState()) {
            memberDeleted = true;
            // Reuses the back-button path so the EventBus event is posted before the base back
            // handling runs.
            onLeftButtonClick(null);
        }
    }

    @Override
    public void onLeftButtonClick(View view) {
        if (relationChanged || memberDeleted) {
            // Posts a plain true that carries no detail about which member changed or how.
            org.greenrobot.eventbus.EventBus.getDefault().post(true);
        }
        super.onLeftButtonClick(view);
    }

    /**
     * Owner codes 11–15 and tenant codes 24–28 map to the same five names in relationNames order;
     * for example, 14 and 27 both give the fourth name.
     */
    private String getRelationName(int type) {
        switch (type) {
            case 11:
                return "夫妻";
            case 12:
                return "亲友";
            case 13:
                return "父母";
            case 14:
                return "同事";
            case 15:
                return "子女";
        }
        switch (type) {
            case 24:
                return "夫妻";
            case 25:
                return "亲友";
            case 26:
                return "父母";
            case 27:
                return "同事";
            case 28:
                return "子女";
        }
        return "其他";
    }
}
