/*
 * Shows one house's details and lets the user cancel its authentication. The HomeBean passed as
 * the "house" extra fills the name, company and address fields at once and supplies the ids that
 * buildParams sends. initData asks HouseMessagePresenter to load the remaining details, which
 * arrive as raw JSON in showHouseInfo. Tapping cancel opens a TextDialog; its confirm button sends
 * the same ids through cancelHouse, and a true result posts EventBus_Success(true) and leaves the
 * screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.house_message;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventBus_Success;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe：房间信息
 */

public class HouseMessageActivity extends BaseActivity implements HouseMessageContract.HouseMessageView, TextDialog.ButtonListener {

    @BindView(R.id.cancelAuthentication)
    TextView cancelAuthentication;           //取消认证
    @BindView(R.id.projectName)
    TextView projectName;                    //项目名
    @BindView(R.id.houseName)
    TextView houseName;                      //房屋名称
    @BindView(R.id.wyCompany)
    TextView wyCompany;                      //物业公司
    @BindView(R.id.projectAddress)
    TextView projectAddress;                 //项目地址
    @BindView(R.id.buildArea)
    TextView buildArea;                      //建筑面积
    @BindView(R.id.contractArea)
    TextView contractArea;                   //合同面积
    @BindView(R.id.propertyRightsArea)
    TextView propertyRightsArea;             //产权面积
    @BindView(R.id.sharedArea)
    TextView sharedArea;                     //公摊面积
    @BindView(R.id.functionCoefficient)
    TextView functionCoefficient;            //功能系数
    @BindView(R.id.sharedCoefficient)
    TextView sharedCoefficient;              //分摊系数
    @BindView(R.id.housekeeperName)
    TextView housekeeperName;                //房管员姓名
    @BindView(R.id.housekeeperMobile)
    TextView housekeeperMobile;              //房管员手机
    @BindView(R.id.waterMeterNumber)
    TextView waterMeterNumber;               //水表编号
    @BindView(R.id.wattHourMeter)
    TextView wattHourMeter;                  //电表编号
    @BindView(R.id.gasMeter)
    TextView gasMeter;                       //气表编号
    @BindView(R.id.handoverDate)
    TextView handoverDate;                   //交房日期

