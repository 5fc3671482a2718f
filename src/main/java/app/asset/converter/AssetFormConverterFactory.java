package app.asset.converter;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import pd.c_2;

/**
 * Each get() builds a new converter from the providers' current values.
 */
public final class AssetFormConverterFactory implements c_2<AssetFormConverter> {

    private final a_2 gsonProvider;
    private final a_2 userInteractorProvider;
    private final a_2 editableProvider;

    public AssetFormConverterFactory(
        a_2 gsonProvider,
        a_2 userInteractorProvider,
        a_2 editableProvider
    ) {
        this.gsonProvider = gsonProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.editableProvider = editableProvider;
    }

    @Override
    public AssetFormConverter get() {
        // The editable value is unboxed from Boolean. A null from its provider throws here.
        return newInstance(
            (Gson) gsonProvider.get(),
            (UserInteractor) userInteractorProvider.get(),
            (Boolean) editableProvider.get()
        );
    }

    public static AssetFormConverterFactory create(
        a_2 gsonProvider,
        a_2 userInteractorProvider,
        a_2 editableProvider
    ) {
        return new AssetFormConverterFactory(
            gsonProvider,
            userInteractorProvider,
            editableProvider
        );
    }

    /**
     * Lets callers build a converter directly, without providers.
     */
    public static AssetFormConverter newInstance(
        Gson gson,
        UserInteractor userInteractor,
        boolean editable
    ) {
        return new AssetFormConverter(gson, userInteractor, editable);
    }
}
