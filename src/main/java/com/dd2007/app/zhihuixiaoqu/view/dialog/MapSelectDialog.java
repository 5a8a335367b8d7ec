/*
 * Asks the user to pick one of three map apps, with a checkbox for remembering the choice. Builder
 * holds the listener. create inflates the layout, centres the window at 70% of the screen width
 * and wires each row. A tap on a row reports a fixed map key together with the checkbox state,
 * then closes the dialog.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dd2007.app.zhihuixiaoqu.R;

public class MapSelectDialog extends Dialog {

    public MapSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        /**
         * Every row handler calls it without a null check, so setListener must be called before
         * any row can be tapped.
         */
        private MapSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(MapSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public MapSelectDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            final MapSelectDialog dialog = new MapSelectDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_map_select, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Window window = dialog.getWindow();
            // The context must be an Activity for this cast. The display width comes from its
            // window manager.
            WindowManager wm = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // For example, a 1080-pixel-wide display gives 756 pixels. The height stays as wrapped
            // by the content.
            lp.width = (int) (wm.getDefaultDisplay().getWidth() * 0.7);
            window.setAttributes(lp);

            LinearLayout selectBaidu = (LinearLayout) layout.findViewById(R.id.ll_select_baidu);
            LinearLayout selectGaode = (LinearLayout) layout.findViewById(R.id.ll_select_gaode);
            LinearLayout selectTengxun = (LinearLayout) layout.findViewById(R.id.ll_select_tengxun);

            // Final so that the click handlers can read its checked state at tap time, not at
            // build time.
            final CheckBox memoryCheckBox = (CheckBox) layout.findViewById(R.id.cb_memory);

            selectBaidu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it sees the checkbox exactly as it was
                    // when the row was tapped.
                    listener.onMapSelected(memoryCheckBox.isChecked(), "baidumap");
                    dialog.dismiss();
                }
            });

            selectGaode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMapSelected(memoryCheckBox.isChecked(), "gaodemap");
                    dialog.dismiss();
                }
            });

            selectTengxun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMapSelected(memoryCheckBox.isChecked(), "tengxunmap");
                    dialog.dismiss();
                }
            });

            return dialog;
        }

    }

    /**
     * mapName is one of baidumap, gaodemap or tengxunmap, and isChecked carries the remember
     * checkbox state.
     */
    public interface MapSelectListener {
        void onMapSelected(boolean isChecked, String mapName);
    }

}
