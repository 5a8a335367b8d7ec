/*
 * Full-screen popup for choosing where to deliver: either one of the user's saved addresses or an
 * area picked level by level from the server. Tapping a saved address reports onAddressSelected
 * and closes the popup. Tapping otherAddress switches to the area picker, which loads the
 * top-level areas with id "0". Each tapped area loads its children, and a response with no
 * children marks that area as the final pick, reported through onAreaSelected. areaList holds the
 * chosen ancestors, shown as tabs followed by a "请选择" tab; tapping an ancestor tab cuts the trail
 * back and reloads that level.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.AddressPopupAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.SelectAreaDataAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.ShoppingUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.GetAreaDataResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import okhttp3.Call;

/**
 * 地址弹窗框
 */
public class AddressPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Set after construction with setListener. The address callback is skipped while this is null,
     * but handleChildAreas calls it without a check, so it must be set before the area picker is
     * used.
     */
    private OnAddressSelectListener listener;
    private List<UserAddressResponse.DataBean> addresses;
    private UserAddressResponse.DataBean currentAddress;

    private AreaDataBean currentArea;

    /**
     * Used when the current destination is an area; currentAddress stays null, so no saved address
     * is filtered out of the list.
     */
    public AddressPopup(Context context, List<UserAddressResponse.DataBean> addresses, AreaDataBean currentArea) {
        super(context);
        this.addresses = addresses;
        this.currentArea = currentArea;
        this.currentAddress = null;
        initViews();
    }

    /**
     * Used when the current destination is a saved address, which is then left out of the list
     * shown.
     */
    public AddressPopup(Context context, List<UserAddressResponse.DataBean> addresses, UserAddressResponse.DataBean currentAddress) {
        super(context);
        this.addresses = addresses;
        this.currentAddress = currentAddress;
        this.currentArea = null;
        initViews();
    }

    public void setListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Builds both panes up front: the saved-address list and the area picker. The back and
     * otherAddress handlers then swap between the panes by visibility.
     */
    public void initViews() {
        super.inflateLayout(R.layout.layout_popup_address);
        ImageView closeImage = (ImageView) contentView.findViewById(R.id.closeImage);
        TextView otherAddress = (TextView) contentView.findViewById(R.id.otherAddress);
        TextView address = (TextView) contentView.findViewById(R.id.currentAddress);
        LinearLayout addressLayout = (LinearLayout) contentView.findViewById(R.id.address);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.addressRecycleView);
        rv.setLayoutManager(new LinearLayoutManager(context));

        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(context.getDrawable(R.drawable.shape_divider));
        rv.addItemDecoration(decoration);

        AddressPopupAdapter adapter = new AddressPopupAdapter();
        rv.setAdapter(adapter);

        ImageView backImage = (ImageView) contentView.findViewById(R.id.iv_back);
        LinearLayout selectReceivingAreaLayout = (LinearLayout) contentView.findViewById(R.id.ll_selectReceivingArea);
        tabLayout = (TabLayout) contentView.findViewById(R.id.tab_main_hw);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        RecyclerView receivingAreaRecycle = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        areaAdapter = new SelectAreaDataAdapter();
        receivingAreaRecycle.setLayoutManager(new LinearLayoutManager(context));
        receivingAreaRecycle.setAdapter(areaAdapter);

        // The header text prefers the current area's full name, then the saved address's detail
        // text, then the application's stored address string.
        if (currentArea != null) {
            address.setText(currentArea.getFullName());
        } else if (currentAddress != null) {
            address.setText(currentAddress.getDetialAddress());
        } else {
            address.setText(BaseApplication.getInstance().getAddrStr());
        }
        // The list is copied without the entry whose id matches the current address, ignoring
        // case. If nothing remains, the adapter gets no data.
        if (addresses != null && addresses.size() > 0) {
            List<UserAddressResponse.DataBean> le = new ArrayList<UserAddressResponse.DataBean>();//去掉当前收货地址
            for (ListIterator<UserAddressResponse.DataBean> it = addresses.listIterator(); it.hasNext(); ) {
                final UserAddressResponse.DataBean dataInner = it.next();
                if (currentAddress != null && dataInner.getId().equalsIgnoreCase(currentAddress.getId())) {
                    continue;
                }
                le.add(dataInner);
            }
            if (le.size() > 0) {
                adapter.setNewData(le);
            }

        }

        // Position indexes the filtered copy held by the adapter, not the original addresses list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAddressResponse.DataBean dataBean = (UserAddressResponse.DataBean) adapter.getData().get(position);
                if (listener != null) {
                    listener.onAddressSelected(dataBean);
                }
                dismiss();
            }
        });

        // Tapping an area only requests its children; whether it is the final pick is decided in
        // handleChildAreas once the response arrives.
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaDataBean dataBean = (AreaDataBean) adapter.getData().get(position);
                loadChildAreas(dataBean);
            }

        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.removeAllTabs();
                backImage.setVisibility(View.GONE);
                selectReceivingAreaLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the rl_bg backdrop closes the popup, as the close icon does.
        contentView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Returning to the address pane empties both the tab trail and areaList, so reopening the
        // picker starts again at the top level.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.removeAllTabs();
                areaList.clear();
                backImage.setVisibility(View.GONE);
                selectReceivingAreaLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
            }
        });

        otherAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backImage.setVisibility(View.VISIBLE);
                selectReceivingAreaLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);

                // A lone "请选择" tab, tagged -1, stands for the level being chosen before any area
                // is picked.
                tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
                fetchAreas("0");
            }
        });
    }

    /**
     * Loads the areas under parentId, where "0" means the top level, and shows them without
     * changing the trail. The uid cookie is always sent, and the token headers only for a
     * logged-in user. Errors, unparseable bodies and responses whose state is false are ignored,
     * so the current list stays in place.
     */
    private void fetchAreas(String parentId) {
        PostFormBuilder pfb = new PostFormBuilder();
        pfb.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser() != null) {
            pfb.addHeader("mobileToken", BaseApplication.getUser().getMobileToken());
            pfb.addHeader("token", BaseApplication.getUser().getMobileToken());
        }

        pfb.url(ShoppingUrls.getAreaDataUrl).addParams("areaId", parentId)
                .addParams("appType", "ZHXQ").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        final GetAreaDataResponse resp = GetAreaDataResponse.parseToT(response, GetAreaDataResponse.class);
                        if (resp == null) return;
                        if (!resp.isState()) return;
                        showAreas(resp.getData());
                    }
                });
    }

    /**
     * Sends the same request as fetchAreas with the tapped area's id. The result goes to
     * handleChildAreas together with that area, so the area can be reported or pushed.
     */
    private void loadChildAreas(final AreaDataBean parentArea) {
        PostFormBuilder pfb = new PostFormBuilder();
        pfb.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser() != null) {
            pfb.addHeader("mobileToken", BaseApplication.getUser().getMobileToken());
            pfb.addHeader("token", BaseApplication.getUser().getMobileToken());
        }

        pfb.url(ShoppingUrls.getAreaDataUrl).addParams("areaId", parentArea.getAreaId())
                .addParams("appType", "ZHXQ").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        final GetAreaDataResponse resp = GetAreaDataResponse.parseToT(response, GetAreaDataResponse.class);
                        if (resp == null) return;
                        if (!resp.isState()) return;
                        handleChildAreas(parentArea, resp.getData());
                    }
                });
    }

    private void showAreas(List<AreaDataBean> list) {
        areaAdapter.setNewData(list);
    }

    boolean hasSelectedArea = false;

    /**
     * An empty child list means the tapped area has no lower level, so it is reported as the final
     * choice and the popup closes. Otherwise its children replace the list and the area joins the
     * trail; for example, picking a province pushes it and shows its cities.
     */
    private void handleChildAreas(AreaDataBean dataBean, List<AreaDataBean> list) {
        if (list.isEmpty()) {// 末级地区
            this.listener.onAreaSelected(dataBean);
            dismiss();
        } else {
            areaAdapter.setNewData(list);
            pushArea(dataBean);
        }
    }

    /**
     * Chosen ancestors from the top level down; index i matches tab i, and the tab after the last
     * area is the open level.
     */
    List<AreaDataBean> areaList = new ArrayList<>();
    private SelectAreaDataAdapter areaAdapter;
    TabLayout tabLayout;

    /**
     * Rebuilds every tab from areaList. Each chosen area gets a tab whose view is tagged with its
     * index and routes clicks to onClick, and a "请选择" tab follows and is selected. With a province
     * and a city chosen, the tabs are province, city, "请选择", and index 2 is selected.
     */
    private void pushArea(AreaDataBean dataBean) {
        areaList.add(dataBean);
        tabLayout.removeAllTabs();
        for (int i = 0; i < areaList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(areaList.get(i).getAreaName());
            try {
                // A tab without a view cannot carry the index tag, so the rebuild stops here,
                // before the remaining tabs and the "请选择" tab are added.
                if (tab.view == null) return;
                ((View) tab.view).setTag(i);
                ((View) tab.view).setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabLayout.addTab(tab);
        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        tabLayout.getTabAt(areaList.size()).select();
        hasSelectedArea = true;
    }

    /**
     * Keeps areas 0..idx-1, rebuilds the tabs and reloads the level under the last kept area. With
     * a province and a city chosen, tapping tab 1 keeps the province and lists its cities again.
     * Tapping tab 0 empties the trail and reloads the top level with "0".
     */
    private void truncateAreas(int idx) {
        List<AreaDataBean> ls = new ArrayList<>();
        for (int i = 0; i < idx; i++) {// 0,1 area  2: select
            ls.add(areaList.get(i));
        }
        areaList = ls;
        tabLayout.removeAllTabs();
        for (int i = 0; i < areaList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(areaList.get(i).getAreaName());
            try {
                if (tab.view == null) return;
                ((View) tab.view).setTag(i);
                ((View) tab.view).setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabLayout.addTab(tab);
        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        tabLayout.getTabAt(areaList.size()).select();
        if (areaList.size() == 0) fetchAreas("0");
        else fetchAreas(areaList.get(areaList.size() - 1).getAreaId());
    }

    /**
     * Only area tab views get this listener, and their tag is the tab index set in pushArea or
     * truncateAreas.
     */
    @Override
    public void onClick(View tab) {
        int idx = (int) tab.getTag();
        truncateAreas(idx);

    }


    /**
     * Receives the popup's result: a final area from the picker or a saved address from the list.
     */
    public interface OnAddressSelectListener {
        void onAreaSelected(AreaDataBean currentArea);

        void onAddressSelected(UserAddressResponse.DataBean dataBean);
    }

}
