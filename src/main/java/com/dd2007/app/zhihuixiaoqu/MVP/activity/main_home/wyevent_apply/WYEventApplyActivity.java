/*
 * Collects an event sign-up. The user picks a count for each spec, one customer entry appears per
 * chosen place, and submit sends everything as an ExtendedForm. onCreate reads the event and a
 * used count from the intent and sets maxNum to the event's people number minus that count.
 * initView fills in the user and asks the presenter for specs. showSpecs stores the specs, seeds
 * the parallel counts and prices lists, and wires the plus and minus buttons, each of which reruns
 * calculateTotal. The presenter reports the submit outcome through setLoading.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_apply;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListWYEventApplySpecAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.ListWYEventCustomerAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CustomerBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ExtendedForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYEventResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYEventSpecResponse;
import com.dd2007.app.zhihuixiaoqu.tools.ui.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WYEventApplyActivity extends BaseActivity implements WYEventApplyContract.WYEventApplyView {

    @BindView(R.id.tv_apply_total_money)
    TextView tvApplyTotalMoney;
    @BindView(R.id.tv_apply_total_num)
    TextView tvApplyTotalNum;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.spec_recyclerView)
    RecyclerView specRecyclerView;
    /**
     * Stays null until showSpecs runs; submit checks it so that no form is sent before the specs
     * load.
     */
    private List<WYEventSpecResponse> specs;
    /**
     * totalMoney and totalNum are rewritten by calculateTotal; the add handler also refreshes
     * totalNum before its limit check.
     */
    private double totalMoney = 0;
    private int totalNum = 0;
    /**
     * prices and specCounts are indexed like specs: entry i is the unit price and the chosen count
     * of spec i.
     */
    private List<Double> prices = new ArrayList<>();
    private List<Integer> specCounts = new ArrayList<>();
    private ListWYEventCustomerAdapter customerAdapter;
    private UserBean user;
    private ListWYEventApplySpecAdapter specAdapter;
    private WYEventResponse eventResponse;
    /**
     * Upper bound on the sum of all spec counts. Example: a people number of 20 with 15 already
     * taken gives 5.
     */
    private int maxNum;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventResponse = (WYEventResponse) getIntent().getSerializableExtra("eyeventbean");
        // A missing extra counts as 0, so maxNum becomes the full people number.
        int intExtra = getIntent().getIntExtra("eyeventnum", 0);
        // The eyeventbean extra must be present; otherwise this line throws NullPointerException.
        maxNum = eventResponse.getPeopleNumber() - intExtra;
        setContentLayout(R.layout.activity_wyevent_apply);
    }

    protected WYEventApplyPresenter buildPresenter() {
        return new WYEventApplyPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("报名信息");
        setLeftIcon(R.mipmap.ic_back_black);
        // user is kept as a field because submit reads the phone and name again.
        user = BaseApplication.getUser();
        tvUserName.setText(user.getUserName());
        tvUserPhone.setText(user.getPhone());
        ((WYEventApplyPresenter) presenter).loadSpecList(eventResponse.getId());
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        specRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        customerAdapter = new ListWYEventCustomerAdapter();
        mRecyclerView.setAdapter(customerAdapter);

    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.btn_submit})
    public void onClick(final View view) {
        switch (view.getId()) {
            //提交
            case R.id.btn_submit:
                final UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
                ExtendedForm extendedForm = new ExtendedForm();
                // ExtendedForm fields carry this screen's values under unrelated names: title
                // holds the place count, subtitle the total money, cover the event id, author the
                // property id, publishTime the phone and source the user name.
                extendedForm.setTitle("" + totalNum);
                extendedForm.setSubtitle("" + totalMoney);
                extendedForm.setCover(eventResponse.getId());
                extendedForm.setAuthor(homeDetailBean.getPropertyId());
                extendedForm.setPublishTime(user.getPhone());
                extendedForm.setSource(user.getUserName());
                //规格和数量
                String specIds = "";
                String pricee = "";
                String numble = "";
                if (specs == null) {
                    showErrorToast("请选择被保险人");
                    return;
                }
                // Builds three comma-joined strings in spec order, with no trailing comma. Specs
                // with a count of 0 are still included. Example: spec ids a and b with counts 2
                // and 0 give "a,b" and "2,0", and the prices are joined the same way as returned
                // by getPrice.
                for (int i = 0; i < specs.size(); i++) {
                    WYEventSpecResponse wyEventSpecResponse = specs.get(i);
                    int num = specCounts.get(i);
                    if (i == specs.size() - 1) {
                        specIds = specIds + wyEventSpecResponse.getId();
                        pricee = pricee + wyEventSpecResponse.getPrice();
                        numble = numble + num;
                    } else {
                        specIds = specIds + wyEventSpecResponse.getId() + ",";
                        pricee = pricee + wyEventSpecResponse.getPrice() + ",";
                        numble = numble + num + ",";
                    }
                }
                // summary carries the spec ids, updateTime the prices and tag the counts.
                extendedForm.setSummary(specIds);
                extendedForm.setUpdateTime(pricee);
                extendedForm.setTag(numble);
                //人员信息
                String userNames = "";
                String idnums = "";
                List<CustomerBean> data = customerAdapter.getData();
                // Names and ID card numbers are joined the same way, one item per customer entry.
                for (int i = 0; i < data.size(); i++) {
                    CustomerBean customerBean = data.get(i);
                    if (i == data.size() - 1) {
                        userNames = userNames + customerBean.getCustomerName();
                        idnums = idnums + customerBean.getCustomerIDCardNo();
                    } else {
                        userNames = userNames + customerBean.getCustomerName() + ",";
                        idnums = idnums + customerBean.getCustomerIDCardNo() + ",";
                    }
                }
                // category carries the names and link the ID card numbers.
                extendedForm.setCategory(userNames);
                extendedForm.setLink(idnums);
                // With no customer entries, which happens when every count is 0, submit stops with
                // an error toast.
                if (data == null || data.isEmpty()) {
                    showErrorToast("请选择被保险人");
                    return;
                }
                ((WYEventApplyPresenter) presenter).submitApply(extendedForm);
                break;
        }
    }

    @Override
    public void showSpecs(List<WYEventSpecResponse> specs) {
        this.specs = specs;
//        初始化
        for (int i = 0; i < specs.size(); i++) {
            specCounts.add(0);
            WYEventSpecResponse wyEventSpecResponse = specs.get(i);
            prices.add(Double.valueOf(wyEventSpecResponse.getPrice()));
        }
        specAdapter = new ListWYEventApplySpecAdapter(specs, specCounts);
        specRecyclerView.setAdapter(specAdapter);
        specAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Integer integer = specCounts.get(i);
                switch (view.getId()) {
                    case R.id.tv_applynum_add:
                        // totalNum is summed afresh so the limit check sees the current counts.
                        // Example: maxNum 5 with counts 3 and 2 sums to 5, and 5 + 1 > 5 blocks
                        // the add.
                        totalNum = 0;
                        for (int j = 0; j < specCounts.size(); j++) {
                            Integer specCount = specCounts.get(j);
                            totalNum = totalNum + specCount;
                        }
                        if (totalNum + 1 <= maxNum) {
                            specCounts.set(i, integer + 1);
                            calculateTotal();
                            specAdapter.notifyItemChanged(i);
                        }
                        break;
                    case R.id.tv_applynum_minus:
                        // Counts never go below 0; pressing minus at 0 does nothing.
                        if (integer - 1 < 0) return;
                        specCounts.set(i, integer - 1);
                        calculateTotal();
                        specAdapter.notifyItemChanged(i);
                        break;
                }
            }
        });
        // This first call sets both totals to 0 and the customer list to empty.
        calculateTotal();
    }

    @Override
    public void setLoading(boolean b) {
        // true means the submit succeeded: result code 102 goes back to the caller before the
        // screen closes. false keeps the screen open for another try.
        if (b) {
            showErrorToast("提交成功");
            setResult(102);
            finish();
        } else {
            showErrorToast("提交失败");
        }
    }

    // recomputes totals and rebuilds one empty customer entry per applicant
    private void calculateTotal() {
        totalMoney = 0;
        totalNum = 0;
        for (int i = 0; i < specCounts.size(); i++) {
            // Example: counts 2 and 1 at prices 10.0 and 5.0 give totalMoney 25.0 and totalNum 3.
            totalMoney += specCounts.get(i) * prices.get(i);
            totalNum += specCounts.get(i);
        }
        List<CustomerBean> customerBeans = new ArrayList<>();
        // Because the list is rebuilt from scratch, whatever the previous entries held is replaced
        // on every count change.
        if (totalNum != 0) {
            for (int i = 0; i < totalNum; i++) {
                customerBeans.add(new CustomerBean());
            }
        }
        customerAdapter.setNewData(customerBeans);
        tvApplyTotalNum.setText("" + totalNum);
        // The money is shown as Java's double text, for example ¥25.0.
        tvApplyTotalMoney.setText("¥" + totalMoney);
    }
}
