/*
 * Runs the form for applying, or reapplying, for a monthly parking card. The user picks a parking
 * place, then a card type, sets a start date and a number of months, and fills up to three plate
 * rows, each paired with a row for two licence photos, before the form is submitted through the
 * presenter. Presenter callbacks (showParkingPlaces, showCardTypes, showMessage, showCardDetail,
 * showSubmitResult) feed data back, and menu picks return through onMenuItemSelected. Plate rows,
 * photo rows and the photo lists in applyBean are all keyed by the same row tag string, and every
 * add or remove touches all three. When a cardId extra is present, the screen loads the existing
 * card and prefills it instead of starting location.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.location.LocationClientBuilder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType.CheckTypeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ApplyCarCardBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MenuDialogBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardType;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarPlaceBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.KeyboardHelper;
import com.dd2007.app.zhihuixiaoqu.tools.MoneyUtils;
import com.dd2007.app.zhihuixiaoqu.view.MenuDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Besides being the contract's view, the activity is the click listener for views in inflated
 * rows, the receiver of plate keyboard input (onInputChanged) and the receiver of menu dialog
 * picks (onMenuItemSelected).
 */
public class ApplyCarCard extends BaseActivity implements View.OnClickListener, ApplyCarCardContract.View, KeyboardHelper.OnInputChangeListener, MenuDialogFragment.OnMenuSelectListener {

    /**
     * Delegates to buildPresenter; every later presenter call casts the base presenter back to
     * ApplyCardPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @BindView(R.id.ll_smart_applyCar_carPlace)
    LinearLayout mLlSmartApplyCarCarPlace;
    @BindView(R.id.ll_smart_applyCar_carCardType)
    LinearLayout mLlSmartApplyCarCarCardType;
    @BindView(R.id.ll_smart_applyCar_startTime)
    LinearLayout mLlSmartApplyCarStartTime;
    @BindView(R.id.ll_smart_applyCar_permission)
    LinearLayout mLlSmartApplyCarPermission;
    @BindView(R.id.tv_smart_applyCar_permission)
    TextView mTvSmartApplyPermission;
    @BindView(R.id.tv_smart_applyCar_carPlace)
    TextView mTvSmartApplyCarPlace;
    @BindView(R.id.tv_smart_applyCar_carCardType)
    TextView mTvSmartApplyCarCardType;
    @BindView(R.id.tv_smart_applyCar_startTime)
    TextView mTvSmartApplyStartTime;
    @BindView(R.id.edtv_smart_applyCar_openNum)
    EditText mEdtvSmartCarApplyOpenNum;
    @BindView(R.id.tv_smart_cardApply_apply)
    TextView mTvSmartCardApplyApply;
    @BindView(R.id.tv_smart_carApply_endTime)
    TextView mTvSmartCarApplyEndTime;
    @BindView(R.id.ll_smart_applyCar_numAdd)
    LinearLayout mLlSmartApplyCarNumAdd;
    @BindView(R.id.tv_smart_carApply_totalPrice)
    TextView mTvSmartCarApplyTotalPrice;
    @BindView(R.id.ll_smart_apply_photoLayout)
    LinearLayout mLlSmartApplyPhotoLayout;
    //itemTemplate_car_number
    @BindView(R.id.ll_templateSmart_carApply_carnum)
    LinearLayout mLlTemplateSmartCarApplyCarNum;
    @BindView(R.id.tv_templateSmart_carType)
    TextView mTvTemplateSmartCarType;
    @BindView(R.id.tv_templateSmart_carNum_add)
    TextView mTvTemplateSmartCarNumAdd;
    @BindView(R.id.ll_templateSmart_carNum_add)
    LinearLayout mLlTemplateSmartCarApplyNumAdd;
    @BindView(R.id.tv_smart_carApply_carNumber)
    TextView mTvSmartCarApplyCarNumber;
    //itemTemplate_car_photo
    @BindView(R.id.template_tv_smart_carApply_title1)
    TextView mTemplateTvSmartCarApplyTitle1;
    @BindView(R.id.template_smart_carApply_title2)
    TextView mTemplateSmartCarApplyTitle2;
    @BindView(R.id.template_img_smart_carApply_img1)
    ImageView mTemplateImgSmartCarApplyImg1;
    @BindView(R.id.template_img_smart_carApply_img2)
    ImageView mTemplateImgSmartCarApplyImg2;
    @BindView(R.id.template_ll_smart_carApply_cardPhoto)
    LinearLayout mTemplateLlSmartCarApplyCardPhoto;
    @BindView(R.id.tv_templateSmart_cardApplyProvince)
    TextView mTvTemplateSmartCardApplyProvince;

    /**
     * default provincial abbreviation
     */
    private String defaultProvince = "京";

    /**
     * Built in onCreate with disk caching off and fitCenter, and applied to each Glide load of a
     * picked licence photo.
     */
    private RequestOptions requestOptions;

    /**
     * Plate rows keyed by tag, which is the row view's hashCode as a string. The first row is put
     * here in initData, extra rows in addCarNumberRow, and the minus button removes them.
     */
    private Map<String, View> numberRows;

    /**
     * Photo rows under the same tags as numberRows; each plate row gets its photo row at the same
     * moment and loses it together on removal, so both maps hold the same key set.
     */
    private Map<String, View> photoRows;

    /**
     * Plate keyboard helper; null whenever it is not showing, because dismissDropDown and
     * onBackPressed drop it after hiding, and showDropDown then makes a new one.
     */
    private KeyboardHelper dropDown;

    /**
     * Id of the last view handled in onViewClicked. It is handed to the menu dialog and returns as
     * the type in onMenuItemSelected, which decides whether a pick is a place or a card type.
     */
    private int pickerType;

