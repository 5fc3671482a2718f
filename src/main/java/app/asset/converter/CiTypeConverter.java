/*
 * Turns a CIType into an Option carrying its label and id, deferred in a Single so the mapping
 * runs on subscription; convert casts its input to CIType first.
 */
package app.asset.converter;

import app.presenter.Converter;

import account.Option;

import com.talnero.helpdesk.domain.asset.model.CIType;

public class CiTypeConverter implements Converter {

    private Option buildType(CIType ciType) {
        // The third Option argument is fixed at -1 for every type.
        return new Option(ciType.getLabel(), ciType.getId(), -1);
    }

    private Option toType(CIType ciType) {
        return buildType(ciType);
    }

    @Override
    public io.reactivex.Single convert(final Object model) {
        return convertType((CIType) model);
    }

    public io.reactivex.Single convertType(final CIType type) {
        return io.reactivex.Single.fromCallable( () -> toType(type));
    }


}
