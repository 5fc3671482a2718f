/*
 * Public empty abstract subclass that lets other packages extend the package-private
 * AbstractCapability chain.
 */
package app.capability;

public abstract class FeatureCapability extends AbstractCapability {
}
