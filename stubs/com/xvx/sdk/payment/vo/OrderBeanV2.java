/*
 * Stand-in for the maker's billing SDK order state (com.xvx.sdk.payment.vo.OrderBeanV2). There is
 * no purchase here: the user is not VIP.
 */
package com.xvx.sdk.payment.vo;

public class OrderBeanV2 {
    private static boolean vip;

    /**
     * True while payment is on and the user is not VIP.
     */
    public static boolean hasPayNoViP() {
        return !vip;
    }

    /**
     * For tests only: a test's own call makes the user VIP (and must reset it). Nothing in the app
     * or the stand-ins calls it.
     */
    public static void setVipForTest(boolean isVip) {
        vip = isVip;
    }
}
