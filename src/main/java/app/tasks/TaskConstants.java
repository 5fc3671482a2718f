/*
 * Holds one static, non-final title string that any code may reassign.
 */
package app.tasks;

public abstract class TaskConstants {
	public static String tasksHomeTitle = "Tasks home";
}
