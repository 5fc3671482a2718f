package app.change.di;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import app.factory.FieldOptionsParser;

import pd.c_2;

/**
 * Builds a ChangeFieldMapper from a user interactor, a Gson instance and a field options parser.
 */
public final class ChangeFieldMapperProvider implements c_2 {
    private final al.a_2 interactorProvider;
    private final al.a_2 gsonProvider;
    private final al.a_2 optionParserProvider;

    public ChangeFieldMapperProvider(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3) {
        this.interactorProvider = dependencyProvider;
        this.gsonProvider = dependencyProvider2;
        this.optionParserProvider = dependencyProvider3;
    }

    public static ChangeFieldMapperProvider create(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3) {
        return new ChangeFieldMapperProvider(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ChangeFieldMapper provide(UserInteractor userInteractor, Gson gson, FieldOptionsParser fieldOptionsParser) {
        return new ChangeFieldMapper(userInteractor, gson, fieldOptionsParser);
    }

    @Override
    public ChangeFieldMapper get() {
        // Each call creates a new mapper, so setupAndConvert state is not shared between instances
        // obtained here. The constructor reads the current user's type, so the user must be
        // available when get() runs.
        return provide((UserInteractor) this.interactorProvider.get(), (Gson) this.gsonProvider.get(), (FieldOptionsParser) this.optionParserProvider.get());
    }
}
