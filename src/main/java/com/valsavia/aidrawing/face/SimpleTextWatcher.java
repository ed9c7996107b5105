package com.valsavia.aidrawing.face;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Subclasses only see the finished text; the before and on-change hooks are empty.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, so the subclass gets the live Editable; changing it here fires
        // the watcher again.
        onTextChangeFinish(editable);
    }

    protected abstract void onTextChangeFinish(Editable editable);
}
