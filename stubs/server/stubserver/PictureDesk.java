package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stands in for the gateway's picture store (its CDN): the ad pages, the visitor ad, the banks'
 * logos, the share icon and the live channels' heads and screenshots, at the addresses the
 * gateway hands out and the app builds. Every name has a picture: a small PNG in a colour of
 * its own, so one picture can be told from another.
 */
final class PictureDesk {

    /** The folders the pictures are in. */
    private static final String[] FOLDERS = {"/adv/", "/all/image/", "/all/icon/", "/broadcast/avatar/", "/broadcast/shot/"};
    private static final int SIZE = 48;

    private PictureDesk() {
    }

    static void serveOn(HttpServer server) {
        for (String folder : FOLDERS) {
            server.createContext(folder, PictureDesk::serve);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        byte[] picture = exchange.getRequestMethod().equals("GET") ? png(exchange.getRequestURI().getPath().hashCode()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(picture.length == 0 ? 405 : 200, picture.length == 0 ? -1 : picture.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(picture);
        }
    }

    /** A SIZE x SIZE RGB picture of one colour. */
    static byte[] png(int rgb) throws IOException {
        byte[] rows = new byte[SIZE * (1 + 3 * SIZE)];
        for (int y = 0; y < SIZE; y++) {
            int at = y * (1 + 3 * SIZE);
            rows[at] = 0; // no filter
            for (int x = 0; x < SIZE; x++) {
                rows[at + 1 + 3 * x] = (byte) (rgb >> 16);
                rows[at + 2 + 3 * x] = (byte) (rgb >> 8);
                rows[at + 3 + 3 * x] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(SIZE);
        ihdr.writeInt(SIZE);
        ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
