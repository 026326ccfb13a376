// Stand-in for the SDK's access server, which can't be had here: a small TCP server on this
// machine. For each connection it reads one AuthRequest message, records the launcher id it
// carries and answers with the service code set for that id (a negative code for an unknown id),
// framed as PayloadBuffer reads it: a nine-digit zero-padded total length, then a JSON object.
// Start it by hand with: mvn -q compile exec:java -Dexec.args="customera1=1000"
package accessserver;

import com.pririra.sample.common.Constants;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccessServerStub implements AutoCloseable {

    /** The code answered for a launcher id that no service is set for. */
    public static final int UNKNOWN_LAUNCHER = -100;

    private static final int HEADER_LENGTH = 9;

    private final Map<String, Integer> serviceCodes;
    private final List<String> registrations = new ArrayList<>();
    private final ServerSocket serverSocket;
    private final Thread acceptor;

    /** Listens on the port of Constants.PRIRIRA_ACCESS_SERVER, on this machine. */
    public AccessServerStub(Map<String, Integer> serviceCodes) throws IOException {
        String server = Constants.PRIRIRA_ACCESS_SERVER;
        int port = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
        this.serviceCodes = new HashMap<>(serviceCodes);
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        acceptor = new Thread(this::serve, "access-server-stub");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The launcher ids of the requests received so far, in order. */
    public synchronized List<String> getRegistrations() {
        return new ArrayList<>(registrations);
    }

    // Waits for the accepting thread too: until it ends, the port may still take a connection.
    @Override
    public void close() throws IOException, InterruptedException {
        serverSocket.close();
        acceptor.join();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                socket.setSoTimeout(10_000);
                Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
                String launcherId = singleValue(readBody(in));
                synchronized (this) {
                    registrations.add(launcherId);
                }
                Integer code = serviceCodes.get(launcherId);
                reply(socket.getOutputStream(), code == null ? UNKNOWN_LAUNCHER : code);
            } catch (IOException | RuntimeException e) {
                if (!serverSocket.isClosed()) {
                    System.err.println("access server stub: " + e);
                }
            }
        }
    }

    // Leading digits give the total length, header counted as nine characters; any padding
    // after the digits is skipped up to the JSON body.
    private static String readBody(Reader in) throws IOException {
        StringBuilder digits = new StringBuilder();
        int c = in.read();
        while (c >= '0' && c <= '9') {
            digits.append((char) c);
            c = in.read();
        }
        while (c != '{') {
            if (c < 0) {
                throw new IOException("request ended before its body");
            }
            c = in.read();
        }
        int bodyLength = Integer.parseInt(digits.toString()) - HEADER_LENGTH;
        StringBuilder body = new StringBuilder().append('{');
        while (body.length() < bodyLength && (c = in.read()) >= 0) {
            body.append((char) c);
        }
        return body.toString();
    }

    // The value of the last member of a flat JSON object: with all keys alike, the only one left.
    private static String singleValue(String json) {
        int colon = json.lastIndexOf("\":");
        if (colon < 0) {
            throw new IllegalArgumentException("no member in " + json);
        }
        String value = json.substring(colon + 2, json.lastIndexOf('}')).trim();
        if (!value.startsWith("\"")) {
            return value;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 1; i < value.length() - 1; i++) {
            char ch = value.charAt(i);
            if (ch == '\\') {
                char esc = value.charAt(++i);
                switch (esc) {
                    case 'u':
                        out.append((char) Integer.parseInt(value.substring(i + 1, i + 5), 16));
                        i += 4;
                        break;
                    case 'n':
                        out.append('\n');
                        break;
                    case 't':
                        out.append('\t');
                        break;
                    case 'r':
                        out.append('\r');
                        break;
                    case 'b':
                        out.append('\b');
                        break;
                    case 'f':
                        out.append('\f');
                        break;
                    default:
                        out.append(esc);
                }
            } else {
                out.append(ch);
            }
        }
        return out.toString();
    }

    // The code under the empty key, behind the zero-padded total length.
    private static void reply(OutputStream out, int code) throws IOException {
        String body = "{\"\":" + code + "}";
        String header = String.format("%09d", body.length() + HEADER_LENGTH);
        out.write((header + body).getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Arguments: launcherId=serviceCode pairs. */
    public static void main(String[] args) throws Exception {
        Map<String, Integer> codes = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            codes.put(arg.substring(0, eq), Integer.parseInt(arg.substring(eq + 1)));
        }
        AccessServerStub stub = new AccessServerStub(codes);
        System.out.println("access server stub on " + Constants.PRIRIRA_ACCESS_SERVER + " with " + codes);
        Thread.currentThread().join();
    }
}
