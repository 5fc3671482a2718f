package servicecatalog.mapper;

import account.Option;

import io.reactivex.Single;

import talnero.libraries.ticket.lib.data.model.servicecatalog.Category;

/**
 * Maps a service catalog category to an option of the category picker.
 */
public class CategoryMapper {
    public Single<Option> map(Category category) {
        return Single.just(new Option(category.getName(), category.getId()));
    }
}
