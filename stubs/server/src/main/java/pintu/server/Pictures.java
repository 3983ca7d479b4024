/*
 * Part of the stand-in for the app's own server (not available): the images it draws with
 * java.awt (headless): plain backgrounds, template frames, the composed group photo and the
 * invitation QR code.
 */
package pintu.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pictures {
    private Pictures() {
    }

    /** A plain background of one colour. */
    static void solid(Path out, int w, int h, String color) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, w, h);
        g.dispose();
        write(img, out);
    }

    /** A template frame: transparent, with a ring around each slot and a body under it. */
    static void template(Path out, PintuServer.Template t) throws IOException {
        BufferedImage img = new BufferedImage(t.width, t.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(t.color));
        g.setStroke(new BasicStroke(6));
        for (PintuServer.Coordinate c : t.templateCoordinates) {
            g.fillRoundRect(c.x - c.w / 8, c.y + c.h, c.w + c.w / 4, 60, 30, 30);
            g.drawRect(c.x, c.y, c.w, c.h);
        }
        g.dispose();
        write(img, out);
    }

    /** Decodes an uploaded image and writes it as PNG, at most 800 pixels on its longer side. */
    static boolean normalize(byte[] data, Path out) throws IOException {
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(data));
        if (src == null) {
            return false;
        }
        double scale = Math.min(1.0, 800.0 / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, (int) (src.getWidth() * scale));
        int h = Math.max(1, (int) (src.getHeight() * scale));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        write(img, out);
        return true;
    }

    /**
     * The group photo: background, each face scaled to cover its slot, the template frame on top,
     * then the two titles.
     */
    static void composite(Path out, PintuServer.Template t, Path background, Map<PintuServer.Coordinate, Path> faces,
                          String title, String bottomTitle) throws IOException {
        BufferedImage img = new BufferedImage(t.width, t.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, t.width, t.height);
        cover(g, read(background), 0, 0, t.width, t.height);
        for (Map.Entry<PintuServer.Coordinate, Path> e : faces.entrySet()) {
            PintuServer.Coordinate c = e.getKey();
            cover(g, read(e.getValue()), c.x, c.y, c.w, c.h);
        }
        g.drawImage(read(t.imageFile), 0, 0, t.width, t.height, null);
        g.setFont(new Font("WenQuanYi Zen Hei", Font.BOLD, 30));
        centre(g, title, 60, Color.DARK_GRAY, t.width);
        centre(g, bottomTitle, t.height - 30, new Color(0x2F6FD0), t.width);
        g.dispose();
        write(img, out);
    }

    /** A QR code image for text (ZXing's encoder), eight pixels a module, with its quiet zone. */
    static void code(Path out, String text) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        int module = 8;
        int size = matrix.getWidth() * module;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setColor(Color.BLACK);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    g.fillRect(x * module, y * module, module, module);
                }
            }
        }
        g.dispose();
        write(img, out);
    }

    private static void cover(Graphics2D g, BufferedImage src, int x, int y, int w, int h) {
        if (src == null) {
            return;
        }
        double scale = Math.max(w * 1.0 / src.getWidth(), h * 1.0 / src.getHeight());
        int sw = (int) Math.round(w / scale);
        int sh = (int) Math.round(h / scale);
        int sx = (src.getWidth() - sw) / 2;
        int sy = (src.getHeight() - sh) / 2;
        g.drawImage(src, x, y, x + w, y + h, sx, sy, sx + sw, sy + sh, null);
    }

    private static void centre(Graphics2D g, String text, int baseline, Color color, int width) {
        if (text == null || text.isEmpty()) {
            return;
        }
        FontMetrics fm = g.getFontMetrics();
        g.setColor(color);
        g.drawString(text, (width - fm.stringWidth(text)) / 2, baseline);
    }

    private static BufferedImage read(Path file) throws IOException {
        return file == null ? null : ImageIO.read(file.toFile());
    }

    private static void write(BufferedImage img, Path out) throws IOException {
        File f = out.toFile();
        if (!ImageIO.write(img, "png", f)) {
            throw new IOException("no PNG writer");
        }
    }
}
