/*
 * Contract for anything that can hand out an integrity component.
 */
package integrity;

public interface ComponentProvider {
  IntegrityComponent getComponent();
}
