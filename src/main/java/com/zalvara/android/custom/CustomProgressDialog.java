/*
 * Shows an indeterminate spinner as the only content of a dialog with no title bar and a
 * transparent window, so only the given drawable behind the spinner is visible.
 */
package com.zalvara.android.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Borderless dialog holding a small spinner drawn on the given drawable.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int drawableRes) {
        super(context);
        // requestWindowFeature has to run before setContentView, because the framework rejects
        // window features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setBackgroundResource(drawableRes);
        // Converts 12dp to pixels and truncates; at density 2.0 this gives 24 px of padding on
        // each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        spinner.setPadding(padding, padding, padding, padding);
        setContentView(spinner);
    }
}
