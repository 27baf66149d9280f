package com.zalvara.android.controllers;

import android.content.Context;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.viewholders.ViewHolder;

/**
 * Button binding of the daily recommendation pages (MiniProfileDataHandlers picks it for the
 * DAILY10 panel). Daily recommendations show the same status buttons as the other panels.
 */
public class D10ButtonViewController extends ButtonViewController {

    public D10ButtonViewController(ViewHolder holder, Context context, AppConstants.PANEL_ITEMS panelType) {
        super(holder, context, panelType);
    }
}
