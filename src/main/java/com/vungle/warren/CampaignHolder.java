package com.vungle.warren;

/**
 * Owner of a placement ordering (see PlacementComparator).
 */
public final class CampaignHolder {
}
