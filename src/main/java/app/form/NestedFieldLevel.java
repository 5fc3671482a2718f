/*
 * Mutable holder for one level of a nested form field: name, label, value, an availability flag,
 * plus ffName, operator and condition. Only value and the availability flag can change after
 * construction, through their setters; ffName, operator and condition have no getters and are
 * visible only through toString.
 */
package app.form;

public class NestedFieldLevel {
    private String name;
    private String label;
    private String value;
    private boolean isFieldAvailable;
    private String ffName;
    private String operator;
    private String condition;

    public NestedFieldLevel(String name, String label, String value, boolean isFieldAvailable, String ffName, String operator, String condition) {
        this.name = name;
        this.label = label;
        this.value = value;
        this.isFieldAvailable = isFieldAvailable;
        this.ffName = ffName;
        this.operator = operator;
        this.condition = condition;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isFieldAvailable() {
        return isFieldAvailable;
    }

    public void setFieldAvailable(boolean fieldAvailable) {
        isFieldAvailable = fieldAvailable;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Each string field is wrapped in single quotes, so a null field prints as 'null' and cannot
     * be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "NestedFieldLevel{" +
                "name='" + name + '\'' +
                ", label='" + label + '\'' +
                ", value='" + value + '\'' +
                ", isFieldAvailable=" + isFieldAvailable +
                ", ffName='" + ffName + '\'' +
                ", operator='" + operator + '\'' +
                ", condition='" + condition + '\'' +
                '}';
    }
}
