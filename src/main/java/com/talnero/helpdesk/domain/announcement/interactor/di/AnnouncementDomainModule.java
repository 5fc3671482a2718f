/*
 * Hilt module installed in the singleton component. It binds AnnouncementInteractor to
 * AnnouncementInteractorImpl, so injection sites asking for the interface receive the
 * implementation, which Dagger constructs from its injected dependencies.
 */
package com.talnero.helpdesk.domain.announcement.interactor.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.announcement.interactor.impl.AnnouncementInteractorImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public abstract class AnnouncementDomainModule {
    @Binds
    public abstract AnnouncementInteractor bindAnnouncementInteractor(AnnouncementInteractorImpl announcementInteractor);

}
