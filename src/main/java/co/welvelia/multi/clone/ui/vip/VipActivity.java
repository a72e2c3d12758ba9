/*
 * Membership offer screen with two buttons: one closes it, and the other opens MyPaywallActivity
 * for a result with request code 241111.
 */
package co.welvelia.multi.clone.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import co.welvelia.multi.clone.abs.ui.SpaceActivity;

public class VipActivity extends SpaceActivity {

    private void initClickListeners() {
        findViewById(2131296477).setOnClickListener(this::onCloseClick);
        findViewById(2131296450).setOnClickListener(this::onPaywallClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onPaywallClick(View view) {
        MyPaywallActivity.start(this, 241111);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        // Explicit intent to this class; no extras are passed.
        intent.setClass(context, VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492905);
        // Listeners are bound after setContentView, because findViewById needs the inflated
        // layout.
        initClickListeners();
    }
}
