/*
 * Mutable pair of a counter and a text value, starting at zero and empty.
 */
package app.settings;

final public class StateHolder
{
	public int		count;
	public String	text;
	
	public StateHolder() {
       count = 0;
       text = "";
	}
}
