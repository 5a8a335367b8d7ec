/*
 * Builds a centred dialog offering two ways to reach someone by phone: one property number and a
 * comma-separated list of keeper numbers. The Builder collects both strings, and create() inflates
 * the layout, hides each section whose string is empty, and wires every tap to callPhone, which
 * opens the system dialer with the number filled in. Setters must be called before create(),
 * because create() reads the fields only once. The context must be an Activity, because create()
 * casts it to read the screen width.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListWyPhoneAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 拨打电话弹框
 */

public class CallPropertyDialog extends Dialog {
    public CallPropertyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Holds the context and the two phone strings until create() turns them into a dialog; each
     * setter returns the builder so calls can be chained.
     */
    public static class Builder {
        private Context context;
        private String phone;
        /**
         * A comma-separated list, split once in create() for the list rows and again in the keeper
         * section's click handler.
         */
        private String   keeperPhones;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setKeeperPhones(String keeperPhones) {
            this.keeperPhones = keeperPhones;
            return this;
        }

        public CallPropertyDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CallPropertyDialog dialog = new CallPropertyDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_call_property, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout callPropertyLayout = (LinearLayout) layout.findViewById(R.id.callPropertyLayout);
            TextView propertyPhone = (TextView) layout.findViewById(R.id.propertyPhone);
            LinearLayout callKeeperLayout = (LinearLayout) layout.findViewById(R.id.callKeeperLayout);
            RecyclerView rv_keeperPhone = (RecyclerView) layout.findViewById(R.id.rv_keeperPhone);
            LinearLayout close = (LinearLayout) layout.findViewById(R.id.close);

            // An empty or null number hides the whole property row, so its click handler below can
            // only run with a non-empty number.
            if (TextUtils.isEmpty(phone)) {
                callPropertyLayout.setVisibility(View.GONE);
            } else {
                propertyPhone.setText(phone);
            }

            if (TextUtils.isEmpty(keeperPhones)) {
                callKeeperLayout.setVisibility(View.GONE);
            } else {
                // For "111,222" this gives two list rows; split drops trailing empty entries, but
                // an empty entry between two commas stays and becomes an empty row.
                final String[] keeperPhone = keeperPhones.split(",");
               rv_keeperPhone.setLayoutManager(new LinearLayoutManager(context));
                ListWyPhoneAdapter   phoneAdapter=new ListWyPhoneAdapter();
               rv_keeperPhone.setAdapter(phoneAdapter);
                // Wraps the split numbers in a new resizable ArrayList rather than passing the
                // fixed-size list that Arrays.asList returns.
                phoneAdapter.setNewData(new ArrayList<String>(Arrays.asList(keeperPhone)));
                phoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                       // Reads the number back from the adapter's data by the tapped position; a
                       // row tap dials but leaves the dialog open, unlike the two section handlers
                       // below, which also dismiss.
                       String item=(String) adapter.getData().get(position);

                        callPhone(item);
                    }
                });

            }

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Reachable only when phone was non-empty, since the row is gone otherwise.
            callPropertyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(phone);
                    dialog.dismiss();
                }
            });

            callKeeperLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the first keeperPhones entry to the dialer, then dismisses.
                    callPhone(keeperPhones.split(",")[0]);
                    dialog.dismiss();
                }
            });


            Window dialogWindow = dialog.getWindow();
            // Throws ClassCastException if the builder was given a context that is not an
            // Activity.
            WindowManager dialogManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            //宽度为屏幕的80%
            lp.width = (int) (dialogManager.getDefaultDisplay().getWidth() * 0.8);
            // On a 1080-pixel-wide display the width set above comes to 864 pixels; the int cast
            // truncates any fraction, and the change takes effect only once the attributes are
            // written back here.
            dialogWindow.setAttributes(lp);

            return dialog;
        }


        /**
         * ACTION_DIAL opens the dialer with "tel:" plus the number filled in and leaves the user
         * to start the call, so no call permission is needed.
         */
        private void callPhone(String phone) {
            Uri telUri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
            context.startActivity(intent);
        }
    }
}
