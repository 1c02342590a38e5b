/*
 * Sends RTSP messages over the client's connection: send writes the lines joined by CRLF.
 */
package h1;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Sender {
    final OutputStream out;

    public Sender(OutputStream out) {
        this.out = out;
    }

    public void send(List lines) {
        try {
            out.write(String.join("\r\n", lines).getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
