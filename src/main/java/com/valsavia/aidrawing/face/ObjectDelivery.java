/*
 * A single-method callback that hands one value of type T onward and works as a lambda target.
 */
package com.valsavia.aidrawing.face;

public interface ObjectDelivery<T> {
    void onNext(T t);
}
