package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.service_record;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.complain_repairs.ComplainRepairsActivity;
import com.dd2007.app.zhihuixiaoqu.R;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** Follow my complaints and repairs (投诉举报 → 服务记录), shown by the property portal. */
public class ServiceRecordActivityTest extends AppTestCase {

    private Intent tapHomeGrid(String title) {
        MainActivity main = start(MainActivity.class, nextStarted());
        while (nextStarted() != null) {
            // the main screen's own permission requests
        }
        RecyclerView grid = main.findViewById(R.id.type_recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.tv_type)).getText().toString())) {
                item.performClick();
                settle();
                return nextStarted();
            }
        }
        throw new AssertionError("no grid item " + title);
    }

    @Test
    public void complaintScreensRecordLinkOpensTheRecordsPage() {
        signIn(LOGIN.replace("\"auditState\":1", "\"auditState\":1,\"biaoshi\":\"2017\""));
        ComplainRepairsActivity complaint = start(ComplainRepairsActivity.class, tapHomeGrid("投诉举报"));
        TextView link = complaint.findViewById(R.id.btnRight);
        assertEquals("服务记录", link.getText().toString());

        link.performClick();
        Intent next = nextStarted();
        assertEquals(ServiceRecordActivity.class.getName(), next.getComponent().getClassName());
        ServiceRecordActivity records = start(ServiceRecordActivity.class, next);

        WebView page = records.findViewById(R.id.webview);
        assertEquals("http://wy.community-property.example/cr/app/service/serviceIndex.do?appUserId=u1&pid=p1"
                        + "&typeForH5=Android&phone=" + PHONE + "&isWxOrApp=2&appType=ZHXQ&appVersionName="
                        + AppUtils.getAppVersionName(),
                Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
