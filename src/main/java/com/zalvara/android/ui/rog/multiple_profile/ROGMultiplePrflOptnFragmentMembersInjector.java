package com.zalvara.android.ui.rog.multiple_profile;

import androidx.lifecycle.q0;

public final class ROGMultiplePrflOptnFragmentMembersInjector implements i.a<ROGMultiplePrflOptnFragment> {
  public static void injectViewModelFactory(ROGMultiplePrflOptnFragment instance,
      q0.b viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay non-private; a later call replaces
    // the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
