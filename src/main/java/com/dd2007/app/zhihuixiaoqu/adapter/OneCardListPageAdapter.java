/*
 * Pager adapter that shows one page per card. setCards replaces the card list and builds every
 * page view in advance through createPage, which fills in the card number and balance and greys
 * out disabled cards with a badge. The view pager then only adds and removes these prebuilt views.
 * getItemPosition always returns POSITION_NONE, so each notify rebuilds all pages. Cards passed to
 * the constructor do not become pages until setCards is called.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.OneCardPassResponse;

import java.util.ArrayList;
import java.util.List;

public class OneCardListPageAdapter extends PagerAdapter{

    /**
     * Prebuilt page views, one per card; getCount returns this size, so the pager is empty until
     * setCards runs.
     */
    private List<View> pageViews = new ArrayList<>();
    @BindView(R.id.cardPic)
    ImageView cardPic;
    @BindView(R.id.cardId)
    TextView cardId;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.prohibit)
    ImageView prohibit;
    @BindView(R.id.cardType)
    TextView cardType;
    @BindView(R.id.yuan)
    TextView yuan;

    private Context context;
    private int pageCount = 0;
    private List<OneCardPassResponse.DataBean> cards;

    public OneCardListPageAdapter(Context context,List<OneCardPassResponse.DataBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        // The page view itself is returned as the key object, which matches the identity test in
        // isViewFromObject.
        collection.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public void notifyDataSetChanged() {
        pageCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on each
        // notifyDataSetChanged, so a new card list shows at once instead of stale pages staying in
        // place.
        return POSITION_NONE;
    }

    public void setCards(List<OneCardPassResponse.DataBean> cards) {
        this.cards = cards;
        refreshPages();
    }

    private void refreshPages(){
        // Old pages are dropped before the rebuild; cards must not be null, since the loop below
        // iterates it.
        if (pageViews.size()>0){
            pageViews.clear();
        }
        for (OneCardPassResponse.DataBean dataBean : cards) {
            View page = createPage(dataBean);
            pageViews.add(page);
        }
        // Must follow the rebuild so that ViewPager reads the new page count.
        notifyDataSetChanged();
    }

    /**
     * 创建page的view，并绑定数据
     */
    private View createPage(OneCardPassResponse.DataBean dataBean) {
        View page = LayoutInflater.from(context).inflate(R.layout.one_card_item, null);
        ImageView cardPic = page.findViewById(R.id.cardPic);
        TextView cardId = page.findViewById(R.id.cardId);
        TextView balance = page.findViewById(R.id.balance);
        ImageView prohibit = page.findViewById(R.id.prohibit);
        TextView cardType = page.findViewById(R.id.cardType);
        TextView yuan = page.findViewById(R.id.yuan);

        // A disable state of 0 means usable, 1 shows the property-disabled badge, and any other
        // non-zero value shows the general badge. Every disabled card gets the unusable background
        // and the prohibit text colour.
        if (dataBean.getDisableState() != 0){
            prohibit.setVisibility(View.VISIBLE);
            if (dataBean.getDisableState() == 1){
                prohibit.setBackground(context.getDrawable(R.mipmap.prohibit_by_property));
            }else{
                prohibit.setBackground(context.getDrawable(R.mipmap.prohibit));
            }
            cardPic.setBackground(context.getDrawable(R.mipmap.one_card_unusable));
            cardId.setTextColor(context.getResources().getColor(R.color.prohibit));
            cardType.setTextColor(context.getResources().getColor(R.color.prohibit));
            yuan.setTextColor(context.getResources().getColor(R.color.prohibit));
            balance.setTextColor(context.getResources().getColor(R.color.prohibit));
        }else{
            prohibit.setVisibility(View.GONE);
            cardPic.setBackground(context.getDrawable(R.mipmap.one_card_usable));
            cardId.setTextColor(context.getResources().getColor(R.color.unProhibit));
            cardType.setTextColor(context.getResources().getColor(R.color.unProhibit));
            yuan.setTextColor(context.getResources().getColor(R.color.unProhibit));
            balance.setTextColor(context.getResources().getColor(R.color.unProhibit));
        }

        cardId.setText(dataBean.getCardNo());
        // Concatenating with "" makes the balance a string, so setText always shows the value
        // itself and never treats it as a resource id.
        balance.setText(""+dataBean.getChargeBalance());

        return page;
    }
}
