/*
 * Callback delivering a MultiSelectModel plus a flag telling whether the selection was automatic.
 */
package com.zalvara.android.interfaces;

import com.zalvara.android.model.MultiSelectModel;

public interface SearchSelected {
    void onSelected(MultiSelectModel mms, boolean isAutomatic);
}
