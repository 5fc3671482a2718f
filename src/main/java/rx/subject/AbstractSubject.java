package rx.subject;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Combines Observable and Observer into one base type for subjects.
 */
@SuppressWarnings("rawtypes")
public abstract class AbstractSubject extends Observable implements Observer {

}
