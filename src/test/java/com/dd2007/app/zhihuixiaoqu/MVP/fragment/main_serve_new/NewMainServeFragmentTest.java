package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_new;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;

import java.util.List;

import backend.BackendStandIn;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;

/** Browse the service/shop categories on the Services tab. */
public class NewMainServeFragmentTest extends AppTestCase {

    private MainActivity openServices(String categories) throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.getCategoryUrl, categories);
        signIn();
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_serve);
        return main;
    }

    private String lastCategoryRequest(String name) {
        List<BackendStandIn.Recorded> sent = backend.requestsTo(ApiUrls.ShoppingUrls.getCategoryUrl);
        return HttpUrl.parse(sent.get(sent.size() - 1).url).queryParameter(name);
    }

    @Test
    public void tappingACategoryShowsItsShopList() throws Exception {
        MainActivity main = openServices("{\"state\":true,\"data\":[{\"category_id\":\"c1\",\"category_name\":\"生鲜果蔬\"},"
                + "{\"category_id\":\"c2\",\"category_name\":\"家政服务\"}]}");
        RecyclerView categories = main.findViewById(R.id.topCategory);
        assertEquals("生鲜果蔬", ((TextView) categories.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_content)).getText().toString());
        assertEquals("c1", lastCategoryRequest("categoryId"));

        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();

        assertEquals("c2", lastCategoryRequest("categoryId"));
        assertEquals("2", lastCategoryRequest("level"));
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("serve")
                .getChildFragmentManager().findFragmentById(R.id.fl_shop_home);
        assertEquals("c2", shown.getArguments().getString("type"));
    }

    @Test
    public void aRefusedCategoryListShowsTheServersMessage() throws Exception {
        MainActivity main = openServices("{\"state\":false,\"msg\":\"分类维护中\"}");

        assertEquals("分类维护中", latestToast());
        RecyclerView categories = main.findViewById(R.id.topCategory);
        assertEquals(0, categories.getAdapter().getItemCount());
    }
}
