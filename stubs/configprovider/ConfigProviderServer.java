/*
 * Stand-in for https://config-provider.example, which can't be reached here: a small HTTPS server on
 * 127.0.0.1:443 that serves /config.json from the contents of a JSON file. JVM settings point the
 * hostname at it (stubs/hosts) and trust its key (stubs/config-provider.p12); see README.md.
 */
package configprovider;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ConfigProviderServer {

    static final String KEYSTORE = "stubs/config-provider.p12";
    static final char[] PASSWORD = "changeit".toCharArray();

    /**
     * Starts serving the given JSON file at https://config-provider.example/config.json.
     */
    public static HttpsServer start(Path json) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/config.json", exchange -> {
            byte[] body = Files.readAllBytes(json);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        Path json = Path.of(args.length > 0 ? args[0] : "stubs/config.json");
        start(json);
        System.out.println("Serving " + json + " at https://config-provider.example/config.json");
    }
}
