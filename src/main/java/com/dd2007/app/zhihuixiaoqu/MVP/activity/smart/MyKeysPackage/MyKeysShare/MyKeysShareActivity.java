/*
 * Collects a visitor's phone number, visit reason, visit start time and a validity of whole hours,
 * then hands them to the presenter to create a key share. When the presenter calls back, the
 * activity opens the share-detail screen and finishes. The home address comes from a
 * MyKayShareInfoBean extra when one is passed, or else from the application's home detail. The
 * visitor's number can also be picked from the contacts after the READ_CONTACTS permission is
 * granted. Plate rows are kept in carPlateViews, keyed by each row's hashCode string, which is
 * also the row's tag, and the plate keyboard writes back through onInputChanged using that tag.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo.MyKeysShareInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ContactForm;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.KeyboardHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @describe 秘钥分享界面
 */
public class MyKeysShareActivity extends BaseActivity
        implements ShareKeysContract.ShareKeysView, KeyboardHelper.OnInputChangeListener, EasyPermissions.PermissionCallbacks, View.OnClickListener {
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.edt_visitor_explain)
    EditText edtVisitorExplain;
    @BindView(R.id.tv_old_key_share)
    TextView tvOldKeyShare;
    @BindView(R.id.tv_key_share_date)
    TextView tvKeyShareDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.edtv_ble_share_phone)
    EditText edtvBleSharePhone;
    @BindView(R.id.edt_valid_time)
    EditText edtValidTime;
    @BindView(R.id.ll_smartApplyCarNum_Add)
    LinearLayout mLlSmartApplyCarNumAdd;
    @BindView(R.id.ll_templateSmart_carApply_carNum)
    LinearLayout mLlTemplateSmartCarApplyCarNum;
    @BindView(R.id.tv_templateSmart_cardApplyProvince)
    TextView mTvTemplateSmartCardApplyProvince;
    @BindView(R.id.tv_templateSmart_carType)
    TextView mTvTemplateSmart_carType;

    /**
     * Each key must equal the tag on its row view, because click handlers read the tag from the
     * row and then look the row up here.
     */
    private Map<String, View> carPlateViews;//车牌集
    /**
     * Created lazily in showCarPlateDialog and set back to null after dismissCarPlateDialog hides
     * it, so the next open builds a new one.
     */
    private KeyboardHelper carPlateDialog;
    private boolean initialFlag = true;
    /**
     * Put on each newly added plate row and replaced only when addCarPlateView is given a
     * non-empty province.
     */
    private String defaultProvince = "京";
    /**
     * The same array is used for the permission check and for the request in onViewClicked.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
    /**
     * Visit start, captured when the activity object is built; only an in-range picker choice
     * replaces it, and shareKey uses it as the start time and as the base of the end time.
     */
    private long startTimeMillis = System.currentTimeMillis();
    /**
     * Non-null only when the opening intent carried the "myKeysShareInfo" extra; shareKey then
     * takes the company id from it instead of homeDetail.
     */
    private MyKayShareInfoBean shareInfo;
    /**
     * Set only when no share extra arrived, which is the case where shareKey reads its id.
     */
    private UserHomeBean.DataBean homeDetail;
    private String homeAddress;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_keys_share);
    }

    protected ShareKeysPresenter buildPresenter() {
        return new ShareKeysPresenter(simpleName);
    }

    /**
     * Sets up the title bar, shows the current time to the minute in the date field, then fills
     * the address from the share extra (with its phone and reason) or from the application's home
     * detail.
     */
    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setRightText("邀请记录");
        setTitleText("访客邀约");
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = simpleDateFormat.format(new Date());
        tvKeyShareDate.setText(currentTime);
        shareInfo = (MyKayShareInfoBean) getIntent().getSerializableExtra("myKeysShareInfo");
        if (shareInfo != null) {
            homeAddress = shareInfo.getHomeAddress();
            tvHomeName.setText(homeAddress);
            edtvBleSharePhone.setText(shareInfo.getVisiterPhone());
            edtVisitorExplain.setText(shareInfo.getVisitReason());
        } else {
            homeDetail = BaseApplication.getHomeDetailBean();
            // The four names are joined with no separator, so house "A", building "1", unit "2"
            // and property "P" give "A12P".
            homeAddress = homeDetail.getHouseName() + homeDetail.getBuildingName() + homeDetail.getUnitName() + homeDetail.getPropertyName();
            tvHomeName.setText(homeAddress);
        }
    }

    /**
     * Runs the same address logic as initView, but reads only the intent passed in, because
     * getIntent is not updated here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        shareInfo = (MyKayShareInfoBean) intent.getSerializableExtra("myKeysShareInfo");
        if (shareInfo != null) {
            homeAddress = shareInfo.getHomeAddress();
            tvHomeName.setText(homeAddress);
            edtvBleSharePhone.setText(shareInfo.getVisiterPhone());
            edtVisitorExplain.setText(shareInfo.getVisitReason());
        } else {
            homeDetail = BaseApplication.getHomeDetailBean();
            homeAddress = homeDetail.getHouseName() + homeDetail.getBuildingName() + homeDetail.getUnitName() + homeDetail.getPropertyName();
            tvHomeName.setText(homeAddress);
        }
    }

    /**
     * Registers the template plate row under its hashCode string and tags it with that same
     * string, so the shared lookups treat it like added rows.
     */
    @Override
    protected void initData() {
        if (carPlateViews == null) {
            carPlateViews = new HashMap<>();
            carPlateViews.put(String.valueOf(mLlTemplateSmartCarApplyCarNum.hashCode()), mLlTemplateSmartCarApplyCarNum);
        }
        mLlTemplateSmartCarApplyCarNum.setTag(String.valueOf(mLlTemplateSmartCarApplyCarNum.hashCode()));
        AndroidUtils.setCompoundDrawable(this, 1, 0, AndroidUtils.dpToPx(this, 15f), mTvTemplateSmartCardApplyProvince, R.mipmap.white_down);
        mTvTemplateSmart_carType.setVisibility(View.GONE);
    }

    /**
     * Opens the record list with queryType "share".
     */
    @Override
    public void onRightButtonClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("queryType", "share");
        openActivityWithBundle(QueryRecordActivity.class, bundle);
    }

    /**
     * Closes the plate keyboard on any click except a province or number field, so moving between
     * plate fields keeps it open.
     */
    @OnClick({R.id.iv_phone_book, R.id.tv_old_key_share, R.id.ll_select_date, R.id.tv_templateSmart_carNum_add
            , R.id.tv_smart_carApply_carNumber, R.id.tv_templateSmart_cardApplyProvince})
    public void onViewClicked(View view) {
        if (!(view.getId() == R.id.tv_templateSmart_cardApplyProvince || view.getId() == R.id.tv_smart_carApply_carNumber)) {
            dismissCarPlateDialog();
        }
        switch (view.getId()) {
            case R.id.iv_phone_book:
                // Request code 1001 returns through onPermissionsGranted, or through the 1001 case
                // of onActivityResult, and both call pickContact.
                if (!EasyPermissions.hasPermissions(this, permissions)) {
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.contacts_permiss), 1001, permissions);
                } else {
                    pickContact();
                }
                break;
            case R.id.tv_old_key_share:
                shareKey();
                break;
            case R.id.ll_select_date:
                // Hides the soft keyboard for the phone field before the picker opens.
                hideSoftInput(this, edtvBleSharePhone);
                showVisitTimePicker();
                break;
            case R.id.tv_smart_carApply_carNumber:
            case R.id.tv_templateSmart_carNum_add:
            case R.id.tv_templateSmart_cardApplyProvince:
                if (view.getId() != R.id.tv_templateSmart_carNum_add) {
                    // Two parents up is the plate row, whose tag picks the row; index 2 means the
                    // number field and 1 means the province, and the row's current number is
                    // passed as the old text.
                    LinearLayout llCarNum = (LinearLayout) view.getParent().getParent();
                    showCarPlateDialog((String) llCarNum.getTag(), view.getId() == R.id.tv_smart_carApply_carNumber ? 2 : 1, getCarPlateText((String) llCarNum.getTag()));
                } else {
                    // Three parents up from the add button is the container, and a row is added
                    // only while it has fewer than three children: with 2 a row is added, with 3 a
                    // toast is shown.
                    if (((LinearLayout) view.getParent().getParent().getParent()).getChildCount() < 3) {
                        addCarPlateView(null, null);
                    } else
                        ToastUtils.showShort("最多添加三个车牌信息");
                }
                break;
            default:
                break;
        }
    }

    //获取通讯录信息
    private void pickContact() {
        // Request code 1 is handled in the first case of onActivityResult.
        Intent it = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(it, 1);
    }

    //分享
    private void shareKey() {
        // Checks run in order: the phone is non-empty, the phone is a valid mobile number, the
        // validity is non-empty, and the validity is from 1 to 24 hours; the first failure shows a
        // toast and returns.
        String validTime = edtValidTime.getText().toString().trim();
        String name = edtvBleSharePhone.getText().toString().trim();
        String explain = edtVisitorExplain.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessageToast("请输入访客手机号");
            return;
        } else if (!RegexUtils.isMobileExact(name)) {
            showMessageToast("请输入正确的访客手机号");
            return;
        }
        if (TextUtils.isEmpty(validTime)) {
            showMessageToast("请输入有效时间");
            return;
        }
        Integer time = Integer.valueOf(validTime);
        // Accepts 1 to 24 inclusive; 0, negative values and 25 all get the same toast.
        if (time <= 0 || time > 24) {
            showMessageToast("有效时间不能超过24小时");
            return;
        }

        ContactForm contactForm = new ContactForm();
        // The hours are multiplied as a long; for example "2" with a 10:00 start gives 2*3,600,000
        // = 7,200,000 ms more, which is 12:00.
        long endTime = Long.valueOf(validTime) * 60 * 60 * 1000 + startTimeMillis;
        SimpleDateFormat format_s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime_s = format_s.format(new Date(startTimeMillis));
        String endTime_s = format_s.format(new Date(endTime));

        // The form fields are filled as follows: phone holds the end time, name the start time,
        // email the visitor's number, company the owner or home id, remark the reason and address
        // the home address. The presenter's request reads them in this mapping.
        contactForm.setPhone(endTime_s);
        contactForm.setName(startTime_s);
        contactForm.setEmail(name);

        if (shareInfo != null) {
            contactForm.setCompany(shareInfo.getOwnerId());
        } else {
            contactForm.setCompany(homeDetail.getId());
        }
        contactForm.setRemark(explain);
        // Same text shown in the home name field, set by initView or onNewIntent.
        contactForm.setAddress(homeAddress);

        ((ShareKeysPresenter) presenter).getShareInfo(contactForm);
    }

    //日期选择器
    private void showVisitTimePicker() {
        // Opens the visit-time picker. It starts at now and accepts a
        // choice from one minute ago up to 24 hours ahead.
        Calendar calendar = Calendar.getInstance();
        // The window is fixed when the picker opens; minMillis and maxMillis are not recomputed at
        // the moment of selection.
        long currentTimeMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTimeMillis);
        Calendar endDate = Calendar.getInstance();
        long maxMillis = currentTimeMillis + 24 * 60 * 60 * 1000;
        endDate.setTimeInMillis(maxMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        final long minMillis = currentTimeMillis - 60 * 1000L;
        TimePickerView.OnTimeSelectListener timeSelectListener = new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = simpleDateFormat.format(date);
                // An in-range choice replaces startTimeMillis and the shown text, while an
                // out-of-range one keeps the earlier time and shows a toast.
                if (minMillis <= date.getTime() && maxMillis >= date.getTime()) {
                    startTimeMillis = date.getTime();
                    tvKeyShareDate.setText(time);
                } else {
                    ToastUtils.showShort("请选择24小时以内来访时间");
                }
            }
        };

        TimePickerView pvTime = new TimePickerView.Builder(this, timeSelectListener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitColor(getResources().getColor(R.color.themeGreen))
                .setCancelColor(getResources().getColor(R.color.CancleColor))
                .build();
        // The builder sets no date range, so the listener's check is the only limit on the choice.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * On success it opens the detail screen with the record id and start time. On failure with a
     * bean whose shareTime is set, it treats the number as already invited, passes the whole bean
     * and finishes. On failure with a bean but an empty shareTime it does nothing, and with a null
     * bean it shows msg.
     */
    @Override
    public void showShareInfo(boolean isSuccess, MyKayShareInfoBean bean, String msg) {
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("shareId", bean.getRecordId());
            bundle.putSerializable("startTime", bean.getStartTime());
            openActivityWithBundle(MyKeysShareInfoActivity.class, bundle);
            MyKeysShareActivity.this.finish();
        } else {
            if (bean != null) {
                String time = bean.getShareTime();
                if (!TextUtils.isEmpty(time)) {
                    showErrorToast("此手机号已经邀请过，快去分享吧！");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shareInfo", bean);
                    openActivityWithBundle(MyKeysShareInfoActivity.class, bundle);
                    MyKeysShareActivity.this.finish();
                }
            } else {
                showErrorToast(msg);
            }
        }
    }


    /**
     * Case 1 reads the picked contact's number into the phone field, and case 1001 opens the
     * contact picker again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // The cursor is moved to its first row before getPhoneNumber reads the
                    // HAS_PHONE_NUMBER and _ID columns from it.
                    Cursor c = managedQuery(uri, null, null, null, null);
                    c.moveToFirst();
                    try {
                        String phoneNumber = getPhoneNumber(c);
                        // Spaces are stripped so the number can pass the mobile-number check in
                        // shareKey.
                        edtvBleSharePhone.setText(phoneNumber.replaceAll(" ", ""));
                    } catch (Exception e) {
                        // Any exception while reading the number opens this app's details page in
                        // system settings and shows a toast asking the user to check the
                        // permission.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri packageUri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(packageUri);
                        startActivityForResult(intent, 2000);
                        showErrorToast("请检查是否提供权限");
                    }
                }
                break;
            case 1001:
                pickContact();
                break;
        }
    }

    /**
     * 获取电话号码
     */
    private String getPhoneNumber(Cursor c) {
        // Returns "" when the contact has no phone number. Otherwise it walks every phone row for
        // that contact id and keeps the last number, so a contact with two numbers yields the
        // second.
        String phoneNumber = "";
        int hasPhone = c.getInt(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (hasPhone > 0) {
            String contactId = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    "contact_id=" + contactId, null, null);
            try {
            if (phones.moveToFirst()) {
                for (; !phones.isAfterLast(); phones.moveToNext()) {
                    int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phones.getInt(typeindex);
                    phoneNumber = phones.getString(index);
                }
            }
            } finally {
                // The finally block closes the phone cursor even if reading a row throws.
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return phoneNumber;
    }


    /**
     * 添加一个车牌输入组件
     *
     * @param province 省份简写
     * @param carPlate 车牌余下号码
     */
    private void addCarPlateView(String province, String carPlate) {
        // Builds one plate row whose province and number fields call this activity's onClick and
        // whose add button becomes a "-" that removes the row. The row is tagged and stored in the
        // map under the same hashCode string before it is added to the container.
        View carPlateView = LayoutInflater.from(this).inflate(R.layout.template_smart_apply_carnum, null);
        TextView mTvProvince = carPlateView.findViewById(R.id.tv_templateSmart_cardApplyProvince);
        TextView mTvCarNumber = carPlateView.findViewById(R.id.tv_smart_carApply_carNumber);
        mTvProvince.setOnClickListener(this);
        mTvProvince.setText(defaultProvince);
        mTvCarNumber.setOnClickListener(this);
        TextView textView = carPlateView.findViewById(R.id.tv_templateSmart_carType);
        textView.setVisibility(View.GONE);
        textView.setText("副车");
        TextView tv_templateSmart_carNum_add = carPlateView.findViewById(R.id.tv_templateSmart_carNum_add);

        AndroidUtils.setCompoundDrawable(this, 1, 0, AndroidUtils.dpToPx(this, 15f), mTvProvince, R.mipmap.white_down);
        tv_templateSmart_carNum_add.setText("-");
        if (!TextUtils.isEmpty(province))
            mTvProvince.setText(province);
        if (!TextUtils.isEmpty(carPlate)) {
            mTvCarNumber.setText(carPlate);
        }
        carPlateView.setTag(carPlateView.hashCode() + "");
        //移除
        tv_templateSmart_carNum_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two parents up from the "-" is the row; the view and its map entry are removed
                // only if the tag is found in the map.
                LinearLayout llCarNumberView = (LinearLayout) v.getParent().getParent();
                String tarTag = (String) llCarNumberView.getTag();
                View tarView = carPlateViews.get(tarTag);
                if (tarView != null) {
                    mLlSmartApplyCarNumAdd.removeView(tarView);
                    carPlateViews.remove(tarTag);
                }
            }
        });
        carPlateViews.put(carPlateView.hashCode() + "", carPlateView);
        mLlSmartApplyCarNumAdd.addView(carPlateView);
    }

    /**
     * Opens the contact picker whatever the request code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        pickContact();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showErrorToast("请检查是否提供权限");
    }

    /**
     * KeyboardHelper calls this with the row's tag. Index 1 sets the province, and any other index
     * sets the number cut to 7 characters, so "A12345678" becomes "A123456". Nothing changes if
     * the map is empty or the tag is unknown.
     */
    @Override
    public void onInputChanged(String content, int index, String tag) {
        if (carPlateViews == null || carPlateViews.size() == 0)
            return;
        View tarView = carPlateViews.get(tag);
        if (tarView != null) {
            TextView tv_templateSmart_cardApplyProvince = tarView.findViewById(R.id.tv_templateSmart_cardApplyProvince);
            TextView tv_smart_carApply_carNumber = tarView.findViewById(R.id.tv_smart_carApply_carNumber);
            if (index == 1) {
                tv_templateSmart_cardApplyProvince.setText(content);
            } else {
                tv_smart_carApply_carNumber.setText(content.length() > 7 ? content.substring(0, 7) : content);
            }
        }
    }

    /**
     * Handles province and number clicks from rows added at runtime, which use this listener, by
     * opening the keyboard for the clicked row as onViewClicked does.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_smart_carApply_carNumber
                || i == R.id.tv_templateSmart_cardApplyProvince) {
            if (v.getId() != R.id.tv_templateSmart_carNum_add) {
                LinearLayout llCarNum = (LinearLayout) v.getParent().getParent();
                showCarPlateDialog((String) llCarNum.getTag(), v.getId() == R.id.tv_smart_carApply_carNumber ? 2 : 1, getCarPlateText((String) llCarNum.getTag()));
            } else {
                if (((LinearLayout) v.getParent().getParent().getParent()).getChildCount() < 3) {
                    addCarPlateView(null, null);
                } else
                    ToastUtils.showShort("最多添加三个车牌信息");
            }
        }
    }

    /**
     * A new KeyboardHelper hides the soft input once when it is created; after that each call only
     * shows it with the field index, row tag and old text.
     */
    private void showCarPlateDialog(String tarTag, int index, String oldText) {
        Log.e("qqqqqqq", "tarTag: " + tarTag + "   oldContent:  " + oldText);
        if (carPlateDialog == null) {
            carPlateDialog = new KeyboardHelper(this);
            carPlateDialog.hideSoftInput();
            carPlateDialog.show(index, tarTag, oldText);
        } else {
            carPlateDialog.show(index, tarTag, oldText);
        }
    }

    //根据tag值，获取车牌内容
    private String getCarPlateText(String tagValue) {
        String carPlateText = "";
        if (carPlateViews == null || carPlateViews.size() == 0) {
            return carPlateText;
        }
        View tarView = carPlateViews.get(tagValue);
        if (tarView != null) {
            TextView tv_smart_carApply_carNumber = tarView.findViewById(R.id.tv_smart_carApply_carNumber);
            carPlateText = tv_smart_carApply_carNumber.getText().toString();
        }
        return carPlateText;
    }

    /**
     * Hides the dialog and drops it only when it is showing; a dialog that exists but is hidden is
     * kept.
     */
    private void dismissCarPlateDialog() {
        if (carPlateDialog != null) {
            if (carPlateDialog.isShowing()) {
                carPlateDialog.hide();
                carPlateDialog = null;
            }

        }
    }
}
