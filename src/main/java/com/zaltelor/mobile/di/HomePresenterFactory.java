/*
 * Dagger factory for TncNotificationChecker, built by HomeModule.provideHomePresenter from a
 * ProfileScoreSource and a LatestDocumentsVersionProvider. get() resolves both providers on every
 * call and passes them, with the module, to the static provide method. That method rejects a null
 * result.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.home.presentation.view.TncNotificationChecker;
import com.zaltelor.mobile.profile.domain.LatestDocumentsVersionProvider;
import com.zaltelor.mobile.settings2.ProfileScoreSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<TncNotificationChecker> {
    /**
     * Holds the HomeModule. Fields are matched to the provide method's parameters by type and
     * position, not by name.
     */
    private final HomeModule sessionProvider;
    /**
     * Supplies the ProfileScoreSource argument, resolved at each get().
     */
    private final Provider<ProfileScoreSource> profileRepository;
    /**
     * Supplies the LatestDocumentsVersionProvider argument, resolved at each get().
     */
    private final Provider<LatestDocumentsVersionProvider> module;

    public HomePresenterFactory(HomeModule sessionProvider, Provider<ProfileScoreSource> profileRepository, Provider<LatestDocumentsVersionProvider> module) {
        this.sessionProvider = sessionProvider;
        this.profileRepository = profileRepository;
        this.module = module;
    }

    @Override
    public TncNotificationChecker get() {
        return provideHomePresenter(sessionProvider, profileRepository.get(), module.get());
    }

    public static HomePresenterFactory create(HomeModule sessionProvider, Provider<ProfileScoreSource> profileRepository, Provider<LatestDocumentsVersionProvider> module) {
        return new HomePresenterFactory(sessionProvider, profileRepository, module);
    }

    public static TncNotificationChecker provideHomePresenter(HomeModule homeModule, ProfileScoreSource profileScoreSource, LatestDocumentsVersionProvider latestDocumentsVersionProvider) {
        return Preconditions.checkNotNull(homeModule.provideHomePresenter(profileScoreSource, latestDocumentsVersionProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
