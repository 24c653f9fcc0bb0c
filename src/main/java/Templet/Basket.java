/*
 * Player tray on the game screen. Arrow keys, or pointer input while the pointer is held, move it
 * 10 px per step inside the screen width. Up and down move a focus value, down, between the top ad
 * (-1), play (0) and the bottom ad (1). Drawing with an ad focused clears gc.ok, which pauses
 * play, and OK then opens that ad's URL. The public static flags are shared by every instance.
 */
package Templet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Basket {

    /**
     * Static flags shared by every Basket. HandleLeft and HandleRight are set on an arrow press
     * and cleared by keyReleased.
     */
    public static boolean Pointer = false;
    public static boolean Okk = false;
    public static boolean add = false;
    /**
     * Set by OK and by drawimage when no ad is focused. Cleared when an ad is focused and drawn.
     * HandleDown and HandleUp read it.
     */
    public static boolean resumable = false;
    public static boolean HandleRight = false;
    public static boolean HandleLeft = false;
    public static boolean PointerPress = false;
    public static boolean PointerRelease = false;
    public static boolean pointerDrag = false;
    public Image basket;
    /**
     * Read when the object is created, so Constants.CANVAS_WIDTH and CANVAS_HEIGHT must be set
     * before then.
     */
    private int screenH = Constants.CANVAS_HEIGHT;
    private int screenW = Constants.CANVAS_WIDTH;
    int currentY;
    int currentX;
    Basket bass;
    ApplicationMidlet flow1;
    GameScreen gc;
    int AddHeight = 20;
    /**
     * Focus: -1 is the top ad, 0 is play, 1 is the bottom ad.
     */
    int down = 0;
    int locationx;
    int locationy;

    public Basket(GameScreen gc, ApplicationMidlet flow) {
        this.gc = gc;
        this.flow1 = flow;
        loadImage();
        // If loadImage failed, basket is null and this line throws.
        currentY = screenH - basket.getHeight();
        currentX = screenW / 2;
    }

    void keypressed(int keycode) {
        this.keyPressedMenu(keycode);

        System.out.println("GameCanvas KeyPress");
    }

    public void keyPressedMenu(int keyCode) {
        if (gc.screen_size) {
            switch (keyCode) {
                case Constants.RIGHT_SOFT_KEY:
                    screenBack();
                    break;
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
                case Constants.DOWN_KEY:
                    HandleDown();
                    break;
                case Constants.UP_KEY:
                    HandleUp();
                    break;
                case Constants.RIGHT_KEY:
                    HandleRight();
                    HandleRight = true;
                    break;
                case Constants.LEFT_KEY:
                    HandleLeft();
                    HandleLeft = true;
                    break;
            }
        }
    }

    /**
     * OK resumes play and, while an ad strip is focused, opens that strip's link.
     */
    private void HandelOKKey() {
        if (gc.screen_size) {
            gc.ok = true;
        }
        resumable = true;
        // Focus -1 opens addURL (top ad). Focus 1 opens addURL1 (bottom ad).
        if (down == 1 || down == -1) {
            try {
                gc.flow.platformRequest(down == -1 ? MenuCanvas.addURL : MenuCanvas.addURL1);
            } catch (Exception e) {
                System.out.println("Add");
            }
        }
    }

    /**
     * Stops the game timer before the menu canvas replaces this screen.
     */
    public void screenBack() {
        gc.ok = false;
        gc.endTimer();
        flow1.StartMenuScreen();
    }

    /**
     * Cycles 0 → 1 → -1 → 0, and HandleUp runs the other way. Returning to 0 resumes play only if
     * resumable is still set.
     */
    public void HandleDown() {
        down++;
        if (down > 1) {
            down = -1;
        }
        if (down == 0 && resumable) {
            gc.ok = true;
        }
    }

    /**
     * For example, from 0 up gives -1. From -1 up gives -2, which wraps to 1.
     */
    public void HandleUp() {
        down--;
        if (down < -1) {
            down = 1;
        }
        if (down == 0 && resumable) {
            gc.ok = true;
        }
    }

    public void HandleRight() {
        // Steps only while playing and while the centre is left of screenW minus half the tray
        // width, so it can pass that limit. With screenW 240 and width 40 the limit is 220, and a
        // centre at 215 moves to 225.
        if (gc.ok && currentX < screenW - (basket.getWidth() / 2)) {
            currentX += 10;
        }
    }

    public void HandleLeft() {
        if (gc.ok && currentX > (basket.getWidth() / 2)) {
            currentX -= 10;
        }
    }

    public void keyReleased(int keyCode) {
        if (gc.screen_size) {
             System.out.println("Basket KeyPress");
            // Any release with a non-zero key code clears both direction flags.
            if (keyCode != 0) {
                HandleLeft = false;
                HandleRight = false;
            }
        }
    }

    public void pointerPressed(int x, int y) {
        System.out.println("basket pointer Press");
        // Ignored unless playing. Setting down to 0 drops any ad focus that a key press had set.
        if (gc.screen_size && gc.ok) {
            this.calculateSelectionitem(x, y);
            PointerPress = true;
            down = 0;
        }
    }

    public void calculateSelectionitem(int x, int y) {
        // Acts only while gc.pointerHeld and gc.Pointer are set and y is within 7 tray heights of
        // the bottom. Each call steps up to 10 px toward x. Near x the two steps cancel: currentX
        // 100 with x 105 goes to 110, then back to 100. gc.Pointer is cleared only on an exact
        // match.
        if (gc.pointerHeld && gc.Pointer && y >= (screenH - 7 * basket.getHeight())) {
            if (x >= currentX && currentX < screenW - (basket.getWidth() / 2)) {
                currentX += 10;
            }
            if (currentX >= x && currentX > (basket.getWidth() / 2)) {
                currentX -= 10;

            }
            if (currentX == x) {
                gc.Pointer = false;
            }
        }
    }

    public void pointerReleased(int x, int y) {
        // A release reported at x 0 or y 0 is ignored.
        if (gc.screen_size && x != 0 && y != 0) {
            PointerPress = false;
            gc.repaint();
            locationx = locationy = 0;
            System.out.println("Basket Pointer Released");
        }
    }

    void pointerDrag(int x, int y) {
    }

    protected void draw(Graphics gr) {
        this.drawimage(gr);
    }

    public void loadImage() {
        try {
            basket = Image.createImage("/res/tray/1.png");
            System.out.println("LODDEDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDddd");

        } catch (Exception e) {
            System.out.println("exception");
        }
    }

    public void drawimage(Graphics g) {
        // Recomputed on each draw from the bottom ad's height, which lifts the tray above that ad.
        // MenuCanvas.addImg1 must be non-null here.
        AddHeight = MenuCanvas.addImg1.getHeight()- this.gc.AdsHeightDisplacement ;
        g.drawImage(basket, currentX, currentY - AddHeight, Graphics.HCENTER | Graphics.TOP);
        // Drawing with an ad focused pauses play and clears resumable. The yellow bars match
        // Aboutscreen's highlight.
        if (down == -1) {
            this.gc.ok = false;
            Basket.resumable = false;
            g.setColor(246, 234, 46);
            g.fillRect(0, MenuCanvas.addImg.getHeight() - this.gc.AdsHeightDisplacement , screenW, 2);
        } else if (down == 1) {
            this.gc.ok = false;
            resumable = false;
            g.setColor(246, 234, 46);
            g.fillRect(0, screenH - MenuCanvas.addImg.getHeight() - 2 + this.gc.AdsHeightDisplacement, screenW, 2);
        } else {
            // Having no ad focused sets resumable again, so a later return to focus 0 resumes
            // play.
            resumable = true;
        }
    }
}