    /**
     * Last list from showParkingPlaces, searched by id to turn a picked place into its wyUrl,
     * building and yard fields.
     */
    private List<SmartCarPlaceBean.DataBean> places;

    /**
     * Id of the chosen place; set from the menu tag on a new application or from the card detail's
     * yardId on a reapply.
     */
    private String placeId;

    /**
     * Last list from showCardTypes; the months watcher reads the price from it and
     * onMenuItemSelected reads the explanation text.
     */
    private List<SmartCarCardType.DataBean> cardTypes;

    /**
     * Start date in whole seconds: milliseconds are divided by 1000, so 1700000000123 ms becomes
     * 1700000000.
     */
    private long startTimestamp;

    /**
     * Menu tag (the card type's id) of the chosen card type; the price lookup in the months
     * watcher matches on it.
     */
    private String cardTypeId;

    /**
     * Tag of the row whose photo is being picked, stored before the picker opens and read in
     * onPhotoPicked once the result returns.
     */
    private String currentTag;

    /**
     * Base address for the end-date, card-type price and submit requests; starts as the wyUrl
     * extra and is replaced by the picked place's wyUrl.
     */
    private String propertyUrl;

    /**
     * Only ever set from the intent; the reapply path uses it for the card detail and card type
     * requests.
     */
    private String wyUrl; // 物业地址
    /**
     * A non-empty value puts the screen in reapply mode: no location, place picker disabled,
     * detail loaded in initData.
     */
    private String cardId; // 首次申请无cardId

    // mainNumber data
    private String firstTag;

    /**
     * Collects every submitted field. Its map holds, per row tag, two Photo entries of type 0 and
     * 1.
     */
    private ApplyCarCardBean applyBean;

