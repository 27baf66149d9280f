/*
 * Holds two lookup tables, indexed by PANEL_ITEMS ordinal, that number eight matches-section panel
 * items 1 to 8 in the order SEARCH, NEW_MATCHES, DAILY10, MY_MATCHES, NEAR_ME, DISCOVER, SHORTLIST
 * and RECENTLY_VIEWED. Both tables are filled once in the static initializer with identical
 * values.
 */
package com.zalvara.android.ui.main;

import com.zalvara.android.constants.AppConstants;

public final class PanelItemsSwitchMap {
    /**
     * Sized to the full PANEL_ITEMS count, so every other ordinal keeps Java's default 0. A lookup
     * therefore yields 0 for any item outside the eight, and a caller can treat 0 as no match.
     */
    public static final int[] $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS = new int[AppConstants.PANEL_ITEMS.values().length];
    /**
     * Final but assigned in the static block instead of here, which Java allows for a static final
     * field assigned exactly once during class initialization.
     */
    public static final int[] $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS$;

    static {
        // Each constant is kept in a local so the second table can reuse it below. The numbering
        // follows the same order as the eight matches tabs built in MainTabsAdapter.
        AppConstants.PANEL_ITEMS search = AppConstants.PANEL_ITEMS.SEARCH;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS[search.ordinal()] = 1;
        AppConstants.PANEL_ITEMS newMatches = AppConstants.PANEL_ITEMS.NEW_MATCHES;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS[newMatches.ordinal()] = 2;
        AppConstants.PANEL_ITEMS daily10 = AppConstants.PANEL_ITEMS.DAILY10;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS[daily10.ordinal()] = 3;
        AppConstants.PANEL_ITEMS myMatches = AppConstants.PANEL_ITEMS.MY_MATCHES;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS[myMatches.ordinal()] = 4;
        AppConstants.PANEL_ITEMS nearMe = AppConstants.PANEL_ITEMS.NEAR_ME;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS[nearMe.ordinal()] = 5;
        AppConstants.PANEL_ITEMS discover = AppConstants.PANEL_ITEMS.DISCOVER;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS[discover.ordinal()] = 6;
        AppConstants.PANEL_ITEMS shortlist = AppConstants.PANEL_ITEMS.SHORTLIST;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS[shortlist.ordinal()] = 7;
        AppConstants.PANEL_ITEMS recentlyViewed = AppConstants.PANEL_ITEMS.RECENTLY_VIEWED;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS[recentlyViewed.ordinal()] = 8;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS$ = new int[AppConstants.PANEL_ITEMS.values().length];
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS$[search.ordinal()] = 1;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS$[newMatches.ordinal()] = 2;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS$[daily10.ordinal()] = 3;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS$[myMatches.ordinal()] = 4;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS$[nearMe.ordinal()] = 5;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS$[discover.ordinal()] = 6;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS$[shortlist.ordinal()] = 7;
        $SwitchMap$com$zalvara$android$utils$constants$AppConstants$PANEL_ITEMS$[recentlyViewed.ordinal()] = 8;
    }
}
