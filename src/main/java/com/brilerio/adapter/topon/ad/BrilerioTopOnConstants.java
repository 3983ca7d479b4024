/*
 * Declares a marker interface with no members in the adapter package.
 */
package com.brilerio.adapter.topon.ad;

public interface BrilerioTopOnConstants {

}
