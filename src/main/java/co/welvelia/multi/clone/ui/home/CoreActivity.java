package co.welvelia.multi.clone.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.welvelia.multi.clone.abs.ui.SpaceActivity;

import res.R;

/** The home: the clones that the engine holds. */
public class CoreActivity extends SpaceActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core);
    }
}
