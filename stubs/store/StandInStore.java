// Stand-in for the app store's web pages, which these machines can't reach: a small HTTP server on
// this machine that answers /store/apps/details?id=<package> from a file of package=version lines,
// read again on every request. The page holds the block the update check reads: a div whose own
// text is "Current Version", then the version in the next element. Unknown packages get 404.
// Run: java store.StandInStore <port> <versions file>, then point the app's "store_page_url"
// setting at http://127.0.0.1:<port>/store/apps/details?id=
package store;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StandInStore {

    private final ServerSocket server;
    private final File versions;

    /**
     * Starts serving on the port (0 picks a free one) of the loopback address.
     */
    public StandInStore(int port, File versions) throws IOException {
        this.versions = versions;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "stand-in-store");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String request = in.readLine();
                String line;
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    // the headers are not needed
                }
                String version = request == null ? null : findVersion(request);
                String body = version == null ? "<html><body>Not found</body></html>"
                        : "<html><body><div>Current Version</div><span>" + version + "</span></body></html>";
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(((version == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                        + "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                // a closed server ends the loop; a broken connection only ends that request
            }
        }
    }

    /**
     * The version listed for the request's id parameter, or null.
     */
    private String findVersion(String request) throws IOException {
        String[] parts = request.split(" ");
        int query = parts.length > 1 ? parts[1].indexOf("id=") : -1;
        if (!parts[0].equals("GET") || !parts[1].startsWith("/store/apps/details?") || query < 0) {
            return null;
        }
        String id = parts[1].substring(query + 3).split("&")[0];
        for (String entry : Files.readAllLines(versions.toPath(), StandardCharsets.UTF_8)) {
            String[] pair = entry.split("=", 2);
            if (pair.length == 2 && pair[0].trim().equals(id)) {
                return pair[1].trim();
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        StandInStore store = new StandInStore(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in store on http://127.0.0.1:" + store.getPort() + "/store/apps/details?id=");
        Thread.currentThread().join();
    }
}
