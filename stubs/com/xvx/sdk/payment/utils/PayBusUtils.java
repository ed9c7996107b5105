/*
 * Stand-in for the maker's pay-state bus message (com.xvx.sdk.payment.utils.PayBusUtils): the
 * sign-in stand-in posts Msg(1401) with utilcode's BusUtils under TAG_PAY_MSG.
 */
package com.xvx.sdk.payment.utils;

public class PayBusUtils {
    public static final String TAG_PAY_MSG = "TagPayBusMsg";

    public static class Msg {
        public int what;
        public Object obj;

        public Msg(int what, Object obj) {
            this.what = what;
            this.obj = obj;
        }
    }
}
