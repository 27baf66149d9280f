package com.zalvara.android.ui.rog.multiple_profile;

import androidx.lifecycle.q0;

public final class ROGProfileScreeningFragmentMembersInjector implements i.a<ROGProfileScreeningFragment> {
  public static void injectViewModelFactory(ROGProfileScreeningFragment instance,
      q0.b viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay non-private; a later call replaces
    // the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