    /**
     * Set by showCardDetail; once non-null, requestCardTypes skips the place list and uses wyUrl
     * and placeId directly.
     */
    private SmartCarCardDetail cardDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first so cardId and wyUrl are set before startLocation and the rest of setup
        // read them.
        readIntentExtras(getIntent());
        setContentLayout(R.layout.smart_car_apply);
        // Clears the picture selector's cache directory, so files compressed on an earlier visit
        // are removed before new picks.
        PictureFileUtils.deleteCacheDirFile(this);
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.fitCenter();
        // Does nothing on a reapply, since startLocation checks cardId.
        startLocation();
    }

    /**
     * propertyUrl starts equal to wyUrl; on a reapply this is its only source because the place
     * picker is refused.
     */
    private void readIntentExtras(Intent intent) {
        cardId = intent.getStringExtra("cardid");
        wyUrl = intent.getStringExtra("wyUrl");
        propertyUrl = wyUrl;
    }

    /**
     * Builds and registers the location client only once, then starts it. The listener stops and
     * releases it after the first fix, so the province default is set at most once per start.
     */
    private void startLocation() {
        if (TextUtils.isEmpty(cardId)) {
            if (locationClient == null) {
                locationClient = LocationClientBuilder.from(this)
                        .build();
                locationClient.registerLocationListener(locationListener);
            }
            locationClient.start();
        }
    }

    /**
     * Writes defaultProvince into the province text of every plate row, overwriting any province
     * already chosen there.
     */
    private void resetPlateProvinces() {
        if (numberRows == null || numberRows.size() == 0)
            return;
        Iterator<Map.Entry<String, View>> iterator = numberRows.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, View> next = iterator.next();
            TextView tv_templateSmart_cardApplyProvince = next.getValue().findViewById(R.id.tv_templateSmart_cardApplyProvince);
            tv_templateSmart_cardApplyProvince.setText(defaultProvince);
        }
    }

    /**
     * Passes simpleName to the presenter.
     */
    protected ApplyCardPresenter buildPresenter() {
        return new ApplyCardPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        // The title switches to the reapply text when a cardId extra came with the intent.
        setTitleText(cardId == null ? "申请月卡" : "重新申请");
        setLeftIcon(R.mipmap.ic_back_black);
        // The text watcher and resetPhotoList both read applyBean, so it has to exist before
        // initData registers the first row.
        applyBean = new ApplyCarCardBean();
        mEdtvSmartCarApplyOpenNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The month count is stored even when the text is empty, so the bean always
                // mirrors the field.
                applyBean.setNumber(s.toString());
                if (s.toString().length() == 0) {
                    mTvSmartCarApplyTotalPrice.setText("");
                } else {
                    // With no card type or no property address the watcher stops here, leaving the
                    // price and end date unchanged.
                    if (TextUtils.isEmpty(cardTypeId) || TextUtils.isEmpty(propertyUrl))
                        return;
                    // Parses the typed month count as a double so it can be multiplied by the card
                    // type's price.
                    double m = Double.parseDouble(s.toString());
                    if (cardTypes != null && cardTypes.size() != 0) {
                        Iterator<SmartCarCardType.DataBean> iterator = cardTypes.iterator();
                        while (iterator.hasNext()) {
                            SmartCarCardType.DataBean next = iterator.next();
                            if (cardTypeId.equals(next.getId())) {
                                // Price times months, rounded to two places by MoneyUtils.round;
                                // e.g. price 99.9 and 3 months gives 299.7, shown as "299.7元" and
                                // stored as "299.7".
                                double round = MoneyUtils.round(MoneyUtils.multiply(next.getPrice(), m), 2);
                                applyBean.setTotalamount(round + "");
                                mTvSmartCarApplyTotalPrice.setText(round + "元");
                                break;
                            }
                        }
                    }

                    // Runs on every non-empty change once a card type and address exist, even when
                    // no card type matched the id.
                    requestEndTime();
                }
            }
        });
        // The plate keyboard is hidden both when the months field gains focus and when it loses
        // it.
        mEdtvSmartCarApplyOpenNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dismissDropDown();
            }
        });
    }

    /**
     * Reapply only; the detail arrives later in showCardDetail, which fills the rows.
     */
    private void loadRenewalCardDetail() {
        if (!TextUtils.isEmpty(cardId)) {
            ((ApplyCardPresenter) presenter).loadCardDetail(wyUrl, cardId);
        }
    }

    /**
     * Null until startLocation builds it, and reset to null after the first fix or in onDestroy.
     */
    public LocationClient locationClient = null;
    private LocationListener locationListener = new LocationListener();

    /**
     * 定位回调，得到定位信息后更新默认省份简称
     *
     */
    public class LocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The fix's latitude and longitude are kept in the application object as strings.
            BaseApplication.getInstance().setLatAndLng(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            // The fix's province is turned into its abbreviation, which becomes the default for
            // all rows, existing and future.
            defaultProvince = AndroidUtils.getProvinceAbbreviation(location.getProvince());
            resetPlateProvinces();

            // One-shot: the client is stopped and unregistered after the first fix, and both
            // references are dropped.
            if (null != locationClient && null != locationListener) {
                locationClient.stop();
                locationClient.unRegisterLocationListener(locationListener);
            }
            locationClient = null;
            locationListener = null;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops a client still waiting for its first fix when the screen closes.
        if (null != locationClient && null != locationListener) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        locationListener = null;
        locationClient = null;
        super.onDestroy();
    }

    @Override
    protected void initData() {
        if (numberRows == null)
            numberRows = new HashMap<>();
        // The start date defaults to today, in the same format the date picker writes.
        mTvSmartApplyStartTime.setText(formatDate(new Date()));
        startTimestamp = (new Date().getTime()) / 1000;
        // Gives the first row's province text the same 15 dp down-arrow drawable that
        // addCarNumberRow puts on new rows.
        AndroidUtils.setCompoundDrawable(this, 1, 0, AndroidUtils.dpToPx(this, 15.0f), mTvTemplateSmartCardApplyProvince, R.mipmap.green_down);
        // The first row's tag comes from its hashCode, just as addCarNumberRow tags new rows.
        firstTag = mLlTemplateSmartCarApplyCarNum.hashCode() + "";
        mLlTemplateSmartCarApplyCarNum.setTag(firstTag);
        // The "real" marker picks out the main plate row; getMainCarNumber and fillCardDetail look
        // for it.
        mLlTemplateSmartCarApplyCarNum.setContentDescription("real");
        if (photoRows == null)
            photoRows = new HashMap<>();
        // The layout's first photo row shares the first row's tag, so the two maps stay in step
        // from the start.
        photoRows.put(firstTag, mTemplateLlSmartCarApplyCardPhoto);
        mTemplateLlSmartCarApplyCardPhoto.setTag(firstTag);
        numberRows.put(firstTag, mLlTemplateSmartCarApplyCarNum);
        // Gives the first row its two empty photo slots in applyBean.
        resetPhotoList(firstTag);
        // Called after the first row is registered, because fillCardDetail reads
        // numberRows.get(firstTag).
        loadRenewalCardDetail();
    }

    /**
     * ButterKnife binds these clicks only for views in the layout itself; views in inflated rows
     * reach onClick instead.
     */
    @OnClick({R.id.ll_smart_applyCar_carPlace, R.id.ll_smart_applyCar_carCardType,
            R.id.ll_smart_applyCar_startTime, R.id.tv_templateSmart_cardApplyProvince,
            R.id.tv_templateSmart_carNum_add, R.id.tv_smart_cardApply_apply, R.id.tv_smart_carApply_carNumber, R.id.tv_smart_carApply_endTime})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.tv_templateSmart_cardApplyProvince || view.getId() != R.id.tv_smart_carApply_carNumber)
            dismissDropDown();
        // Clearing focus on the months field also fires its focus listener, which hides the plate
        // keyboard.
        mEdtvSmartCarApplyOpenNum.clearFocus();
        // Every click is recorded, but only the place and card-type ids lead to a menu dialog that
        // returns this value.
        pickerType = view.getId();
        switch (view.getId()) {
            case R.id.tv_templateSmart_carNum_add:
            case R.id.tv_templateSmart_cardApplyProvince:
            case R.id.tv_smart_carApply_carNumber:
                if (view.getId() == R.id.tv_templateSmart_carNum_add) {
                    // The view three levels above the add button holds the rows; at three children
                    // a toast is shown instead of a new row.
                    LinearLayout mLayoutParent = (LinearLayout) view.getParent().getParent().getParent();
                    int childCount = mLayoutParent.getChildCount();
                    if (childCount < 3)
                        addCarNumberRow(null, null);
                    else
                        ToastUtils.showShort("最多添加三个车牌信息");
                } else {
                    // The row is two levels above the clicked text and carries the tag. Type 2
                    // edits the number and type 1 the province, and the current number text is
                    // passed as the old content in both cases.
                    LinearLayout childAt = (LinearLayout) view.getParent().getParent();
                    showDropDown((String) childAt.getTag(),
                            view.getId() == R.id.tv_smart_carApply_carNumber ? 2 : 1,
                            getCarNumber((String) childAt.getTag()));
                }
                break;
            case R.id.ll_smart_applyCar_carPlace:
                // A reapply keeps the card's own place, so place picking is refused.
                if (TextUtils.isEmpty(cardId)) {
                    requestPlaceList();
                } else ToastUtils.showShort("重新申请不支持选择车场");
                break;
            case R.id.ll_smart_applyCar_carCardType:
                // Card types are loaded per place, so a place has to be chosen first.
                if (TextUtils.isEmpty(placeId)) {
                    ToastUtils.showShort("请先选择车场");
                    break;
                }
                requestCardTypes();
                break;
            case R.id.ll_smart_applyCar_startTime:
                showStartTimePicker();
                break;
            case R.id.tv_smart_carApply_endTime:
                requestEndTime();
                break;
            case R.id.tv_smart_cardApply_apply:
                submitApply();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any photo list under the tag with two fresh entries of type 0 and 1, creating the
     * map on first use.
     */
    private void resetPhotoList(String tag) {
        Map<String, List<ApplyCarCardBean.Photo>> mapBean = applyBean.getMapBean();
        if (mapBean == null) {
            mapBean = new HashMap<>();
            applyBean.setMapBean(mapBean);
        }
        mapBean.remove(tag);
        List<ApplyCarCardBean.Photo> values = new ArrayList<>();
        for (int i = 0; i <= 1; i++) {
            ApplyCarCardBean.Photo p = new ApplyCarCardBean.Photo();
            p.setType(i);
            p.setTag(tag);
            values.add(p);
        }
        mapBean.put(tag, values);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: place, card
     * type, address, months, end date, plates, photos, then the main plate.
     */
    private void submitApply() {
        if (TextUtils.isEmpty(placeId)) {
            ToastUtils.showShort("请选择车场");
            return;
        }
        if (TextUtils.isEmpty(cardTypeId)) {
            ToastUtils.showShort("请选择月卡类别");
            return;
        }
        if (TextUtils.isEmpty(propertyUrl)) {
            ToastUtils.showShort("物业地址获取失败，请重新选择车场");
            return;
        }
        if (TextUtils.isEmpty(mEdtvSmartCarApplyOpenNum.getText().toString())) {
            ToastUtils.showShort("请输入开通月数");
            return;
        }
        // A month count of 0 or below is refused.
        if (Integer.valueOf(mEdtvSmartCarApplyOpenNum.getText().toString()) <= 0) {
            ToastUtils.showShort("请输入正确的开通月数");
            return;
        }
        if (TextUtils.isEmpty(mTvSmartCarApplyEndTime.getText().toString())) {
            ToastUtils.showShort("终止日期为空，请重新选择");
            return;
        }
        // 拼接车牌号
        boolean carNoIsNull = true;
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, View>> iterator = numberRows.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, View> next = iterator.next();
            String full = getFullCarNumber(next.getKey());
            if (TextUtils.isEmpty(full)) {
                carNoIsNull = false;
                break;
            }
            builder.append(full).append(",");
        }
        if (!carNoIsNull) {
            ToastUtils.showShort("车牌号不能为空");
            return;
        }
        // 校验证件
        boolean fileIsNull = true;
        // Every photo row is checked without stopping early, and the check fails if any row lacks
        // either image.
        Iterator<Map.Entry<String, View>> photoIterator = photoRows.entrySet().iterator();
        while (photoIterator.hasNext()) {
            if (!hasPhotos(photoIterator.next().getKey())) {
                fileIsNull = false;
            }
        }
        if (!fileIsNull) {
            ToastUtils.showShort("证件不能为空");
            return;
        }
        // 主车牌号
        String mainCarNumber = getMainCarNumber();
        if (TextUtils.isEmpty(mainCarNumber)) {
            ToastUtils.showShort("主车牌获取异常，请重新打开");
            return;
        }
        applyBean.setReal(mainCarNumber);
        applyBean.setTakeTime(mTvSmartApplyStartTime.getText().toString());
        applyBean.setLoseTime(mTvSmartCarApplyEndTime.getText().toString());
        applyBean.setCarNo(builder.toString());

        // The property id and name come from the home detail bean held by the application.
        UserHomeBean.DataBean bean = BaseApplication.getHomeDetailBean();
        applyBean.setPropertyId(bean.getPropertyId());
        applyBean.setPropertyName(bean.getPropertyName());
        ((ApplyCardPresenter) presenter).submitApplication(propertyUrl, applyBean);
    }

    /**
     * Needs an address and a month count; the presenter's answer comes back through showMessage as
     * the end date text.
     */
    private void requestEndTime() {
        if (TextUtils.isEmpty(propertyUrl)) {
            ToastUtils.showShort("请选择车场");
            return;
        }
        if (TextUtils.isEmpty(mEdtvSmartCarApplyOpenNum.getText())) {
            ToastUtils.showShort("请输入办理月数");
            return;
        }
        ((ApplyCardPresenter) presenter).loadEndDate(propertyUrl, mTvSmartApplyStartTime.getText().toString(), mEdtvSmartCarApplyOpenNum.getText().toString());
    }

    /**
     * New application: the place with placeId supplies the address and buildingId, and a place
     * with no wyUrl gets a toast. Reapply: wyUrl and the card's yard id are used. If no place
     * matches placeId, no request is made.
     */
    private void requestCardTypes() {
        if (cardDetail == null) {
            if (places == null || places.size() == 0) {
                ToastUtils.showShort("车场信息获取有误，请重新获取车场");
                return;
            }
            Iterator<SmartCarPlaceBean.DataBean> iterator = places.iterator();
            while (iterator.hasNext()) {
                SmartCarPlaceBean.DataBean bean = iterator.next();
                if (placeId.equals(bean.getId())) {
                    if (!TextUtils.isEmpty(bean.getWyUrl())) {
                        ((ApplyCardPresenter) presenter).loadCardTypes(bean.getWyUrl(), bean.getBuildingId());
                        return;
                    } else {
                        ToastUtils.showShort("对应车场的物业地址有误，请重新选择车场");
                    }
                }
            }
        } else {
            ((ApplyCardPresenter) presenter).loadCardTypes(wyUrl, placeId);
        }
    }

    /**
     * Dropping the helper means the next showDropDown makes a new one and hides the system
     * keyboard again.
     */
    private void dismissDropDown() {
        if (dropDown != null && dropDown.isShowing()) {
            dropDown.hide();
            dropDown = null;
        }
    }

    /**
     * The tag goes to the helper and returns in onInputChanged, so typed text reaches the right
     * row.
     */
    private void showDropDown(String tarTag, int type, String oldContent) {
        Log.e("qqqqqqq", "tarTag: "+tarTag + "   oldContent:  "+oldContent);
        if (dropDown == null) {
            dropDown = new KeyboardHelper(this);
            dropDown.hideSoftInput();
            dropDown.show(type, tarTag, oldContent);
        } else {
            dropDown.show(type, tarTag, oldContent);
        }
    }

    /**
     * 获取车牌号
     *
     * @param tag
     * @return
     */
    private String getCarNumber(String tag) {
        if (numberRows == null || numberRows.size() == 0)
            return "";
        View view = numberRows.get(tag);
        if (view != null) {
            TextView carNum = view.findViewById(R.id.tv_smart_carApply_carNumber);
            return carNum.getText().toString();
        }
        return "";
    }

    /**
     * 添加车牌号行
     *
     * @param province
     * @param number
     */
    private void addCarNumberRow(String province, String number) {
        View newRow = LayoutInflater.from(this).inflate(R.layout.template_smart_apply_carnum, null);
        TextView tvTemplateSmartCardApplyProvince = newRow.findViewById(R.id.tv_templateSmart_cardApplyProvince);
        TextView tvSmartCarApplyCarNumber = newRow.findViewById(R.id.tv_smart_carApply_carNumber);
        tvTemplateSmartCardApplyProvince.setOnClickListener(this);
        tvTemplateSmartCardApplyProvince.setText(defaultProvince);
        tvSmartCarApplyCarNumber.setOnClickListener(this);
        TextView tvTemplateSmartCarType = newRow.findViewById(R.id.tv_templateSmart_carType);
        tvTemplateSmartCarType.setText("副车");
        TextView btnAdd = newRow.findViewById(R.id.tv_templateSmart_carNum_add);
        AndroidUtils.setCompoundDrawable(this, 1, 0, AndroidUtils.dpToPx(this, 15.0f), tvTemplateSmartCardApplyProvince, R.mipmap.green_down);
        btnAdd.setText("-");
        if (!TextUtils.isEmpty(province))
            tvTemplateSmartCardApplyProvince.setText(province);
        if (!TextUtils.isEmpty(number))
            tvSmartCarApplyCarNumber.setText(number);
        // This string is the key under which both maps and applyBean's photo map store the row.
        newRow.setTag(newRow.hashCode() + "");
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is two levels above the minus button; its tag removes the plate row, its
                // photo row and its photo list together.
                LinearLayout mLayoutParent = (LinearLayout) v.getParent().getParent();
                String tag = (String) mLayoutParent.getTag();
                View needDeleteView = numberRows.get(tag);
                if (needDeleteView != null) {
                    mLlSmartApplyCarNumAdd.removeView(needDeleteView);
                    numberRows.remove(tag);
                    View needDeletePhotoView = photoRows.get(tag);
                    mLlSmartApplyPhotoLayout.removeView(needDeletePhotoView);
                    photoRows.remove(tag);
                    applyBean.getMapBean().remove(tag);
                }
            }
        });
        // Registered before addPhotoRow so both maps gain the tag in the same call.
        numberRows.put(newRow.hashCode() + "", newRow);
        mLlSmartApplyCarNumAdd.addView(newRow);
        addPhotoRow(newRow.hashCode() + "");
    }

    /**
     * Inflates the photo row for a secondary plate, sets its two titles, routes image clicks to
     * onClick and gives it empty photo slots.
     */
    private void addPhotoRow(String tag) {
        View photoRow = LayoutInflater.from(this).inflate(R.layout.template_smart_car_apply_photo, null);
        TextView templateTvSmartCarApplyTitle1 = photoRow.findViewById(R.id.template_tv_smart_carApply_title1);
        TextView templateSmartCarApplyTitle2 = photoRow.findViewById(R.id.template_smart_carApply_title2);
        templateTvSmartCarApplyTitle1.setText("副车行驶证正本");
        templateSmartCarApplyTitle2.setText("副车行驶证副本");
        ImageView ivTemplateSmartCarApplyImg1 = photoRow.findViewById(R.id.template_img_smart_carApply_img1);
        ImageView ivTemplateSmartCarApplyImg2 = photoRow.findViewById(R.id.template_img_smart_carApply_img2);
        ivTemplateSmartCarApplyImg1.setOnClickListener(this);
        ivTemplateSmartCarApplyImg2.setOnClickListener(this);
        photoRow.setTag(tag);
        photoRows.put(tag, photoRow);
        mLlSmartApplyPhotoLayout.addView(photoRow);
        resetPhotoList(tag);
    }

    /**
     * Joins the user's house ids with commas; ids 12 and 34 give "12,34," with a trailing comma.
     */
    private void requestPlaceList() {
        List<UserHomeBean.DataBean> homeBeans = DbHelper.getHomeBeans();
        StringBuilder builder = new StringBuilder();
        for (UserHomeBean.DataBean bean : homeBeans) {
            builder.append(bean.getHouseId()).append(",");
        }
        ((ApplyCardPresenter) presenter).loadPlaces(builder.toString());
    }

    /**
     * With the plate keyboard open, back only hides it; otherwise the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (dropDown != null && dropDown.isShowing()) {
            dropDown.hide();
            dropDown = null;
        } else finish();
    }

    /**
     * Writes keyboard input into the row found by tag: type 1 sets the province, any other type
     * the number, cut to seven characters, so "ABCDEFGH" becomes "ABCDEFG".
     */
    @Override
    public void onInputChanged(String content, int type, String tag) {
        if (numberRows == null || numberRows.size() == 0)
            return;
        View view = numberRows.get(tag);
        if (view != null) {
            TextView tv_templateSmart_cardApplyProvince = view.findViewById(R.id.tv_templateSmart_cardApplyProvince);
            TextView tv_smart_carApply_carNumber = view.findViewById(R.id.tv_smart_carApply_carNumber);
            if (type == 1) {
                tv_templateSmart_cardApplyProvince.setText(content);
            } else {
                tv_smart_carApply_carNumber.setText(content.length() > 7 ? content.substring(0, 7) : content);
            }
        }
    }

    /**
     * Date-only picker limited to today and later, in a range of this year through two years on; a
     * pick stores the date and asks for a new end date.
     */
    private void showStartTimePicker() {
        com.bigkoo.pickerview.TimePickerView bPickerView_start = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvSmartApplyStartTime.setText(formatDate(date));
                startTimestamp = date.getTime() / 1000;
                requestEndTime();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.themeGreen))
                .setCancelColor(getResources().getColor(R.color.themeGreen))
                .setRange(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 2)
                .setCancelColor(Color.parseColor("#8a8a8a"))
                .setDividerColor(getResources().getColor(R.color.dividerLine_color))
                .setRangDate(Calendar.getInstance(), null)
                .build();
        bPickerView_start.setDate(Calendar.getInstance());

        bPickerView_start.show();
    }


    private String formatDate(Date date) {
        // The same "yyyy-MM-dd" text is sent as takeTime and to loadEndDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Handles clicks from inflated rows: the province and number texts open the plate keyboard,
     * and images open the picker once the row has a number.
     */
    @Override
    public void onClick(View v) {
        mEdtvSmartCarApplyOpenNum.clearFocus();
        switch (v.getId()) {
            case R.id.tv_templateSmart_cardApplyProvince:
            case R.id.tv_smart_carApply_carNumber:
                if (v.getId() == R.id.tv_templateSmart_carNum_add) {
                    LinearLayout mLayoutParent = (LinearLayout) v.getParent().getParent().getParent();
                    int childCount = mLayoutParent.getChildCount();
                    if (childCount < 3)
                        addCarNumberRow(null, null);
                    else
                        ToastUtils.showShort("最多添加三个车牌信息");
                } else {
                    LinearLayout childAt = (LinearLayout) v.getParent().getParent();
                    showDropDown((String) childAt.getTag(),
                            v.getId() == R.id.tv_smart_carApply_carNumber ? 2 : 1,
                            getCarNumber((String) childAt.getTag()));
                }
                break;
            case R.id.template_img_smart_carApply_img1:
            case R.id.template_img_smart_carApply_img2:
                // The image's row is two levels up; its tag keys the plate, photo row and photo
                // list.
                LinearLayout childAt = (LinearLayout) v.getParent().getParent();
                String tag = (String) childAt.getTag();
                String fullCarNumber = getFullCarNumber(tag);
                if (!TextUtils.isEmpty(fullCarNumber))
                    openPhotoPicker(v.getId(), (String) childAt.getTag());
                else
                    ToastUtils.showShort("请输入车牌号后选择图片");
                break;
        }
    }

    /**
     * Which of the two images started the pick; onPhotoPicked pairs img1 with Photo type 1 and
     * img2 with type 0.
     */
    private int photoViewId;

    /**
     * Opens the gallery for exactly one compressed image; the result comes back in
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void openPhotoPicker(int viewId, String tag) {
        currentTag = tag;
        photoViewId = viewId;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .compress(true)// 是否压缩 true or false
                .previewImage(true)// 是否可预览图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Covers the first row's images, which live in the layout itself and so are bound by
     * ButterKnife, not through onClick.
     */
    @OnClick({R.id.template_img_smart_carApply_img1, R.id.template_img_smart_carApply_img2})
    public void PhotoViewClick(View view) {
        mEdtvSmartCarApplyOpenNum.clearFocus();
        switch (view.getId()) {
            case R.id.template_img_smart_carApply_img1:
            case R.id.template_img_smart_carApply_img2:
                LinearLayout childAt = (LinearLayout) view.getParent().getParent();
                currentTag = (String) childAt.getTag();
                photoViewId = view.getId();
                String fullCarNumber = getFullCarNumber(currentTag);
                if (!TextUtils.isEmpty(fullCarNumber))
                    openPhotoPicker(view.getId(), (String) childAt.getTag());
                else
                    ToastUtils.showShort("请填写车牌后再选择图片");
                break;
        }
    }

    /**
     * 获取完整的车牌号
     *
     * @param tag
     * @return
     */
    private String getFullCarNumber(String tag) {
        if (TextUtils.isEmpty(tag)) {
            ToastUtils.showShort("tag为null");
            return null;
        }
        if (numberRows == null || numberRows.size() == 0) {
            ToastUtils.showShort("数据绑定错误，请重新打开");
            return null;
        }
        View view = numberRows.get(tag);
        TextView carNum = view.findViewById(R.id.tv_smart_carApply_carNumber);
        TextView provinceNum = view.findViewById(R.id.tv_templateSmart_cardApplyProvince);
        String c = carNum.getText().toString();
        if (TextUtils.isEmpty(c)) {
            return null;
        }
        String p = provinceNum.getText().toString();
        return p + "-" + carNum.getText().toString();
    }

    /**
     * @return 拿到第一行号码，为非副车
     */
    private String getMainCarNumber() {
        if (numberRows == null || numberRows.size() == 0)
            return null;
        Iterator<Map.Entry<String, View>> iterator = numberRows.entrySet().iterator();
        while (iterator.hasNext()) {
            View view = iterator.next().getValue();
            String contentDescription = (String) view.getContentDescription();
            TextView carNum = view.findViewById(R.id.tv_smart_carApply_carNumber);
            TextView provinceNum = view.findViewById(R.id.tv_templateSmart_cardApplyProvince);
            if ("real".equals(contentDescription)) {
                return provinceNum.getText().toString() + "-" + carNum.getText().toString();
            }
        }
        return null;
    }

    /**
     * 判断是否有图片
     *
     * @param tag
     * @return
     */
    private boolean hasPhotos(String tag) {
        if (TextUtils.isEmpty(tag)) {
            ToastUtils.showShort("tag为null");
            return false;
        }
        if (photoRows == null || photoRows.size() == 0) {
            ToastUtils.showShort("数据绑定错误，请重新打开");
            return false;
        }
        View view = photoRows.get(tag);
        ImageView img1 = view.findViewById(R.id.template_img_smart_carApply_img1);
        ImageView img2 = view.findViewById(R.id.template_img_smart_carApply_img2);
        if (TextUtils.isEmpty((String) img1.getContentDescription()) ||
                TextUtils.isEmpty((String) img2.getContentDescription()))
            return false;
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> obtainMultipleResult;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    if (obtainMultipleResult.size() != 0) {
                        // The file name is the last path segment of the stored path. The
                        // preview loads the original path, while the bean gets the compressed path
                        // when compression happened.
                        String s = obtainMultipleResult.get(0).isCompressed() ?
                                obtainMultipleResult.get(0).getCompressPath() : obtainMultipleResult.get(0).getPath();
                        // E.g. "/dir/sub/a.jpg" splits to a last element of "a.jpg".
                        String[] split = s.split("/");
                        onPhotoPicked(
                                obtainMultipleResult.get(0).isCompressed() ?
                                        obtainMultipleResult.get(0).getCompressPath() : obtainMultipleResult.get(0).getPath(),
                                obtainMultipleResult.get(0).getPath(),
                                split[split.length - 1]);
                    }
                    break;
            }
        }
    }

    /**
     * Stores the picked file in the right slot of currentTag's photo list and previews it. Nothing
     * happens without a current tag or photo row.
     */
    private void onPhotoPicked(String file, String originFilePath, String fileName) {
        if (TextUtils.isEmpty(currentTag))
            return;
        List<ApplyCarCardBean.Photo> photos = applyBean.getMapBean().get(currentTag);
        View view = photoRows.get(currentTag);
        if (view == null)
            return;
        ImageView img1 = view.findViewById(R.id.template_img_smart_carApply_img1);
        ImageView img2 = view.findViewById(R.id.template_img_smart_carApply_img2);
        // The list has two entries, type 0 then type 1, both tagged currentTag. Picking img1
        // passes over type 0 and fills type 1; picking img2 fills type 0 at once.
        Iterator<ApplyCarCardBean.Photo> iterator = photos.iterator();
        while (iterator.hasNext()) {
            ApplyCarCardBean.Photo next = iterator.next();
            if (next.getTag().equals(currentTag)) {
                String carNum = getFullCarNumber(currentTag);
                new File(file).getParent();
                // The plate is written on each entry visited, including one that does not match
                // the clicked image.
                next.setCarNum(carNum);
                if (1 == next.getType() && photoViewId == R.id.template_img_smart_carApply_img1) {
                    next.setFilePath(file);
                    next.setFileName(fileName);
                    // The path in the content description is what hasPhotos checks on submit.
                    img1.setContentDescription(file);
                    Glide.with(this)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(originFilePath)
                            .into(img1);
                    break;
                }
                if (0 == next.getType() && photoViewId == R.id.template_img_smart_carApply_img2) {
                    next.setFilePath(file);
                    next.setFileName(fileName);
                    img2.setContentDescription(file);
                    Glide.with(this)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(originFilePath)
                            .into(img2);
                    break;
                }
            }
        }
    }

    /**
     * Menu items read "houseName-buildingName" with the place id as tag; pickerType from the click
     * comes back in onMenuItemSelected.
     */
    @Override
    public void showParkingPlaces(List<SmartCarPlaceBean.DataBean> dataBeans) {
        places = dataBeans;
        MenuDialogBean bean = new MenuDialogBean();
        List<MenuDialogBean.MenuDialogBeanData> methodBeans = new ArrayList<>();
        for (SmartCarPlaceBean.DataBean data : dataBeans) {
            MenuDialogBean.MenuDialogBeanData m = new MenuDialogBean.MenuDialogBeanData();
            m.setContent(data.getHouseName() + "-" + data.getBuildingName());
            m.setTag(data.getId());
            methodBeans.add(m);
        }
        bean.setList(methodBeans);
        showMenuDialog(pickerType, bean);
    }

    /**
     * Menu items read "name-price元" with the card type id as tag.
     */
    @Override
    public void showCardTypes(List<SmartCarCardType.DataBean> cardTypeList) {
        cardTypes = cardTypeList;
        MenuDialogBean bean = new MenuDialogBean();
        List<MenuDialogBean.MenuDialogBeanData> methodBeans = new ArrayList<>();
        for (SmartCarCardType.DataBean data : cardTypeList) {
            MenuDialogBean.MenuDialogBeanData m = new MenuDialogBean.MenuDialogBeanData();
            m.setContent(data.getCardTypeName() + "-" + data.getPrice() + "元");
            m.setTag(data.getId());
            methodBeans.add(m);
        }
        bean.setList(methodBeans);
        showMenuDialog(pickerType, bean);
    }

    /**
     * Receives the end date. An empty message shows a retry text and makes the view clickable, so
     * a tap goes to requestEndTime; a real date makes it unclickable.
     */
    @Override
    public void showMessage(String message) {
        mTvSmartCarApplyEndTime.setText(TextUtils.isEmpty(message) ? "日期计算异常，点击重试" : message);
        mTvSmartCarApplyEndTime.setClickable(TextUtils.isEmpty(message));
    }

    /**
     * On success, status 2 opens the next screen as "checking" and any other status as
     * "waitPayment", passing the new card id and address, then this screen closes. On failure only
     * a toast is shown.
     */
    @Override
    public void showSubmitResult(boolean isSuccess, String id, int status) {
        if (!isSuccess) {
            showMessageToast("上传失败，请重试");
        } else {
            hideLoading();
            ToastUtils.showLong("信息上传成功，请耐心等待");
            startActivity(new Intent(this, CheckTypeActivity.class)
                    .putExtra("type", status == 2 ? "checking" : "waitPayment")
                    .putExtra("cardid", id)
                    .putExtra("wyUrl", propertyUrl));
            finish();
        }
    }

    @Override
    public void showCardDetail(SmartCarCardDetail cardDetail) {
        this.cardDetail = cardDetail;
        fillCardDetail();
    }

    /**
     * Splits each plate into its first character as province and the rest as number, e.g. "X12345"
     * gives "X" and "12345". Type 0 fills the main row and the place fields; others add secondary
     * rows. An empty car list closes the screen.
     */
    private void fillCardDetail() {
        List<SmartCarCardDetail.DataBean.CarListBean> carList = cardDetail.getData().getCarList();
        if (carList.size() == 0) {
            ToastUtils.showLong("数据异常，请刷新列表");
            finish();
            return;
        }
        Iterator<SmartCarCardDetail.DataBean.CarListBean> iterator = carList.iterator();
        while (iterator.hasNext()) {
            SmartCarCardDetail.DataBean.CarListBean car = iterator.next();
            String first = car.getCarNo().substring(0, 1);
            String others = car.getCarNo().substring(1, car.getCarNo().length());
            if (car.getType() == 0) {
                View rl = numberRows.get(firstTag);

                String contentDescription = (String) rl.getContentDescription();
                TextView tv_smart_carApply_carNumber = rl.findViewById(R.id.tv_smart_carApply_carNumber);
                TextView tv_templateSmart_cardApplyProvince = rl.findViewById(R.id.tv_templateSmart_cardApplyProvince);
                if (contentDescription.equals("real")) {
                    tv_smart_carApply_carNumber.setText(others);
                    tv_templateSmart_cardApplyProvince.setText(first);
                    mTvSmartApplyCarPlace.setText(cardDetail.getData().getHouseName() + "-" + cardDetail.getData().getYardName());
                    // Reused by requestCardTypes' reapply branch as the place id.
                    placeId = cardDetail.getData().getYardId();
                    applyBean.setTcyYardId(cardDetail.getData().getTcyYardId());
                    applyBean.setWyUrl(propertyUrl);
                    applyBean.setYardName(cardDetail.getData().getYardName());
                    applyBean.setYardId(cardDetail.getData().getYardId());
                    applyBean.setCardId(cardId);
                }
            } else {
                addCarNumberRow(first, others);
            }
        }
    }

    /**
     * Reuses a fragment already found under "MenuDialog", resets its listener, and shows it only
     * if it is not yet added.
     */
    private void showMenuDialog(int pickerType, MenuDialogBean mb) {
        MenuDialogFragment dialogFragment = (MenuDialogFragment) getSupportFragmentManager().findFragmentByTag("MenuDialog");
        if (dialogFragment == null)
            dialogFragment = (MenuDialogFragment) MenuDialogFragment.newInstance(pickerType, mb);
        dialogFragment.setListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!dialogFragment.isAdded())
            dialogFragment.show(ft, "MenuDialog");
    }

    @Override
    public void onMenuItemSelected(int type, String text, String tag) {
        // Clearing the months fires the watcher, which empties the total price, so months must be
        // entered again after any pick.
        mEdtvSmartCarApplyOpenNum.setText("");
        switch (type) {
            // The bean gets the place's address and building as yard id and name, and the place id
            // as tcyYardId.
            case R.id.ll_smart_applyCar_carPlace:
                mTvSmartApplyCarPlace.setText(text);
                placeId = tag;
                if (places == null || places.size() == 0)
                    return;
                Iterator<SmartCarPlaceBean.DataBean> iterator = places.iterator();
                while (iterator.hasNext()) {
                    SmartCarPlaceBean.DataBean next = iterator.next();
                    if (next.getId().equals(tag)) {
                        propertyUrl = next.getWyUrl();
                        applyBean.setWyUrl(propertyUrl);
                        applyBean.setYardId(next.getBuildingId());
                        applyBean.setYardName(next.getBuildingName());
                        applyBean.setTcyYardId(next.getId());
                        break;
                    }
                }
                break;
            // cardTypeId keeps the menu tag (the entry's id), while the bean gets the entry's
            // separate cardTypeId and name.
            case R.id.ll_smart_applyCar_carCardType:
                mTvSmartApplyCarCardType.setText(text);
                cardTypeId = tag;
                if (cardTypes == null || cardTypes.size() == 0)
                    return;
                Iterator<SmartCarCardType.DataBean> typeIterator = cardTypes.iterator();
                while (typeIterator.hasNext()) {
                    SmartCarCardType.DataBean next = typeIterator.next();
                    if (next.getId().equals(tag)) {
                        mTvSmartApplyPermission.setText(next.getExplains());
                        applyBean.setCardTypeId(next.getCardTypeId());
                        applyBean.setCardTypeName(next.getCardTypeName());
                        break;
                    }
                }
                break;
        }
    }
}
