/*
 * Stateless singleton State that passes null to its parent; the shared instance is the only one.
 */
package app.state2;

public final class Failed extends State {

    public static final Failed instance = new Failed();

    private Failed(){
        super(null);
    }
}
