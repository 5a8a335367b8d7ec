/*
 * Lets the user add a household member or tenant to a house, either by typing a name and mobile
 * number or by showing a QR code. The caller passes add_mark and current_house in the intent. In
 * initData, add_mark picks peopleSign, the starting memberType and the labels, and then the
 * presenter is asked for QR data. Picking a relationship changes memberType and requests a fresh
 * QR code. Save checks both fields and sends them through the presenter. Replies come back through
 * showQrCode and onAddMemberResult, which on success closes this screen and opens the success
 * screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member_success.AddMemberSuccessActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;


import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMemberActivity extends BaseActivity<AddMemberPresenter> implements AddMemberContract.AddMemberView {
    @BindView(R.id.add_member_tab)
    TabLayout addMemberTab;
    @BindView(R.id.houseName)
    TextView houseName;
    @BindView(R.id.relationShip)
    TextView relationShip;
    @BindView(R.id.layout_select_relation)
    LinearLayout layoutSelectRelation;
    @BindView(R.id.memberName)
    EditText memberName;
    @BindView(R.id.memberNumber)
    EditText memberNumber;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.manual_layout)
    LinearLayout manualLayout;
    @BindView(R.id.qrCode)
    ImageView qrCode;
    @BindView(R.id.qrCode_layout)
    FrameLayout qrCodeLayout;
    @BindView(R.id.nameByType)
    TextView nameByType;
    //户主的关系
    private String[] ownerMemberCodes = {"11", "12", "13", "14", "15"};
    //租户成员的关系
    private String[] tenantMemberCodes = {"24", "25", "26", "27", "28"};
    /**
     * Indexed in parallel with ownerMemberCodes and tenantMemberCodes, all five entries long.
     * Picker position i shows relationNames[i] and, for addMark 0 or 2, sets memberType to the
     * code at i in the matching array. For example, position 1 gives "12" or "25".
     */
    private String[] relationNames = {"夫妻", "亲友", "父母", "同事", "子女"};
    /**
     * Its id is sent with every request. initView builds the address text only when this is
     * non-null.
     */
    private HomeBean house;
    //0 就代业主家成员添加  1 租户  2租户家的成员添加
    private int addMark;
    /**
     * Set once in initData from addMark and sent unchanged with both the QR request and the save
     * request.
     */
    private String peopleSign;
    /**
     * Starts at the value initData picks for addMark. The relationship picker may overwrite it,
     * and the current value goes into every later QR and save request.
     */
    private String memberType;
    //租户的成员类型
    private String tenantType = "23";

    @Override
    protected AddMemberPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives 0, the owner-member mode.
        addMark = intent.getIntExtra("add_mark", 0);
        house = (HomeBean) intent.getSerializableExtra("current_house");
        setContentLayout(R.layout.activity_add_member);
    }

    protected AddMemberPresenter buildPresenter() {
        return new AddMemberPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("添加成员");
        setLeftIcon(R.mipmap.ic_back_black);
        addMemberTab.addTab(addMemberTab.newTab().setText("手动添加"));
        addMemberTab.addTab(addMemberTab.newTab().setText("扫码添加"));
        // The tab listener is registered only after both tabs exist, so it never hears the first
        // tab's initial selection; these lines set the matching starting state by hand.
        manualLayout.setVisibility(View.VISIBLE);
        qrCodeLayout.setVisibility(View.GONE);
        // Parts are joined in the order house, building, unit, property with no separator, and
        // empty parts are skipped. A null house gives an empty label.
        StringBuilder stringBuilder = new StringBuilder();
        if (house != null) {
            if (!TextUtils.isEmpty(house.getHouseName()))
                stringBuilder.append(house.getHouseName());
            if (!TextUtils.isEmpty(house.getBuildingName()))
                stringBuilder.append(house.getBuildingName());
            if (!TextUtils.isEmpty(house.getUnitName()))
                stringBuilder.append(house.getUnitName());
            if (!TextUtils.isEmpty(house.getPropertyName()))
                stringBuilder.append(house.getPropertyName());
        }
        houseName.setText(stringBuilder.toString());
        addMemberTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by their label, so this text must match the one given to
                // addTab above. Every other tab shows the QR layout.
                if (tab.getText().equals("手动添加")) {
                    manualLayout.setVisibility(View.VISIBLE);
                    qrCodeLayout.setVisibility(View.GONE);
                } else {
                    manualLayout.setVisibility(View.GONE);
                    qrCodeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        // Capacity 3 covers id, memberType and peopleSign; the model adds appType later.
        Map<String, String> hashMap = new HashMap<>(3);
        hashMap.put("id", house.getId());
        // The starting type "12" is ownerMemberCodes[1], which pairs with relationNames[1], the
        // same label written into relationShip here.
        if (addMark == 0) {
            peopleSign = "ownerMember";
            memberType = "12";
            relationShip.setText("亲友");
        } else if (addMark == 1) {
            setTitleText("添加租户");
            peopleSign = "tenant";
            memberType = tenantType;
            relationShip.setText("租户");
            layoutSelectRelation.setClickable(false);
            layoutSelectRelation.setVisibility(View.GONE);
            nameByType.setText("租户名称:");
            memberName.setHint("请输入租户名称");
        } else if (addMark == 2) {
            setTitleText("添加租户");
            peopleSign = "tenantMember";
            memberType = "25";
            nameByType.setText("租户名称:");
            memberName.setHint("请输入租户名称");
            relationShip.setText("亲友");
        }
        hashMap.put("memberType", memberType);
        hashMap.put("peopleSign", peopleSign);
        presenter.requestQrCode(hashMap);
    }

    @OnClick(value = {R.id.layout_select_relation, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select_relation:
                showRelationPicker();
                break;
            case R.id.save:
                // Capacity 5 covers id, memberType, peopleSign, name and mobile.
                Map<String, String> hashMap = new HashMap<>(5);
                hashMap.put("id", house.getId());
                hashMap.put("memberType", memberType);
                hashMap.put("peopleSign", peopleSign);
                // The local "mobile" holds the memberName field and "name" holds memberNumber.
                // They are stored under "name" and "mobile" below, so the request carries the
                // typed name as name and the typed number as mobile.
                String mobile = memberName.getText().toString();
                String name = memberNumber.getText().toString();
                // Checks run in order: empty name, then empty number, then
                // RegexUtils.isMobileExact. The first failure shows a toast and returns without
                // sending anything. Only addMark 1 gets the tenant wording for an empty name.
                if (TextUtils.isEmpty(mobile)) {
                    if (addMark == 1)
                        ToastUtils.showShort("租户名称不能为空");
                    else
                        ToastUtils.showShort("成员名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }

                if (!RegexUtils.isMobileExact(name)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }

                hashMap.put("name", mobile);
                hashMap.put("mobile", name);
                presenter.requestAddMember(hashMap);
                break;
            default:
                break;
        }
    }

    private void showRelationPicker() {
        // This fixed-size list is used both to fill the picker and to turn the chosen index back
        // into a label.
        List<String> lists = Arrays.asList(relationNames);
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                relationShip.setText(lists.get(options1));
                // memberType changes only in modes 0 and 2. A new QR request with the updated type
                // follows, and the shown code is replaced once its reply arrives.
                if (addMark == 0) {
                    memberType = ownerMemberCodes[options1];
                } else if (addMark == 2) {
                    memberType = tenantMemberCodes[options1];
                }
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("id", house.getId());
                hashMap.put("memberType", memberType);
                hashMap.put("peopleSign", peopleSign);
                presenter.requestQrCode(hashMap);
            }
        }).setTitleText("选择关系").build();
        // Only the first column is used; the second and third are null.
        optionsPickerView.setPicker(lists, null, null);
        optionsPickerView.show();
    }


    @Override
    public void showQrCode(DataStringBean parseToT) {
        StringBuilder stringBuilder = new StringBuilder();
        long time = System.currentTimeMillis();
        // Content is "AddMember:", then the server data, a comma and the current millis. For
        // example, data "abc" at time 1000 gives "AddMember:abc,1000", so each call encodes
        // different text even for the same data.
        stringBuilder.append("AddMember:").append(parseToT.getData()).append(",").append(time);
        String qrContent = stringBuilder.toString();
        // Encodes an 800-pixel code on the io scheduler and sets it on the main thread. A null
        // bitmap is turned into an error, which shows the failure toast instead.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(qrContent, 800);
                if (bitmap == null) {
                    e.onError(new Throwable());
                    return;
                }
                e.onNext(bitmap);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                qrCode.setImageBitmap(bitmap);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort("二维码生成失败!");
            }
        });
    }

    @Override
    public void onAddMemberResult(JsonUtils parseToT) {
        // A null parse result gives a generic failure toast, and a false state shows the server's
        // message. Only a true state reaches the success path.
        if (parseToT == null) {
            ToastUtils.showShort("添加失败");
            return;
        }
        if (!parseToT.isState()) {
            ToastUtils.showShort(parseToT.getMsg());
            return;
        }
        finish();
        Bundle bundle = new Bundle();
        // Mode 2 always reports a fixed tenant-member label. Other modes pass the current
        // relationShip text, such as the tenant label in mode 1 or the relation last picked.
        if (addMark == 2) {
            bundle.putString("relationShip", "租户成员");
        } else {
            bundle.putString("relationShip", relationShip.getText().toString());
        }
        openActivityWithBundle(AddMemberSuccessActivity.class, bundle);
    }
}
