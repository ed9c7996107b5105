/*
 * Stand-in for the maker's splash screen base (android.app.ui.WelcomeActivity): asks for privacy
 * consent on first start, then runs loadData(), shows R.layout.activity_welcome, calls
 * hideActionBar(), and after 1.5 s opens MainActivity and finishes.
 */
package android.app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.nil.sdk.utils.AppUtils;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.ui.MainActivity;

public class WelcomeActivity extends AppCompatActivity {
    private static final long SPLASH_TIME = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.hasAgreePrivacyPolicy()) {
            start();
        } else {
            popPrivacyDialog();
        }
    }

    /**
     * Agreeing records the consent and goes on; refusing leaves the app.
     */
    private void popPrivacyDialog() {
        new AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用！请阅读并同意《用户协议》和《隐私政策》后开始使用。我们会按照隐私政策保护你的个人信息。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    AppUtils.setAgreePrivacyPolicy(true);
                    start();
                })
                .setNegativeButton("不同意", (dialog, which) -> finish())
                .show();
    }

    private void start() {
        loadData();
        setContentView(R.layout.activity_welcome);
        hideActionBar();
        handler.postDelayed(() -> {
            if (!isFinishing()) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }, SPLASH_TIME);
    }

    /**
     * Prepares what later screens use; runs after consent, before the content view is set.
     */
    public void loadData() {
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
