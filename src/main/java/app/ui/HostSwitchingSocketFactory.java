/*
 * Chooses which of three delegate TLS socket factories creates a socket, based on the host name.
 * Hosts of the site's domain go to siteFactory, hosts of a second domain go to the third factory,
 * and all others go to defaultFactory. Only the overloads that receive a host String consult
 * factoryFor. The unconnected createSocket(), both InetAddress overloads and both cipher-suite
 * queries always use defaultFactory.
 */
package app.ui;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

public final class HostSwitchingSocketFactory extends SSLSocketFactory {
    /**
     * Also serves every call that has no host name to match, including the cipher-suite lists, so
     * the suites reported come from this factory alone.
     */
    public final SSLSocketFactory defaultFactory;
    public final SSLSocketFactory siteFactory;
    public final SSLSocketFactory tavoosFactory;

    public HostSwitchingSocketFactory(SSLSocketFactory defaultFactory, SSLSocketFactory siteFactory, SSLSocketFactory tavoosFactory) {
        e4.Intrinsics.i(siteFactory, "tamashano");
        e4.Intrinsics.i(tavoosFactory, "tavoos");
        this.defaultFactory = defaultFactory;
        this.siteFactory = siteFactory;
        this.tavoosFactory = tavoosFactory;
    }

    /**
     * The site domain is tested before the second domain, so a host passing both goes to
     * siteFactory. Each domain gets two tests: one on the host as given, and one on its lowercase
     * form against the domain with a leading dot.
     */
    public final SSLSocketFactory factoryFor(String host) {
        e4.Intrinsics.i(host, "host");
        boolean isSiteHost = true;
        if (!v4.StringsKt.h0(host, "tamashano.example")) {
            Locale locale = Locale.ROOT;
            e4.Intrinsics.h(locale, "ROOT");
            String lowerCase = host.toLowerCase(locale);
            e4.Intrinsics.h(lowerCase, "toLowerCase(...)");
            if (!v4.StringsKt.g0(lowerCase, ".tamashano.example", false)) {
                isSiteHost = false;
            }
        }
        if (isSiteHost) {
            return this.siteFactory;
        }
        boolean isTavoosHost = true;
        if (!v4.StringsKt.h0(host, "tavoos.net")) {
            Locale locale2 = Locale.ROOT;
            e4.Intrinsics.h(locale2, "ROOT");
            String lowerCase2 = host.toLowerCase(locale2);
            e4.Intrinsics.h(lowerCase2, "toLowerCase(...)");
            if (!v4.StringsKt.g0(lowerCase2, ".tavoos.net", false)) {
                isTavoosHost = false;
            }
        }
        // A host that fails every domain test falls back to defaultFactory.
        return isTavoosHost ? this.tavoosFactory : this.defaultFactory;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket() throws IOException {
        // An unconnected socket carries no host yet, so no routing choice can be made and
        // defaultFactory is used.
        Socket createSocket = this.defaultFactory.createSocket();
        e4.Intrinsics.h(createSocket, "createSocket(...)");
        return createSocket;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        String[] defaultCipherSuites = this.defaultFactory.getDefaultCipherSuites();
        e4.Intrinsics.h(defaultCipherSuites, "getDefaultCipherSuites(...)");
        return defaultCipherSuites;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites = this.defaultFactory.getSupportedCipherSuites();
        e4.Intrinsics.h(supportedCipherSuites, "getSupportedCipherSuites(...)");
        return supportedCipherSuites;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        e4.Intrinsics.i(host, "host");
        // The chosen factory receives the host string unchanged and connects with it.
        Socket createSocket = factoryFor(host).createSocket(host, port);
        e4.Intrinsics.h(createSocket, "createSocket(...)");
        return createSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
        e4.Intrinsics.i(host, "host");
        e4.Intrinsics.i(local, "local");
        Socket createSocket = factoryFor(host).createSocket(host, port, local, localPort);
        e4.Intrinsics.h(createSocket, "createSocket(...)");
        return createSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        e4.Intrinsics.i(host, "host");
        Socket createSocket = this.defaultFactory.createSocket(host, port);
        e4.Intrinsics.h(createSocket, "createSocket(...)");
        return createSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
        e4.Intrinsics.i(host, "host");
        e4.Intrinsics.i(local, "local");
        Socket createSocket = this.defaultFactory.createSocket(host, port, local, localPort);
        e4.Intrinsics.h(createSocket, "createSocket(...)");
        return createSocket;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        e4.Intrinsics.i(socket, "socket");
        e4.Intrinsics.i(host, "host");
        // When TLS is layered over an already connected socket, the factory is chosen by the given
        // host name, not by the socket's address.
        Socket createSocket = factoryFor(host).createSocket(socket, host, port, autoClose);
        e4.Intrinsics.h(createSocket, "createSocket(...)");
        return createSocket;
    }
}
