package rx.subject;

import Dk.p_2;
import Dk.u_2;

/**
 * Combines p_2 and u_2 into one base type for subjects.
 */
@SuppressWarnings("rawtypes")
public abstract class AbstractSubject extends p_2 implements u_2 {

}
