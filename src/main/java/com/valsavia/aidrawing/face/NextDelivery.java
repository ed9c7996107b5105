/*
 * A single-method callback with no arguments, usable as a lambda target.
 */
package com.valsavia.aidrawing.face;

public interface NextDelivery {
    void onNext();
}
