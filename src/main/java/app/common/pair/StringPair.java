/*
 * Holds two strings set once in the constructor; with no setters, a pair keeps the values it was
 * built with.
 */
package app.common.pair;

public class StringPair {
    private String first;
    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
