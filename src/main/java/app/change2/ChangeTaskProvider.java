package app.change2;

import factory.Factory;
import provider.DependencyProvider;
import validation.FormFieldPropertyClosureValidation;

/**
 * Creates a new ChangePropertyValidator on every get(). The FormFieldPropertyClosureValidation
 * dependency is pulled from the provider on each call.
 */
public final class ChangeTaskProvider implements Factory<ChangePropertyValidator> {
    private final DependencyProvider<FormFieldPropertyClosureValidation> source;

    public ChangeTaskProvider(DependencyProvider<FormFieldPropertyClosureValidation> dependencyProvider) {
        this.source = dependencyProvider;
    }

    public static ChangeTaskProvider create(DependencyProvider<FormFieldPropertyClosureValidation> dependencyProvider) {
        return new ChangeTaskProvider(dependencyProvider);
    }

    /**
     * Static builder that constructs a validator directly without a provider instance.
     */
    public static ChangePropertyValidator newTaskModel(FormFieldPropertyClosureValidation formFieldPropertyClosureValidation) {
        return new ChangePropertyValidator(formFieldPropertyClosureValidation);
    }

    @Override
    public ChangePropertyValidator get() {
        return newTaskModel(this.source.get());
    }
}
