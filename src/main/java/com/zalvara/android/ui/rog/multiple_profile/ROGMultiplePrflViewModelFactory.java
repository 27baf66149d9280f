/*
 * Builds ROGMultiplePrflViewModel instances for Dagger, keeping one provider per constructor
 * argument and resolving both only when get is called.
 */
package com.zalvara.android.ui.rog.multiple_profile;

import com.zalvara.android.ui.rog.data.RogRepository;
import com.zalvara.android.utils.AppCoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ROGMultiplePrflViewModelFactory implements Factory<ROGMultiplePrflViewModel> {
  private final Provider<RogRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ROGMultiplePrflViewModelFactory(Provider<RogRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ROGMultiplePrflViewModel get() {
    // Each call asks both providers again and builds a new view model, so whether the repository
    // and dispatchers are shared depends on how those providers are scoped.
    return new ROGMultiplePrflViewModel(repositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers.
   */
  public static ROGMultiplePrflViewModelFactory create(Provider<RogRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ROGMultiplePrflViewModelFactory(repositoryProvider, dispatchersProvider);
  }
}
