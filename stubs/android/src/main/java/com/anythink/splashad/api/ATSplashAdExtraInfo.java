package com.anythink.splashad.api;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: extra information passed
 * when a splash ad is dismissed. The app reads none of it.
 */
public class ATSplashAdExtraInfo {
}
