// Stand-in for the app's backend (not available): the pictures it serves (member photos,
// placeholders, offer artwork, promo logos). An uploaded photo goes out as the bytes received;
// anything else as a small drawn PNG; a restricted photo as a blurred PNG.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;

import javax.imageio.ImageIO;

final class Images {
    static final int SIZE = 128;

    private Images() {
    }

    /** Replies with the uploaded file as received, or a placeholder when there is none (the seed's photo). */
    static String photo(Request r, byte[] uploaded, String seed) {
        if (uploaded == null) {
            return placeholder(r, seed);
        }
        String type = null;
        try {
            type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(uploaded));
        } catch (IOException e) {
            type = null;
        }
        return r.bytes(type == null ? "application/octet-stream" : type, uploaded);
    }

    /** Replies with a head-and-shoulders outline on a background coloured by the seed text, as PNG. */
    static String placeholder(Request r, String seed) {
        return png(r, drawn(seed));
    }

    /** Replies with the photo (the uploaded file, else the seed's drawn one) blurred past recognition, as PNG. */
    static String blurred(Request r, byte[] uploaded, String seed) {
        BufferedImage photo = null;
        try {
            photo = uploaded == null ? null : ImageIO.read(new ByteArrayInputStream(uploaded));
        } catch (IOException e) {
            photo = null;
        }
        BufferedImage coarse = new BufferedImage(6, 6, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = coarse.createGraphics();
        g.drawImage(photo == null ? drawn(seed) : photo, 0, 0, 6, 6, null);
        g.dispose();
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(coarse, 0, 0, SIZE, SIZE, null);
        g.dispose();
        return png(r, image);
    }

    private static BufferedImage drawn(String seed) {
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

    private static String png(Request r, BufferedImage image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return r.bytes("image/png", png.toByteArray());
    }
}
