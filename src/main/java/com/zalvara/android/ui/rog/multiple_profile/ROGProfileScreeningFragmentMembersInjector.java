/*
 * Sets the screening fragment's viewModelFactory field to the supplied ViewModelProvider.Factory,
 * so Dagger can fill it in on an existing fragment.
 */
package com.zalvara.android.ui.rog.multiple_profile;

import androidx.lifecycle.ViewModelProvider;

public final class ROGProfileScreeningFragmentMembersInjector implements dagger.MembersInjector<ROGProfileScreeningFragment> {
  public static void injectViewModelFactory(ROGProfileScreeningFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
