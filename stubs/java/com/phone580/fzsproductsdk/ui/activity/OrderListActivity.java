// Stand-in for the fzsproductsdk SDK's OrderListActivity: a plain page with the title 订单列表.
package com.phone580.fzsproductsdk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class OrderListActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("订单列表");
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        setContentView(title);
    }
}
