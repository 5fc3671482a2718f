/*
 * Dagger factory that builds a ChangeFieldStateBuilder from a provider of
 * BrValidationExcluderUtils. Each get() asks the provider again and constructs a new builder, so
 * this factory caches nothing. The static newModel builds one directly from an instance.
 */
package app.change2;

import app.formfield.BrValidationExcluderUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangeModelProvider implements Factory<ChangeFieldStateBuilder> {
    private final Provider<BrValidationExcluderUtils> source;

    public ChangeModelProvider(Provider<BrValidationExcluderUtils> dependencyProvider) {
        this.source = dependencyProvider;
    }

    public static ChangeModelProvider create(Provider<BrValidationExcluderUtils> dependencyProvider) {
        return new ChangeModelProvider(dependencyProvider);
    }

    public static ChangeFieldStateBuilder newModel(BrValidationExcluderUtils brValidationExcluderUtils) {
        return new ChangeFieldStateBuilder(brValidationExcluderUtils);
    }

    @Override
    public ChangeFieldStateBuilder get() {
        return newModel(this.source.get());
    }
}
