/*
 * Package-private singleton. getDefaultVersion builds a new ProtocolVersion(2, 0, 20) on every
 * call.
 */
package app.core.util;

final class ProtocolVersions {
    
    public static final ProtocolVersions INSTANCE = new ProtocolVersions();
    private ProtocolVersions() {}
    
    public static ProtocolVersion getDefaultVersion() {
        return new ProtocolVersion(2, 0, 20);
    }
    
}
