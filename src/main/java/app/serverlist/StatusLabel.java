/*
 * Pairs the status text with its colour for one server row's label.
 */
package app.serverlist;

public final class StatusLabel 
{
    public final String text;
    public final Integer color;

    public StatusLabel(String text, Integer color) 
    {
        this.text = text;
        this.color = color;
    }
}
