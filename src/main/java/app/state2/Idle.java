/*
 * Stateless singleton State built with null; the private constructor keeps the shared instance
 * unique.
 */
package app.state2;

public final class Idle extends State {

    public static final Idle instance = new Idle();

    private Idle(){
        super(null);
    }
}
