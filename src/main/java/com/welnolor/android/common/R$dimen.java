/*
 * Maps the dialog_margin dimension key to its Android resource identifier.
 */
package com.welnolor.android.common;

public final class R$dimen {
    public static int dialog_margin = 0x7f070095;
}
