package com.dd2007.app.zhihuixiaoqu.MVP.activity.setting;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.TextActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** App settings and info (Me → Settings). */
public class SettingActivityTest extends AppTestCase {

    @Test
    public void doorSoundIsKeptAndTheServiceLineAndPolicyOpen() {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("state", "login"));
        click(main, R.id.rb_user);
        main.getSupportFragmentManager().findFragmentByTag("user").getView().findViewById(R.id.ll_setting).performClick();
        Intent toSettings = nextStarted();
        SettingActivity screen = start(SettingActivity.class, toSettings);
        Switch doorSound = screen.findViewById(R.id.switch_isOpen_DoorVoice);
        assertFalse(doorSound.isChecked());

        doorSound.performClick();
        assertTrue(SpHelper.getSettingBoolean("doorVoice"));
        Switch again = start(SettingActivity.class, toSettings).findViewById(R.id.switch_isOpen_DoorVoice);
        assertTrue(again.isChecked());

        click(screen, R.id.tv_phone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        click(screen, R.id.tv_xieyi);
        TextActivity policy = start(TextActivity.class, nextStarted());
        assertEquals("隐私权限与用户协议", ((TextView) policy.findViewById(R.id.base_title)).getText().toString());
        assertTrue(((TextView) policy.findViewById(R.id.tv_text)).getText().toString().startsWith("隐私政策\n"));
    }
}
