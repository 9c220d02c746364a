// Stand-in for the B4A Network library's SocketWrapper and SocketWrapper.ServerSocketWrapper
// (anywheresoftware.b4a.objects): written from their callers in this app. The app only opens a
// server socket to read the device's IP address (utils._ipaddress) and never listens on it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Collections;

/** A client connection (only named as the parameter type of a new-connection event sub). */
public class SocketWrapper extends AbsObjectWrapper<Socket> {

    public static class ServerSocketWrapper extends AbsObjectWrapper<ServerSocket> {
        /** Opens a server socket on port of the loopback interface (eventName would prefix its events). */
        public void Initialize(BA ba, int port, String eventName) throws IOException {
            ServerSocket socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            setObject(socket);
        }

        /**
         * The device's first IPv4 address on an interface that is up and not loopback, or "127.0.0.1"
         * when there is none. The app reads the address and drops this object, so the server socket is
         * closed here and its port freed for the next call.
         */
        public String GetMyIP() throws IOException {
            try {
                java.util.Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                for (NetworkInterface ni : interfaces == null ? Collections.<NetworkInterface>emptyList() : Collections.list(interfaces)) {
                    if (!ni.isUp() || ni.isLoopback()) {
                        continue;
                    }
                    for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                        if (address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                // no interface list on this host: fall through to loopback
            } finally {
                ServerSocket socket = (ServerSocket) getObjectOrNull();
                if (socket != null) {
                    socket.close();
                }
            }
            return "127.0.0.1";
        }
    }
}
