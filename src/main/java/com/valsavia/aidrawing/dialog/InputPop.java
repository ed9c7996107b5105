/*
 * Bottom text-entry dialog with a remaining-characters counter and a confirm button that returns
 * the trimmed text. The constructor only stores its settings. onCreate, which runs on the first
 * show, builds the view, pins the window to the bottom, and applies the starting value or hint,
 * the input type and the length limit. A maxInput or inputType of 0 leaves that setting as the
 * layout has it.
 */
package com.valsavia.aidrawing.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valsavia.aidrawing.R;

public class InputPop extends Dialog {
    private EditText mEtContent;
    private TextView mTvCount;
    private TextView mTvConfirm;
    /**
     * value, when not empty, is the starting text and takes precedence over hint.
     */
    private String hint, value;
    private int maxInput, inputType;
    private OnInputResultListener onInputResultListener;

    public static class Builder {
        public InputPop create(Context context, int maxInput, int inputType, String value, String hint, OnInputResultListener onInputResultListener) {
            return new InputPop(context, maxInput, inputType, value, hint, onInputResultListener);
        }
    }

    public InputPop(@NonNull Context context, int maxInput, int inputType, String value, String hint, OnInputResultListener onInputResultListener) {
        super(context, R.style.dialog_soft_input);
        this.value = value;
        this.hint = hint;
        this.maxInput = maxInput;
        this.inputType = inputType;
        this.onInputResultListener = onInputResultListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        mEtContent = findViewById(R.id.et_content);
        mTvCount = findViewById(R.id.tv_count);
        mTvConfirm = findViewById(R.id.tv_confirm);
        reset();
        // The watcher is added before the starting value is set, so setting that value updates the
        // counter and the confirm button.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than maxInput is cut to maxInput; 0 sets no limit. Setting the text
                // calls this watcher again with the shorter text.
                int count = s.toString().length();
                if (maxInput != 0 && count > maxInput) {
                    mEtContent.setText(s.toString().substring(0, maxInput));
                }
                // Confirm stays disabled while the field is empty; spaces count toward the length.
                mTvConfirm.setEnabled(count != 0);
                // Shows how many characters remain, e.g. a limit of 50 with 12 typed shows 38;
                // with no limit it shows 0.
                mTvCount.setText(String.valueOf(Math.max(0, maxInput - count)));
            }
        });
        if (!TextUtils.isEmpty(value)) {
            mEtContent.setText(value);
        } else {
            if (!TextUtils.isEmpty(hint)) mEtContent.setHint(hint);
        }
        if (inputType != 0) mEtContent.setInputType(inputType);
        // The starting value is set before the length filter is added, so a value longer than the
        // limit is cut by the watcher rather than by the filter. The counter set here uses the
        // trimmed length.
        if (maxInput != 0) {
            mTvCount.setText(String.valueOf(Math.max(0, maxInput - mEtContent.getText().toString().trim().length())));
            // From here on the filter stops typing beyond the limit.
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInput)});
            ViewGroup.LayoutParams layoutParams = mEtContent.getLayoutParams();
            // The field's height grows with the limit; see getHeight.
            layoutParams.height = getHeight(maxInput);
            mEtContent.setLayoutParams(layoutParams);
        }
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputResultListener != null) {
                    onInputResultListener.onResult(mEtContent.getText().toString().trim());
                }
                dismiss();
            }
        });
    }

    /**
     * Maps a limit to a field height: up to 25 characters gives 75dp, up to 50 gives 100dp, and
     * above that 150dp, so a limit of 40 gives 100dp.
     */
    private int getHeight(int maxInput) {
        if (maxInput <= 25) return SizeUtils.dp2px(75);
        if (maxInput <= 50) return SizeUtils.dp2px(100);
        return SizeUtils.dp2px(150);
    }

    /**
     * Full screen width, wrapping height, anchored at the bottom centre.
     */
    private void reset() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp == null) return;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        // The first super.show runs onCreate, so the field exists by the time it is focused.
        super.show();
        if (mEtContent != null) {
            mEtContent.requestFocus();
        }
    }

    public interface OnInputResultListener {
        void onResult(String result);
    }
}
