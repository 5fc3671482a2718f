package app.formtemplate.converter;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

public final class FormTemplateConverterFactory implements c_2<FormTemplateConverter> {

    private final a_2 provider;

    public FormTemplateConverterFactory(a_2 provider) {
        this.provider = provider;
    }

    /**
     * Each get() builds a new converter, which reloads workspace names from the provider's
     * interactor.
     */
    @Override
    public FormTemplateConverter get() {
        return newInstance((UserInteractor) provider.get());
    }

    public static FormTemplateConverterFactory create(a_2 provider) {
        return new FormTemplateConverterFactory(provider);
    }

    /**
     * Lets callers build a converter directly, without a provider.
     */
    public static FormTemplateConverter newInstance(UserInteractor userInteractor) {
        return new FormTemplateConverter(userInteractor);
    }
}
