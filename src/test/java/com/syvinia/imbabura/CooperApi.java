/*
 * Starts the node script on a free loopback port and keeps its merged output in a list shared with
 * a reader thread. It blocks until the script prints a line starting with "listening", and only
 * then sets the cooperapi.url system property. Tests call awaitLine to read what the server logs,
 * such as codes, mails and registrations. They close the server through try-with-resources so that
 * the process ends with the test.
 */
package com.syvinia.imbabura;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** Runs the bank API stand-in (stubs/cooperapi/server.js) on a free loopback port and points the app at it. */
final class CooperApi implements AutoCloseable {
    private final Process process;
    /**
     * This list is guarded by its own monitor: the reader thread appends to it and notifies, while
     * awaitLine scans it and waits.
     */
    private final List<String> output = new ArrayList<>();

    private CooperApi(Process process) {
        this.process = process;
    }

    static CooperApi start() throws Exception {
        int port;
        // Port 0 makes the OS pick any free port. The socket is closed again right away so that
        // node can bind the same port.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        Process process = new ProcessBuilder("node", "stubs/cooperapi/server.js", String.valueOf(port))
                .redirectErrorStream(true).start();
        CooperApi api = new CooperApi(process);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    synchronized (api.output) {
                        api.output.add(line);
                        api.output.notifyAll();
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread, so a read blocked on the process does not keep the JVM alive after the
        // tests end.
        reader.setDaemon(true);
        reader.start();
        // The property is set only after this line, so the app is never pointed at a port that is
        // not yet listening.
        api.awaitLine("listening");
        System.setProperty("cooperapi.url", "http://127.0.0.1:" + port + "/CooperAPI/Personas");
        return api;
    }

    /** The first line the stand-in printed that starts with prefix, waiting up to ten seconds for it. */
    String awaitLine(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        synchronized (output) {
            while (true) {
                // Each pass rescans from the start, so the earliest matching line wins, even one
                // printed before the call. If a prefix is printed twice, the first line is
                // returned every time.
                for (String line : output) {
                    if (line.startsWith(prefix)) return line;
                }
                long left = end - System.currentTimeMillis();
                // Fails as soon as node has exited, instead of waiting out the full ten seconds.
                // The message lists every line seen so far.
                if (left <= 0 || !process.isAlive()) throw new AssertionError("stand-in never printed " + prefix + ": " + output);
                // wait releases the monitor so the reader can add lines. The timeout is the time
                // left, so an early wakeup just loops and rechecks.
                output.wait(left);
            }
        }
    }

    @Override
    public void close() {
        process.destroy();
    }
}
