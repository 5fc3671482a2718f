/*
 * Final class with no fields or methods, so its instances carry no data.
 */
package talnero.libraries.common.business.domain.model.freddy.detect;

public final class FreddyDetectLangParamAndResult {
}
