/*
 * Wraps another SSLSocketFactory and passes every socket it creates through enableTLSOnSocket
 * before returning it. The cipher-suite queries go straight to the wrapped factory, and all five
 * createSocket overloads delegate creation to it, so only the enabled-protocol list can change.
 * When a created SSL socket supports TLSv1.1 or TLSv1.2, its enabled protocols are set to exactly
 * those two; other sockets come back untouched.
 */
package com.velvenex.asturfutbol.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/*
Encapsulate custom SSLSocketFactory
 */
public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * The factory that does the real socket creation; it is set once in the constructor and used
     * by every override.
     */
    private SSLSocketFactory internalSSLSocketFactory;

    public TLSSocketFactory(SSLSocketFactory originalSSLSocketFactory) throws KeyManagementException, NoSuchAlgorithmException {
        internalSSLSocketFactory = originalSSLSocketFactory;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return internalSSLSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return internalSSLSocketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {

        // This overload layers TLS over an already connected socket, and autoClose decides whether
        // closing the result also closes s.
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {

        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {

        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {

        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {

        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
    }

    //this method force only version TLS v1.1 and v1.2 on a socket
    private static Socket enableTLSOnSocket(Socket socket) {

        // A null or non-SSL socket is returned unchanged.
        if (socket != null && socket instanceof SSLSocket) {

            SSLSocket sslSocket = (SSLSocket) socket;

            //Check if TLS server enabled
            if(isTLSServerEnabled(sslSocket)){

                // The whole enabled list is replaced, so any protocol enabled before, such as
                // TLSv1, is switched off.
                sslSocket.setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
            }
        }

        return socket;
    }

    private static boolean isTLSServerEnabled(SSLSocket sslSocket) {

        System.out.println("__prova__ :: " + sslSocket.getSupportedProtocols().toString());

        // Returns true as soon as either version appears, so support for just one of them is
        // enough.
        for (String protocol: sslSocket.getSupportedProtocols()) {

            if (protocol.equals("TLSv1.1") || protocol.equals("TLSv1.2")) {
                return true;
            }
        }

        return false;
    }

}
