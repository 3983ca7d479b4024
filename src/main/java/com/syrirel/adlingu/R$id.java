/*
 * Lists integer resource ids for views used by the ad layouts.
 */
package com.syrirel.adlingu;

public final class R$id {
    public static final int ad_container = 2131361875;

    public static final int klein_iv_bg = 2131362247;
}
