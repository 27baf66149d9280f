/*
 * Sets the fragment's viewModelFactory field to the supplied ViewModelProvider.Factory, so Dagger
 * can fill it in on an already constructed fragment.
 */
package com.zalvara.android.ui.rog.multiple_profile;

import androidx.lifecycle.ViewModelProvider;

public final class ROGMultiplePrflOptnFragmentMembersInjector implements dagger.MembersInjector<ROGMultiplePrflOptnFragment> {
  public static void injectViewModelFactory(ROGMultiplePrflOptnFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
