/*
 * Maps the filepaths XML resource key to its Android resource identifier.
 */
package com.welnolor.android.common;

public final class R$xml {
    public static int filepaths = 0x7f160002;
}
