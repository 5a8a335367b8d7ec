/*
 * Builds one editable row per attendee, and text watchers write the typed name and ID card number
 * straight into that row's CustomerBean. Holders are recycled, so each bind removes the watchers
 * that the previous bind left in the views' tags, clears both fields, then attaches new watchers
 * tied to the current item and stores them in the tags again.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CustomerBean;

/**
 * 填写物业活动报名信息的Adapter
 * ListWYEventCustomerAdapter
 */
public class ListWYEventCustomerAdapter extends BaseQuickAdapter<CustomerBean, BaseViewHolder> {


    public ListWYEventCustomerAdapter() {
        super(R.layout.listitem_wy_event_customer, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        fillCustomerItem(helper,item);
    }

    protected void fillCustomerItem(BaseViewHolder helper, final CustomerBean item) {
        EditText edt_name = helper.getView(R.id.edt_name);
        EditText edt_idcard = helper.getView(R.id.edt_idcard);
        // The previous watcher is kept as a view tag keyed by the field's own id; if it stayed
        // attached, typing would also write into the bean of an earlier row.
        Object oldNameWatcher = edt_name.getTag(R.id.edt_name);
        if (oldNameWatcher instanceof TextWatcher) {
            edt_name.removeTextChangedListener((TextWatcher) oldNameWatcher);
        }
        Object oldIdcardWatcher = edt_idcard.getTag(R.id.edt_idcard);
        if (oldIdcardWatcher instanceof TextWatcher) {
            edt_idcard.removeTextChangedListener((TextWatcher) oldIdcardWatcher);
        }
        //清空先
        edt_name.setText("");
        edt_idcard.setText("");
        //设置监听
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saved trimmed, so " Li " is stored as "Li".
                item.setCustomerName(s.toString().trim());
            }
        };
        edt_name.addTextChangedListener(nameWatcher);
        // Kept in the tag so the next bind of this holder can find and detach it.
        edt_name.setTag(R.id.edt_name, nameWatcher);

        TextWatcher idcardWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setCustomerIDCardNo(s.toString().trim());
            }
        };
        edt_idcard.addTextChangedListener(idcardWatcher);
        edt_idcard.setTag(R.id.edt_idcard, idcardWatcher);
    }
}
