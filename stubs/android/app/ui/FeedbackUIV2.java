/*
 * Stand-in for the maker's feedback screen (android.app.ui.FeedbackUIV2): a form, built in code,
 * whose text and contact go to the maker's API host (/api/feedback, encoded ResultBean reply).
 */
package android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.Urls;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FeedbackUIV2 extends AppCompatActivity {
    private static final String EXTRA_TITLE = "title";
    private EditText etContent;
    private EditText etContact;
    private Button btnSubmit;

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, FeedbackUIV2.class);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        etContent = new EditText(this);
        etContent.setHint("请输入你的建议或遇到的问题");
        etContent.setGravity(Gravity.TOP | Gravity.START);
        etContent.setMinLines(5);
        root.addView(etContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        etContact = new EditText(this);
        etContact.setHint("联系方式（选填）");
        etContact.setSingleLine(true);
        root.addView(etContact, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        btnSubmit = new Button(this);
        btnSubmit.setText("提交");
        btnSubmit.setOnClickListener(v -> submit());
        root.addView(btnSubmit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("contact", etContact.getText().toString().trim());
        btnSubmit.setEnabled(false);
        XMBOkHttp.doGet(Urls.URL_MTA_FEEDBACK + "?data=" + XMBSign.buildUrlData(map), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                done(false);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ResultBean result = XMBSign.deSignByResult4Obj(response);
                done(result != null && result.getResult_code() == 200);
            }
        });
    }

    private void done(boolean ok) {
        ThreadUtils.runOnUiThread(() -> {
            if (ok) {
                ToastUtils.showShort("反馈已提交，谢谢！");
                finish();
            } else {
                ToastUtils.showShort("提交失败，请稍后重试");
                btnSubmit.setEnabled(true);
            }
        });
    }
}
