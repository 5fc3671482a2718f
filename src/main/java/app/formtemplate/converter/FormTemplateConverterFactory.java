/*
 * Factory for FormTemplateConverter. Each get() call pulls the UserInteractor from its provider
 * and builds a new converter, which loads its workspace names at that moment.
 */
package app.formtemplate.converter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class FormTemplateConverterFactory implements Factory<FormTemplateConverter> {

    private final Provider provider;

    public FormTemplateConverterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public FormTemplateConverter get() {
        return newInstance((UserInteractor) provider.get());
    }

    public static FormTemplateConverterFactory create(Provider provider) {
        return new FormTemplateConverterFactory(provider);
    }

    public static FormTemplateConverter newInstance(UserInteractor userInteractor) {
        return new FormTemplateConverter(userInteractor);
    }
}