    /**
     * May be null when the "house" extra is missing. In that case the header fields keep their
     * layout text and buildParams returns an empty map.
     */
    private HomeBean houseInfo;
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set, so it is in place for initView and for every later
        // buildParams call.
        houseInfo = (HomeBean) getIntent().getSerializableExtra("house");
        setContentLayout(R.layout.activity_house_message);
    }

    protected HouseMessagePresenter newPresenter() {
        // simpleName comes from the base class and is handed to HouseMessageModelImpl's
        // constructor.
        return new HouseMessagePresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("房产信息");
        if (houseInfo != null) {
            projectName.setText(houseInfo.getHouseName());
            // Non-empty building, unit and property names are joined with no separator, for
            // example "B3", "U2" and "501" give "B3U2501". Empty parts are skipped, so if all
            // three are empty the label is set to an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(houseInfo.getBuildingName())){
                stringBuilder.append(houseInfo.getBuildingName());
            }
            if (!TextUtils.isEmpty(houseInfo.getUnitName())){
                stringBuilder.append(houseInfo.getUnitName());
            }
            if (!TextUtils.isEmpty(houseInfo.getPropertyName())){
                stringBuilder.append(houseInfo.getPropertyName());
            }
            houseName.setText(stringBuilder.toString());
            wyCompany.setText(houseInfo.getWycompanyName());
            // The address is set only when it is non-empty and not the literal text "null" in any
            // letter case; otherwise the field keeps its layout text.
            if (!TextUtils.isEmpty(houseInfo.getHouseAddress()) && !"null".equalsIgnoreCase(houseInfo.getHouseAddress()))
            projectAddress.setText(houseInfo.getHouseAddress());
        }
    }

    @Override
    protected void initData() {
        ((HouseMessagePresenter) presenter).loadHouseInfo(buildParams());
    }

    @OnClick(R.id.cancelAuthentication)
    public void onViewClicked() {
        // This activity is the dialog's listener, so confirming calls onConfirmClick and
        // cancelling calls the empty onCancelClick.
        new TextDialog.Builder(this)
                .setContent("取消认证后将清空该房间信息,您确定取消认证吗?")
                .setListener(this)
                .create()
                .show();
    }

    /**
     * Builds a new map on each call. This matters because the model writes appType into whatever
     * map it receives. The key "unintId" is sent exactly as spelled.
     */
    private Map<String, String> buildParams() {
        Map<String, String> param = new HashMap<>();
        if (houseInfo != null) {
            param.put("id", houseInfo.getId());
            param.put("houseId", houseInfo.getHouseId());
            param.put("buildingId", houseInfo.getBuildingId());
            param.put("unintId", houseInfo.getUnintId());
            param.put("propertyId", houseInfo.getPropertyId());
        }
        return param;
    }

    @Override
    public void showHouseInfo(String response) {
            try{
                // Receives the whole reply text and reads only its "data" object. If "data" is
                // missing or is not an object, optJSONObject gives null and nothing changes.
                JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
                if (jsonObject != null){
                    if (jsonObject.has("jzmj")){
                        // Each field is updated only when its key is present, so a missing key
                        // keeps the previous text. Areas get "㎡" appended, for example 89.5
                        // becomes "89.5㎡".
                        buildArea.setText((jsonObject.optDouble("jzmj") + "㎡"));//建筑面积
                    }
                    if (jsonObject.has("htmj")){
                        contractArea.setText((jsonObject.optDouble("htmj") + "㎡"));//合同面积
                    }
                    if (jsonObject.has("cqmj")){
                        propertyRightsArea.setText(jsonObject.optDouble("cqmj") + "㎡");//产权面积
                    }
                    if (jsonObject.has("gtmj")){
                        sharedArea.setText(jsonObject.optDouble("gtmj") + "㎡");//公摊面积
                    }
                    if (jsonObject.has("gnxs")){
                        // optDouble keeps any fraction, so 1.5 shows as "1.5" and 1 as "1.0". A
                        // non-numeric value shows "NaN".
                        functionCoefficient.setText(jsonObject.optDouble("gnxs") + "");//功能系数
                    }
                    if (jsonObject.has("ftxs")){
                        sharedCoefficient.setText(jsonObject.optDouble("ftxs") + "");//分摊系数
                    }
                    if (jsonObject.has("jfrq")){
                        // A key holding JSON null still passes has(), and optString then yields
                        // the text "null".
                        handoverDate.setText(jsonObject.optString("jfrq"));//交房日期
                    }
                    if (jsonObject.has("steward")){
                        housekeeperName.setText(jsonObject.optString("steward"));//房管员姓名
                    }
                    if (jsonObject.has("stewardPhone")){
                        housekeeperMobile.setText(jsonObject.optString("stewardPhone"));//房管员电话
                    }
                    if (jsonObject.has("waterMeterNO")){
                        waterMeterNumber.setText(jsonObject.optString("waterMeterNO")); //水表编号
                    }
                    if (jsonObject.has("ammeterNo")){
                        wattHourMeter.setText(jsonObject.optString("ammeterNo"));    //电表编号
                    }
                    if (jsonObject.has("gasometer")){
                        gasMeter.setText(jsonObject.optString("gasometer"));//气表编号
                    }
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor throws here, on text that is not a JSON object.
                // The error is printed and every field keeps its text.
                e.printStackTrace();
            }
    }

    @Override
    public void onCancelResult(boolean state) {
        if (state) {
            // A false state does nothing here, because CancelHouseCallback has already shown the
            // server message. The event is posted before leaving the screen.
            EventBus.getDefault().post(new EventBus_Success(true));
            onBackPressed();
        }
    }

    /**
     * Reached only from the dialog opened by onViewClicked. It builds a fresh parameter map from
     * houseInfo for the cancel request.
     */
    @Override
    public void onConfirmClick() {
        ((HouseMessagePresenter) presenter).cancelHouse(buildParams());
    }

    /**
     * Required by TextDialog.ButtonListener; choosing cancel sends no request.
     */
    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSelect(int index) {

    }
}
