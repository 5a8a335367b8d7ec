/*
 * Form for adding, editing or deleting one shipping address. The label extra picks the mode: add
 * shows an empty form, while edit fills it from the passed dataBean and shows the delete row. The
 * consignee can come from a picked contact, the area from SelectReceivingAreaActivity and the tag
 * from a picker. Save validates the fields, packs them into an AddressForm and sends it to the
 * presenter; onSuccess then posts EventAddressRefresh so the list reloads, and closes this screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.edit_address;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.select_receiving_area.SelectReceivingAreaActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.AddressForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventAddressRefresh;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.zhihuixiaoqu.tools.ContactUtils;
import com.dd2007.app.zhihuixiaoqu.view.dialog.DeleteAddressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.Arrays;
import java.util.List;

public class EditAddressActivity extends BaseActivity implements EditAddressContract.EditAddressView {
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.telephoneBook)
    ImageView telephoneBook;
    @BindView(R.id.areaLayout)
    LinearLayout areaLayout;
    @BindView(R.id.edtDetailsAddress)
    EditText edtDetailsAddress;
    @BindView(R.id.labelLayout)
    LinearLayout labelLayout;
    @BindView(R.id.switchDefaultAddress)
    Switch switchDefaultAddress;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.deleteAddress)
    LinearLayout deleteAddress;
    @BindView(R.id.tvAreaName)
    TextView tvAreaName;
    @BindView(R.id.tvAddressTag)
    TextView tvAddressTag;
    /**
     * Overwritten in onCreate from the label extra; add and edit are the values acted on.
     */
    private String label = "add";

    /** 需要申请的权限数组 */
    private String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
    /**
     * The area chain returned by SelectReceivingAreaActivity, whose last entry supplies the id and
     * full name that are saved; null until an area is picked, which in edit mode means the stored
     * area is kept.
     */
    List<AreaDataBean> areaList;
    /**
     * Set only in edit mode from the dataBean extra; its id is what update and delete send.
     */
    UserAddressResponse.DataBean address;//传递过来的地址
    private String[] addressTags = {"家","公司","学校","其他"};//地址标签
    private String addressTag = "";
    /**
     * Index into addressTags and the value saved as the tag; it starts at 3, so a new address
     * saved without using the picker gets the fourth tag.
     */
    private int addressTagIndex = 3;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        label = getIntent().getStringExtra("label");
        setContentLayout(R.layout.activity_edit_address);
    }

    protected EditAddressPresenter buildPresenter() {
        return new EditAddressPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        // A label other than add or edit, including a missing extra, sets neither title nor save
        // text.
        if ("add".equalsIgnoreCase(label)){
            setTitleText("添加收货地址");
            deleteAddress.setVisibility(View.GONE);
            btnSave.setText("保存");
        }else if ("edit".equalsIgnoreCase(label)){
            setTitleText("编辑收货地址");
            deleteAddress.setVisibility(View.VISIBLE);
            btnSave.setText("保存");
            address = (UserAddressResponse.DataBean) getIntent().getSerializableExtra("dataBean");
            if (address != null) {
                fillForm(address);
            }
        }
    }

    /**
     * 编辑状态下自动加载联系人等信息到输入框
     */
    private void fillForm(UserAddressResponse.DataBean address) {
        edtName.setText(address.getName());
        edtMobile.setText(address.getMobile());
        String areaName = address.getAreaName();
        String details = address.getDetialAddress();
        // The stored detail address is expected to start with the area name plus one separator
        // character. For example, area "X" and detail "X 5 Road" give "5 Road". A detail address
        // without that prefix is shown whole.
        String detailsAddress = details.startsWith(areaName)
                ? details.substring(Math.min(details.length(), areaName.length() + 1)) : details;
        edtDetailsAddress.setText(detailsAddress);
        tvAreaName.setText(address.getAreaName());
        String addressTagStr = "";
        // Tags 0 to 3 map to the same texts as addressTags; any other value leaves the tag text
        // blank but is still kept as the index.
        switch (address.getAddressTag()){
            case 0:
                addressTagStr = "家";
                break;
            case 1:
                addressTagStr = "公司";
                break;
            case 2:
                addressTagStr = "学校";
                break;
            case 3:
                addressTagStr = "其他";
                break;
        }
        addressTagIndex = address.getAddressTag();
        tvAddressTag.setText(addressTagStr);
        // Only 1 counts as default; save writes 1 for a checked switch and 2 otherwise.
        if (address.getDefaultAddress() == 1){
            switchDefaultAddress.setChecked(true);
        }else {
            switchDefaultAddress.setChecked(false);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(value = {R.id.telephoneBook, R.id.areaLayout, R.id.labelLayout, R.id.btn_save, R.id.deleteAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Picking a contact needs READ_CONTACTS; without it the permission is requested with
            // code 1001 and this tap does nothing further.
            case R.id.telephoneBook:
                //申请通讯录权限
                if (EasyPermissions.hasPermissions(this,
                        permissions)) {
                    // 已经申请过权限，做想做的事
                    pickContact();
                } else {
                    // 没有申请过权限，现在去申请
                    EasyPermissions.requestPermissions(this,
                            getResources().getString(R.string.contacts_permiss),
                            1001, permissions);
                }
                break;
            case R.id.areaLayout:
                //打开选择地址页面
                Intent intent = new Intent(this,SelectReceivingAreaActivity.class);
                // Request code 10 is matched in onActivityResult, which stores the returned area
                // list.
                startActivityForResult(intent,10);
                break;
            case R.id.labelLayout:
                showAddressTagPicker();
                break;
            case R.id.btn_save:
                // edtNameStr holds the detail address text, edtTagNumStr the consignee name, and
                // edtPhoneStr the mobile number.
                String edtNameStr = edtDetailsAddress.getText().toString().trim();
                String edtPhoneStr = edtMobile.getText().toString().trim();
                String edtTagNumStr = edtName.getText().toString().trim();
                // Checks run in form order and stop at the first failure, showing one toast.
                if (TextUtils.isEmpty(edtTagNumStr)) {
                    showErrorToast("请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(edtPhoneStr)) {
                    showErrorToast("请输入手机号");
                    return;
                }
                // RegexUtils.isMobileExact checks the whole string against the library's mobile
                // pattern, so spaces or dashes left in a typed number fail here.
                if (!RegexUtils.isMobileExact(edtPhoneStr)) {
                    showErrorToast("请输入正确的手机号");
                    return;
                }
                // In edit mode a stored address passes this check even when no new area was
                // picked.
                if (areaList == null && address == null){
                    showErrorToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(edtNameStr)){
                    showErrorToast("请输入详细地址");
                    return;
                }
                if (addressTagIndex == -1){
                    showErrorToast("请选择地址标签");
                    return;
                }
                // The form's fields are filled as follows: email holds the tag index, city the
                // consignee name, province the mobile, phone the detail address, website the
                // default flag, district the area id, zip code the area name, and street the
                // address id on update.
                AddressForm addressForm = new AddressForm();//封装表单信息
                // For example, the third tag gives index 2 and the string "2".
                addressForm.setEmail(""+ addressTagIndex);//设置地址标签
                addressForm.setCity(edtTagNumStr);
                addressForm.setProvince(edtPhoneStr);
                addressForm.setPhone(edtNameStr);
                if (switchDefaultAddress.isChecked()){
                    addressForm.setWebsite("1");
                }else {
                    addressForm.setWebsite("2");
                }
                if ("add".equals(label)) {
                    // In add mode address is null, so a null areaList was already rejected above;
                    // an empty list returns here without a toast.
                    if (areaList == null || areaList.isEmpty()) return;
                    AreaDataBean lastAreaDataBean = areaList.get(areaList.size() -1);
                    addressForm.setDistrict(lastAreaDataBean.getId());
                    addressForm.setZipCode(lastAreaDataBean.getFullName());///地区全称
                    ((EditAddressPresenter) presenter).addAddress(addressForm);
                }else {
                    // No new area picked: the stored area id and name are sent back unchanged.
                    if (areaList == null) {
                        addressForm.setDistrict(address.getAreaId());
                        addressForm.setZipCode(address.getAreaName());
                    }else {
                        AreaDataBean bean = areaList.get(areaList.size() - 1);
                        addressForm.setDistrict(bean.getId());
                        addressForm.setZipCode(bean.getFullName());

                    }
                    addressForm.setStreet(address.getId());//收货地址id传到street字段
                    ((EditAddressPresenter) presenter).updateAddress(addressForm);
                }
                break;
                case R.id.deleteAddress:
                    // Deletion runs only after the dialog's confirm, and cancel does nothing; the
                    // delete row is visible only in edit mode.
                    new DeleteAddressDialog.Builder(this).setListener(new DeleteAddressDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //删除地址接口
                            ((EditAddressPresenter) presenter).deleteAddress(address.getId());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).create().show();

                    break;
        }
    }

    /**
     * intent跳转通讯录
     */
    private void pickContact() {
        // ACTION_PICK on the contacts URI lets the user choose one contact; code 1 routes the
        // result back to onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    private void showAddressTagPicker() {
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first wheel is used: options1 is the index into addressTags, so picking
                // the second entry gives index 1 and shows its text.
                addressTag = addressTags[options1];
                addressTagIndex = options1;
                tvAddressTag.setText(addressTag);
            }
        }).setTitleText("选择地址标签").build();
        // One-level picker: the second and third option lists are null.
        pvCustomOptions.setPicker(Arrays.asList(addressTags), null, null);
        pvCustomOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the form as it was.
        if (RESULT_OK != resultCode) return;
        switch (requestCode) {
            case 1:
                // The lookup runs on the io scheduler and its result is applied on the main
                // thread, where views may be touched.
                Uri uri = data.getData();
                Observable.create(new ObservableOnSubscribe<String[]>() {
                    @Override
                    public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                        emitter.onNext(ContactUtils.getContact(uri, EditAddressActivity.this));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] contact) throws Exception {
                        // contact[0] is used as the name and contact[1] as the number.
                        edtName.setText(contact[0]);
                        // Spaces and hyphens are stripped so the number can pass the exact-mobile
                        // check on save, e.g. "123 4567-8901" becomes "12345678901".
                        String mobile = contact[1].replaceAll(" ","").replaceAll("-","");
                        edtMobile.setText(mobile);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure of the lookup is treated as a missing permission: the app's
                        // system settings page opens with code 2000, which onActivityResult has no
                        // case for.
                        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", getPackageName(), null)), 2000);
                        showErrorToast("请检查是否提供权限");
                    }
                });
                break;
            case 10:
                //区域选择
                areaList = (List<AreaDataBean>) data.getSerializableExtra("selectAreaBeans");
                // The last entry's full name is shown as the chosen area.
                tvAreaName.setText(areaList.get(areaList.size() - 1).getFullName());
                break;

        }
    }

    @Override
    public void onSuccess() {
        // The list screen's refreshAddress subscribes to this event, so the list reloads after a
        // save or delete.
        EventBus.getDefault().post(new EventAddressRefresh());
        finish();
    }
}
