/*
 * Lists the integer resource id of the splash activity layout.
 */
package com.syrirel.adlingu;

public final class R$layout {
    public static final int brilerio_ad_activity_splash = 2131558579;
}
