/*
 * Base activity that tints the status bar with light-mode content, using either a color from the
 * intent or a default, and wires an optional R.id.cl_back view to onBackPressed.
 */
package com.valsavia.aidrawing.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.valsavia.aidrawing.R;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

@SuppressLint("Registered")
public abstract class BaseLightBarTxtActivity<T extends ViewBinding> extends BaseActivity<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is the fallback when the extra is missing, and 0 selects R.color.status_bar_color, so
        // a color whose value is 0 cannot be requested through the extra.
        int backgroundColor = getIntent().getIntExtra("background_color",0);
        UltimateBarX.statusBarOnly(this)
                .color(backgroundColor == 0 ? ContextCompat.getColor(context, R.color.status_bar_color) :  backgroundColor).light(true)
                .apply();
        // Looked up on the activity's content view rather than the binding; layouts without
        // cl_back get no listener.
        View backView = findViewById(R.id.cl_back);
        // 点击返回按钮时返回
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }
}
