/*
 * Factory that creates an AccessibleFormTemplatesConverter with the FormTemplateConverter supplied
 * by its provider. A new converter is built on each get() call, and create and newInstance are the
 * static entry points.
 */
package app.formtemplate.converter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AccessibleFormTemplatesConverterFactory implements Factory<AccessibleFormTemplatesConverter> {

    private final Provider provider;

    public AccessibleFormTemplatesConverterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public AccessibleFormTemplatesConverter get() {
        // The raw provider's value is cast to FormTemplateConverter.
        return newInstance((FormTemplateConverter) provider.get());
    }

    public static AccessibleFormTemplatesConverterFactory create(Provider provider) {
        return new AccessibleFormTemplatesConverterFactory(provider);
    }

    public static AccessibleFormTemplatesConverter newInstance(FormTemplateConverter formTemplateConverter) {
        return new AccessibleFormTemplatesConverter(formTemplateConverter);
    }
}
