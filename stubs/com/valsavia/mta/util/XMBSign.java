/*
 * Stand-in for the maker's request signing (com.valsavia.mta.util.XMBSign). The app carries its
 * own copy, XmbDataSign (same Cjs keys, buildUrlData and deSign over the same codec), so this
 * hands on to it.
 */
package com.valsavia.mta.util;

import com.valsavia.aidrawing.utils.XmbDataSign;

public class XMBSign extends XmbDataSign {
}
