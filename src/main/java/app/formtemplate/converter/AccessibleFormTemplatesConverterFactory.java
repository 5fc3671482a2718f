package app.formtemplate.converter;

import al.a_2;

import pd.c_2;

public final class AccessibleFormTemplatesConverterFactory implements c_2<AccessibleFormTemplatesConverter> {

    private final a_2 provider;

    public AccessibleFormTemplatesConverterFactory(a_2 provider) {
        this.provider = provider;
    }

    /**
     * Each get() builds a new converter around the provider's current FormTemplateConverter.
     */
    @Override
    public AccessibleFormTemplatesConverter get() {
        return newInstance((FormTemplateConverter) provider.get());
    }

    public static AccessibleFormTemplatesConverterFactory create(a_2 provider) {
        return new AccessibleFormTemplatesConverterFactory(provider);
    }

    /**
     * Lets callers build a converter directly, without a provider.
     */
    public static AccessibleFormTemplatesConverter newInstance(FormTemplateConverter formTemplateConverter) {
        return new AccessibleFormTemplatesConverter(formTemplateConverter);
    }
}
