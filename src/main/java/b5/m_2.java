package b5;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/** OkHttp's Dns under its short name; lookups go to the system resolver (Dns.SYSTEM). */
public interface m_2 extends Dns {
    @Override
    default List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
