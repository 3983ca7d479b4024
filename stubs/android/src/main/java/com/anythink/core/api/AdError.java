package com.anythink.core.api;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a load error. The
 * placeholder ad never fails, so nothing creates one.
 */
public class AdError {
}
