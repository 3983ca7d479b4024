package com.anythink.core.api;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the information about a
 * shown ad. The placeholder ad has none that the app reads.
 */
public class ATAdInfo {
}
