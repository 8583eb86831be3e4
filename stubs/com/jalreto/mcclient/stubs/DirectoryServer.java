/*
 * Stand-in for the corporate directory server: serves the vCards of the file it is given over
 * HTTP on 127.0.0.1, at any path, on a free port.
 */
package com.jalreto.mcclient.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class DirectoryServer {

    private final HttpServer server;

    public DirectoryServer(Path vcards) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(vcards);
            exchange.getResponseHeaders().set("Content-Type", "text/vcard");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
