/*
 * Base activity for screens with a transparent, light-mode status bar and an optional back button.
 * After the superclass onCreate, the binding root is searched for R.id.iv_back, which calls
 * onBackPressed when tapped.
 */
package com.valsavia.aidrawing.base;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valsavia.aidrawing.R;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

@SuppressWarnings("unused")
public abstract class BaseFullScreenActivity<T extends ViewBinding> extends BaseActivity<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBarX.statusBarOnly(this).transparent().light(true).apply();
        // mBinding must already be set when the superclass onCreate returns, because it is read
        // here; layouts without iv_back get no listener.
        View backView = mBinding.getRoot().findViewById(R.id.iv_back);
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
