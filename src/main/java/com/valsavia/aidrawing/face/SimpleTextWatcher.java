/*
 * Adapts TextWatcher so that subclasses implement just one hook.
 */
package com.valsavia.aidrawing.face;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback forwards anything; the before-change and on-change callbacks do nothing,
     * so subclasses see the Editable once each edit is applied.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        onTextChangeFinish(editable);
    }

    protected abstract void onTextChangeFinish(Editable editable);
}
