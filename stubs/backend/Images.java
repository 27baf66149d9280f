// Stand-in for the app's backend (not available): the pictures it serves (member photos,
// placeholders, offer artwork, promo logos). Backend sends every reply as UTF-8 text, so a picture
// goes out as a BMP whose bytes are all below 0x80 (they pass through the text unchanged):
// 256x256 pixels, 32 bits each with 7-bit red, green and blue masks (BI_BITFIELDS). Android's
// BitmapFactory and Picasso decode it like any BMP.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class Images {
    static final String TYPE = "image/bmp";
    static final int SIZE = 256;

    private Images() {
    }

    /** Replies with the picture made from the uploaded bytes, or a placeholder if they are no image. */
    static String photo(Request r, byte[] uploaded, String seed) {
        BufferedImage image = null;
        if (uploaded != null) {
            try {
                image = ImageIO.read(new ByteArrayInputStream(uploaded));
            } catch (IOException e) {
                image = null;
            }
        }
        return reply(r, image == null ? placeholder(seed) : fit(image));
    }

    /** Replies with a drawn placeholder whose colour follows the seed text. */
    static String placeholder(Request r, String seed) {
        return reply(r, placeholder(seed));
    }

    private static String reply(Request r, BufferedImage image) {
        r.replyType = TYPE;
        return new String(bmp(image), StandardCharsets.US_ASCII);
    }

    /** A head-and-shoulders outline on a background coloured by the seed. */
    static BufferedImage placeholder(String seed) {
        int hash = seed == null ? 0 : seed.hashCode();
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(96 + (hash & 0x7f), 96 + ((hash >> 8) & 0x7f), 96 + ((hash >> 16) & 0x7f)));
        g.fillRect(0, 0, SIZE, SIZE);
        g.setColor(new Color(240, 240, 240));
        g.fillOval(SIZE / 3, SIZE / 6, SIZE / 3, SIZE / 3);
        g.fillOval(SIZE / 6, SIZE * 4 / 7, SIZE * 2 / 3, SIZE * 2 / 3);
        g.dispose();
        return image;
    }

    /** Scales and centre-crops to SIZE x SIZE. */
    private static BufferedImage fit(BufferedImage source) {
        int side = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - side) / 2;
        int y = (source.getHeight() - side) / 2;
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(source, 0, 0, SIZE, SIZE, x, y, x + side, y + side, null);
        g.dispose();
        return image;
    }

    private static byte[] bmp(BufferedImage image) {
        int imageSize = SIZE * SIZE * 4;
        byte[] out = new byte[66 + imageSize];
        out[0] = 'B';
        out[1] = 'M';
        putInt(out, 2, out.length);
        putInt(out, 10, 66);
        putInt(out, 14, 40);
        putInt(out, 18, SIZE);
        putInt(out, 22, SIZE);
        out[26] = 1;
        out[28] = 32;
        putInt(out, 30, 3);
        putInt(out, 34, imageSize);
        putInt(out, 38, 2835);
        putInt(out, 42, 2835);
        putInt(out, 54, 0x7f);
        putInt(out, 58, 0x7f00);
        putInt(out, 62, 0x7f0000);
        int at = 66;
        for (int row = SIZE - 1; row >= 0; row--) {
            for (int col = 0; col < SIZE; col++) {
                int rgb = image.getRGB(col, row);
                out[at++] = (byte) (((rgb >> 16) & 0xff) >> 1);
                out[at++] = (byte) (((rgb >> 8) & 0xff) >> 1);
                out[at++] = (byte) ((rgb & 0xff) >> 1);
                out[at++] = 0;
            }
        }
        return out;
    }

    private static void putInt(byte[] out, int at, int value) {
        out[at] = (byte) value;
        out[at + 1] = (byte) (value >> 8);
        out[at + 2] = (byte) (value >> 16);
        out[at + 3] = (byte) (value >> 24);
    }
}
