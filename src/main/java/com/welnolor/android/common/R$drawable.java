/*
 * Holds Android resource identifiers for four drawables, as non-final static int fields.
 */
package com.welnolor.android.common;

public final class R$drawable {
    public static int ic_cancel_gray = 0x7f080093;
    public static int ic_debug_ladybug = 0x7f080097;
    public static int ic_email_gray = 0x7f080098;
    public static int ic_fortune_cookie = 0x7f08009b;
}
