package com.taurusx.ads.core.api.model;

/**
 * Stand-in for the ad network's line item: the source that filled an ad. Nothing here reads one.
 */
public interface ILineItem {
}
