/*
 * Supplies AssetPropertiesPresenter instances to dependency injection from six providers,
 * resolving all of them on every get() call and passing the values by position to the presenter
 * constructor. Besides the services, it provides the asset id and an AssetPropertiesResponse,
 * which the presenter keeps as its starting cached properties. create() wraps providers, and
 * newPresenter() builds from resolved values.
 */
package asset.presenter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.asset.converter.AssetPropertiesConverter;

import dagger.internal.Factory;

/**
 * Factory for {@link AssetPropertiesPresenter}.
 */
public final class AssetPropertiesPresenterFactory
    implements Factory<AssetPropertiesPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<UserInteractor> userInteractorProvider;
  private final Provider<AssetInteractor> assetInteractorProvider;
  private final Provider<AssetPropertiesConverter> propertiesMapperProvider;
  /**
   * The asset id; with an empty id the presenter's loadProperties returns without requesting
   * anything.
   */
  private final Provider<String> assetIdProvider;
  /**
   * Its value seeds the presenter's properties field before any load or buildViewModel call.
   */
  private final Provider<AssetPropertiesResponse> propertiesProvider;

  public AssetPropertiesPresenterFactory(Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<AssetPropertiesConverter> propertiesMapperProvider,
      Provider<String> assetIdProvider,
      Provider<AssetPropertiesResponse> propertiesProvider) {
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.assetInteractorProvider = assetInteractorProvider;
    this.propertiesMapperProvider = propertiesMapperProvider;
    this.assetIdProvider = assetIdProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public AssetPropertiesPresenter get() {
    // Resolves all six providers per call, so whether presenters share a dependency follows the
    // providers' scopes.
    return new AssetPropertiesPresenter(contextProvider.get(), userInteractorProvider.get(), assetInteractorProvider.get(), propertiesMapperProvider.get(), assetIdProvider.get(), propertiesProvider.get());
  }

  /**
   * Creates a new instance of this factory given the right parameters.
   */
  public static AssetPropertiesPresenterFactory create(
      Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<AssetPropertiesConverter> propertiesMapperProvider,
      Provider<String> assetIdProvider,
      Provider<AssetPropertiesResponse> propertiesProvider) {
    // Equivalent to the constructor with the same six providers.
    return new AssetPropertiesPresenterFactory(contextProvider, userInteractorProvider, assetInteractorProvider, propertiesMapperProvider, assetIdProvider, propertiesProvider);
  }

  /**
   * Creates a new instance of {@link AssetPropertiesPresenter}.
   */
  public static AssetPropertiesPresenter newPresenter(Context context,
      UserInteractor userInteractor, AssetInteractor assetInteractor,
      AssetPropertiesConverter propertiesMapper, String assetId,
      AssetPropertiesResponse properties) {
    // Same order as get() but with no providers; the caller supplies every value, including the
    // initial response.
    return new AssetPropertiesPresenter(context, userInteractor, assetInteractor, propertiesMapper, assetId, properties);
  }
}
