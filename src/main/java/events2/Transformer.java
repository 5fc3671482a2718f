/*
 * Untyped function that maps one object to another through apply.
 */
package events2;

public interface Transformer {
  Object apply(Object input);
}
