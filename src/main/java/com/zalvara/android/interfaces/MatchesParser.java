/*
 * Contract with two no-argument actions and a MiniProfileData lookup by integer position.
 */
package com.zalvara.android.interfaces;

import com.zalvara.android.data.MiniProfileData;

public interface MatchesParser {

    void parseProfileAPI();

    void changeAdapter();

    MiniProfileData getMiniProfileData(int mPosition);
}
