package com.talnero.helpdesk.domain.announcement.interactor.impl;

import al.DependencyProvider;

import com.talnero.helpdesk.data.announcement.AnnouncementApi;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

public final class AnnouncementInteractorImpl_Factory implements c_2<AnnouncementInteractorImpl> {
    private final DependencyProvider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider;
    private final DependencyProvider<AnnouncementApi> announcementApiProvider;


    /**
     * Both providers are called on every get(), so each call builds a new
     * AnnouncementInteractorImpl.
     */
    @Override
    public AnnouncementInteractorImpl get() {
        return newInstance(this.authenticatedUserInteractorProvider.get(),  this.announcementApiProvider.get());
    }

    /**
     * Provider order must match newInstance and the constructor: user interactor, then
     * announcement API.
     */
    public AnnouncementInteractorImpl_Factory(DependencyProvider<AuthenticatedUserInteractor> dependencyProvider, DependencyProvider<AnnouncementApi> dependencyProvider2) {
        this.authenticatedUserInteractorProvider = dependencyProvider;
        this.announcementApiProvider = dependencyProvider2;
    }


    public static AnnouncementInteractorImpl_Factory create(DependencyProvider<AuthenticatedUserInteractor> dependencyProvider, DependencyProvider<AnnouncementApi> dependencyProvider2) {
        return new AnnouncementInteractorImpl_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Builds the interactor directly from ready values, without any providers involved.
     */
    public static AnnouncementInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, AnnouncementApi announcementApi) {
        return new AnnouncementInteractorImpl(authenticatedUserInteractor, announcementApi);
    }
}
