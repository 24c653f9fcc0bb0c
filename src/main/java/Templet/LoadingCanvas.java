package Templet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loading screen shown after the wrapper ad. Its work starts when it is shown, not when it is
 * built: it stores the full-screen size in Constants, loads the images the other screens share and
 * then opens the menu.
 */
public class LoadingCanvas extends Canvas {

    static Image iFScreen;
    static Image HouseaddImg;
    static Image back;
    ApplicationMidlet AppMidlet;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    protected void showNotify() {
        new Thread() {
            public void run() {
                repaint();
                serviceRepaints();
                Constants.CANVAS_WIDTH = getWidth();
                Constants.CANVAS_HEIGHT = getHeight();
                try {
                    iFScreen = Image.createImage("/res/background.png");
                    HouseaddImg = Image.createImage("/res/inhouse.png");
                    back = scaleImage(Image.createImage("/res/back.png"), (int) (Constants.CANVAS_WIDTH * 0.20833333333333337), (int) (Constants.CANVAS_HEIGHT * 0.075));
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
                AppMidlet.StartMenuScreen();
            }
        }.start();
    }

    /**
     * Returns a new image of the given size, each pixel taken from the nearest source pixel.
     */
    static Image scaleImage(Image source, int width, int height) {
        int sourceW = source.getWidth();
        int sourceH = source.getHeight();
        int[] sourceRGB = new int[sourceW * sourceH];
        source.getRGB(sourceRGB, 0, sourceW, 0, 0, sourceW, sourceH);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rgb[y * width + x] = sourceRGB[(y * sourceH / height) * sourceW + x * sourceW / width];
            }
        }
        return Image.createRGBImage(rgb, width, height, true);
    }
}
