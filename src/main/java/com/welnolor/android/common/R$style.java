/*
 * Holds Android resource identifiers for the app theme and three of its style variants.
 */
package com.welnolor.android.common;

public final class R$style {
    public static int AppTheme = 0x7f14000c;
    public static int AppTheme_AppBarOverlay = 0x7f14000e;
    public static int AppTheme_NoActionBar = 0x7f140011;
    public static int AppTheme_PopupOverlay = 0x7f140012;
}
