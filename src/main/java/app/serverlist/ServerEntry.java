package app.serverlist;

/**
 * Any kind other than "ProxyList" is used as the status host.
 */
public final class ServerEntry 
{
    public final String name;
    public final String kind;

    public ServerEntry(String name, String kind) 
    {
        this.name = name;
        this.kind = kind;
    }

    /** The spinner shows, and its selection reads, the name. */
    @Override
    public String toString()
    {
        return name;
    }
}
