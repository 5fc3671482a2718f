/*
 * Event priorities; Event's factory methods use only DEFAULT and HIGHEST.
 */
package events2;

public enum Priority {
  DEFAULT,
  VERY_LOW,
  HIGHEST,
}
