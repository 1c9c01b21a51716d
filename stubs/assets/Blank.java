// Part of the stand-in for the device's image assets (stubs/assets/build.sh): writes blank
// placeholder images, opaque white PNG files. Reads lines "<file> <width> <height>" from standard
// input and writes each file at that size.
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import javax.imageio.ImageIO;

public class Blank {
    public static void main(String[] args) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null;) {
            int height = line.lastIndexOf(' ');
            int width = line.lastIndexOf(' ', height - 1);
            BufferedImage image = new BufferedImage(Integer.parseInt(line.substring(width + 1, height)),
                Integer.parseInt(line.substring(height + 1)), BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            ImageIO.write(image, "png", new File(line.substring(0, width)));
        }
    }
}
