/*
 * Package-private empty abstract layer over BaseCapability that adds no members.
 */
package app.capability;

abstract class AbstractCapability extends BaseCapability {
}
