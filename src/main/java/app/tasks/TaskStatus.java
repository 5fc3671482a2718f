/*
 * Three task states, each carrying the string id that getId returns.
 */
package app.tasks;

public enum TaskStatus {
    OPEN("1"),
    INPROGRESS("2"),
    COMPLETED("3");
    
    private String id;

    TaskStatus(String str) {
        this.id = str;
    }

    public String getId() {
        return this.id;
    }
}
