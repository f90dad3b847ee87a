/* Stand-in API server (see ApiServer): the pictures it serves: quiz and puzzle pictures, invite QR codes and image captchas. */
package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class Images {
    /** Which of the seven segments (bit 0 top, then clockwise, bit 6 middle) light up for each digit. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private Images() {
    }

    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A picture of four coloured quarters and a diagonal band, its colours from the id. */
    static byte[] picture(String id) {
        int seed = id.hashCode();
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                int quarter = (x < 120 ? 0 : 1) + (y < 120 ? 0 : 2);
                int rgb = Math.abs(seed * 31 + quarter * 0x3F5A7B) & 0xFFFFFF;
                image.setRGB(x, y, Math.abs(x - y) < 12 ? 0xFFFFFF : rgb);
            }
        }
        return png(image);
    }

    static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
            return png(image);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Digits drawn as seven-segment figures. */
    static byte[] digits(String digits) {
        BufferedImage image = new BufferedImage(30 * digits.length() + 10, 50, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 50; y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < digits.length(); i++) {
            int lit = SEGMENTS[Character.digit(digits.charAt(i), 10)];
            for (int s = 0; s < 7; s++) {
                if ((lit & (1 << s)) == 0) continue;
                int left = 8 + 30 * i + (s == 1 || s == 2 ? 18 : 0);
                int top = 5 + (s == 3 ? 40 : s == 6 ? 20 : 0) + (s == 2 || s == 4 ? 20 : 0);
                boolean horizontal = s == 0 || s == 3 || s == 6;
                for (int y = top; y < top + (horizontal ? 3 : 20); y++) {
                    for (int x = left; x < left + (horizontal ? 20 : 3); x++) image.setRGB(x, y, 0x333333);
                }
            }
        }
        return png(image);
    }

    static void register(ApiServer server) {
        server.images("/image/", Images::picture);
        server.images("/upload/", id -> server.state.uploads.get(id));
        server.images("/qrcode/", id -> qrCode(server.state.inviteLinks.get(id)));
        server.images("/captcha/", id -> digits(server.state.captchas.computeIfAbsent(id,
                key -> String.valueOf(1000 + new java.util.Random().nextInt(9000)))));
    }
}
