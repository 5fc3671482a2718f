/*
 * Dagger factory that produces a ChangePropertyValidator from a FormFieldPropertyClosureValidation
 * provider. Every get() call pulls from the provider and builds a new validator; nothing is
 * stored. newTaskModel offers the same construction without a provider.
 */
package app.change2;

import dagger.internal.Factory;
import javax.inject.Provider;
import validation.FormFieldPropertyClosureValidation;

public final class ChangeTaskProvider implements Factory<ChangePropertyValidator> {
    private final Provider<FormFieldPropertyClosureValidation> source;

    public ChangeTaskProvider(Provider<FormFieldPropertyClosureValidation> dependencyProvider) {
        this.source = dependencyProvider;
    }

    public static ChangeTaskProvider create(Provider<FormFieldPropertyClosureValidation> dependencyProvider) {
        return new ChangeTaskProvider(dependencyProvider);
    }

    public static ChangePropertyValidator newTaskModel(FormFieldPropertyClosureValidation formFieldPropertyClosureValidation) {
        return new ChangePropertyValidator(formFieldPropertyClosureValidation);
    }

    @Override
    public ChangePropertyValidator get() {
        return newTaskModel(this.source.get());
    }
}
