/*
 * Gives access to the Connection that a request uses.
 */
package network.http;

public interface ConnectionSource {
    Connection getConnection();
}
