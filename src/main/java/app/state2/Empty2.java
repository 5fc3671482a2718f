/*
 * Stateless singleton State that passes null to its parent; callers compare against the shared
 * instance.
 */
package app.state2;

public final class Empty2 extends State {

    public static final Empty2 instance = new Empty2();

    private Empty2(){
        super(null);
    }
}
