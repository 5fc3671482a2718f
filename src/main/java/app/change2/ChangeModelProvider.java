package app.change2;

import app.formfield.BrValidationExcluderUtils;

import factory.Factory;
import provider.DependencyProvider;

/**
 * Builds a new ChangeFieldStateBuilder on every get(). The BrValidationExcluderUtils is fetched
 * from the provider on each call, not cached here.
 */
public final class ChangeModelProvider implements Factory<ChangeFieldStateBuilder> {
    private final DependencyProvider<BrValidationExcluderUtils> source;

    public ChangeModelProvider(DependencyProvider<BrValidationExcluderUtils> dependencyProvider) {
        this.source = dependencyProvider;
    }

    public static ChangeModelProvider create(DependencyProvider<BrValidationExcluderUtils> dependencyProvider) {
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
