/*
 * Receiver contract that takes a ReadModel message and a LoadSettingsModel, each through its own
 * setter.
 */
package com.zalvara.android.interfaces;

import com.zalvara.android.model.LoadSettingsModel;
import com.zalvara.android.model.ReadModel;

public interface ChatObservable {

    void setObservedMsg(ReadModel observedMsg);
    void setLoadSetting(LoadSettingsModel loadSettingsModel);

}
