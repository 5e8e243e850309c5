/*
 * Orders placements by ascending priority, so priority 1 sorts before priority 5.
 */
package com.vungle.warren;

import com.vungle.warren.model.Placement;

import java.util.Comparator;

public final class PlacementComparator implements Comparator {
    public final CampaignHolder owner;

    public PlacementComparator(CampaignHolder campaignHolder) {
        this.owner = campaignHolder;
    }

    @Override
    public final int compare(Object first, Object second) {
        Placement firstPlacement = (Placement) first;
        Placement secondPlacement = (Placement) second;
        // When an owner is set, the adList checks run before priority and can force either
        // placement to sort first.
        if (this.owner != null) {
            if (firstPlacement.adList == null && secondPlacement.adList != null) {
                return -1;
            }
            if (secondPlacement.adList == null && firstPlacement.adList != null) {
                return 1;
            }
        }
        // Boxes both priorities and compares them; for example, 1 against 5 gives a negative
        // result.
        return Integer.valueOf(firstPlacement.priority).compareTo(Integer.valueOf(secondPlacement.priority));
    }
}
