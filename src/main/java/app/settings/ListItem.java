/*
 * Holds the display text of one row in the settings list.
 */
package app.settings;

final public class ListItem {
    public String text;

    public ListItem(String text) {
        this.text = text;
    }
}
