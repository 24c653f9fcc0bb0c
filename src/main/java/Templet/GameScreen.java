/*
 * Runs the play screen of a falling-flower catching game on an MIDP canvas. The constructor sizes
 * the layout, loads images, creates the shared Basket, schedules a GameAnimation timer task and
 * builds the flowers. paint picks the play, paused, game-over or unsupported-size view from the ok
 * flag, the screen_size flag and gameOverCounter. Key and pointer input go to the Basket only when
 * the canvas has its design size, and pointer releases on the back corner or the bottom ad banner
 * leave play. The high score is kept through rms_counter under "HighScore", and banner images
 * arrive through the ad observer callbacks.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;

public class GameScreen extends Canvas implements AdsObserver {

    /**
     * Midlet used to return to the menu and to open ad links through platformRequest.
     */
    ApplicationMidlet flow;
    static int highscore;
    Font ScoreFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Design size from Constants; sizeChanged compares the real canvas size against it.
     */
    private int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;
    /**
     * True only while the canvas matches the design size; it gates all input and selects the
     * unsupported-size message in paint.
     */
    public boolean screen_size = false;
    public boolean flower = true;
    public static Basket basket;
    public static boolean MoveFlower = true;
    Image BackGround;
    Image gameOver;
    Image logo;
    Image Inhouse;
    Timer AnimationTimer;
    /**
     * Count used by the flower loops in GenerateFlower, drawFlower and moveFlower.
     */
    int MaxFlower = 5;

    int score = 0;
    /**
     * paint compares this against 50 to switch from the play view to the game-over view.
     */
    int gameOverCounter = 0;
    /**
     * paint draws Flowers[flowerIndex] at this point, centred horizontally, unless both are -1.
     */
    int drawX = 0, drawY = 0;
    int index, flowerIndex;
    public Flowerfall[] Flowers;
    /**
     * 15 on screens 240 px tall or less, which pushes both banners 15 px past the screen edges; 0
     * otherwise.
     */
    int AdsHeightDisplacement = 0;
    public static boolean Pointer = false;
    /**
     * True while play is running; a pointer press outside the back button sets it, and hideNotify,
     * a size mismatch, the back button or an ad tap clear it.
     */
    public boolean ok = false;
    public boolean gameover = false;
    public Image back;
    /**
     * screenW2 and screenH2 are the effective drawing size: the design size when matched, the
     * actual size otherwise, and all scaling and layout use them.
     */
    int screenW1, screenW2, screenH1, screenH2, sizeMatchCount, sizeMismatchCount;

    /**
     * On a mismatch, ok and screen_size are both cleared, so play pauses and paint shows the
     * unsupported message. Images are rescaled to the new effective size in both branches before
     * the banner offset and menu font are recomputed. Example: a 240x320 design shown on 320x240
     * gives a mismatch, screenH2 240, an offset of 15 and the small font.
     */
    protected void sizeChanged(int w, int h) {
        screenH1 = h;
        screenW1 = w;
        if ((screenH == screenH1) && screenW == screenW1) {
            screenH2 = screenH;
            screenW2 = screenW;
            screen_size = true;
            loadImage();
            sizeMatchCount++;
            System.out.println("Hellloooooooooooooooooooooooiiiii====" + sizeMatchCount);

        } else {
            screenH2 = screenH1;
            screenW2 = screenW1;
            loadImage();
            ok = false;
            screen_size = false;
            sizeMismatchCount++;
            System.out.println("Helllooooooooooooooooooooooojjjj====" + screenH + "hellliii" + screenW + "");
        }
         if (screenH2 <= 240) {
            AdsHeightDisplacement = 15;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
    }
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
     String[][] MenuData = {{"Start", "Disclaimer", "Help", "About", "Exit"}};
    /**
     * Order matters: the effective size must be set before loadImage scales to it, and
     * AdsHeightDisplacement before GenerateFlower, which also reads MenuCanvas.addImg's height, so
     * that image must exist before construction.
     */
    GameScreen(ApplicationMidlet flow) {
       
         this.flow = flow;
        setFullScreenMode(true);
        screen_size = true;
        screenH2 = screenH;
        screenW2 = screenW;
        loadImage();
        if (screenH2 <= 240) {
            AdsHeightDisplacement = 15;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
            
        } else {
            AdsHeightDisplacement = 0; 
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
            
        }
        basket = new Basket(this, this.flow);
        startTimer();
        GenerateFlower();
    }

    /**
     * Top banner sits at y = -offset and bottom banner at screenH2 - height + offset. Example:
     * screenH2 240, a 50 px banner and offset 15 place them at -15 and 205, each 15 px off screen.
     */
    private void drawAdd(Graphics g) {
        g.drawImage(MenuCanvas.addImg, 0, -AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
        g.drawImage(MenuCanvas.addImg1, 0, screenH2 - MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
       
    }

    /**
     * A rejected candidate is overwritten on the next pass because i is not advanced. AddHeight is
     * set from the top banner's visible height plus the flower's own height.
     */
    void GenerateFlower() {
        Flowers = new Flowerfall[5];
        int i = 0;
        // each flower is regenerated until it differs from the previous one in type, position and speed
        while (i < MaxFlower) {
            Flowers[i] = new Flowerfall();
            Flowers[i].AddHeight = MenuCanvas.addImg.getHeight() - AdsHeightDisplacement + Flowers[i].flower.getHeight();

            if (i != 0) {
                if (i >= 1) {
                    if (Flowers[i].FlowerType != Flowers[i - 1].FlowerType && Flowers[i].y != Flowers[i - 1].y && Flowers[i].x != Flowers[i - 1].x) {
                        if (Flowers[i].Speed != Flowers[i - 1].Speed) {
                            System.out.println("FlowerType : " + Flowers[i].FlowerType);
                            System.out.println("FlowerHeight : " + Flowers[i].y);
                            i++;
                           
                        }
                        
                    }
                   
                }
            } else {
                System.out.println("FlowerType : " + Flowers[i].FlowerType);
                System.out.println("FlowerHeight : " + Flowers[i].y);
                i++;
                
            }
            
        }
      
    }

     
    /**
     * Sizes are fractions of the effective size; at 240x320 the game-over image is 160x20 and the
     * back button is 50 px wide. An exception stops the remaining loads, so later images keep
     * their earlier values.
     */
    void loadImage() {
      try {
        logo = Image.createImage("/res/logo.png");
            BackGround = LoadingCanvas.scaleImage(Image.createImage("/res/game-background.png"), screenW2, screenH2);
            gameOver = LoadingCanvas.scaleImage(Image.createImage("/res/game-over/game-over.png"), (int) (0.6666666667 * screenW2), (int) (0.0625 * screenH2));
            back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (0.20833333333333337 * screenW2), (int) (0.075 * screenH2));
            Inhouse = LoadingCanvas.scaleImage(LoadingCanvas.HouseaddImg, screenW2, 50);

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    void drawFlower(Graphics g) {
        for (int i = 0; i < MaxFlower; i++) {
            Flowers[i].draw(g);
        }
    }

    private void drawBackground(Graphics g) {
        g.drawImage(BackGround, 0, 0, Graphics.LEFT | Graphics.TOP);
    }
    

    /**
     * Anchors the back button in the bottom-right corner, the same rectangle that the pointer
     * handlers test.
     */
    private void drawBack(Graphics g) {       
        g.drawImage(back, screenW2 - back.getWidth(), screenH2 - back.getHeight(), Graphics.LEFT | Graphics.TOP);        
    }

    /**
     * The outer split is on ok. When ok and the size match, a counter of 50 or less draws the play
     * view and more than 50 draws game over. With ok false, 50 or more shows game over, a lower
     * value shows the paused view with its start hint, and a mismatched size shows the unsupported
     * message.
     */
    protected void paint(Graphics g) {
       
            if (ok) {
                if (screen_size) {
                    if (gameOverCounter <= 50) {
                         System.out.println("valueof screen Height" + screenH2 + "value of screen Width" + screenW2);
                        System.out.println("Game Over" + gameOverCounter);
                        g.setColor(255, 255, 255);
                        // Clears the full design-size area to white before the scaled background
                        // covers the effective area.
                        g.fillRect(0, 0, screenW, screenH);
                       
                        drawBackground(g);
                        if (drawX != -1 || drawY != -1) {
                            g.drawImage(Flowers[flowerIndex].flower, drawX, drawY, Graphics.TOP | Graphics.HCENTER);
                        }
                        drawFlower(g);
                        printScore(g);
                        basket.draw(g);
                       
                        drawAdd(g);
                        drawBack(g);
                       
                    } else if (gameOverCounter >= 50) {                       

                        g.setColor(0, 0, 0);
                        g.setFont(MenuFont);
                        drawBackground(g);
                        // x = screenW2/6 with a width of 2/3 screenW2 centres the image; at
                        // 240x320 it spans 40 to 200, and its top is 160 - 2*20 = 120.
                        g.drawImage(gameOver, screenW2 / 6, (screenH2 / 2) - 2 * gameOver.getHeight(), Graphics.LEFT | Graphics.TOP);
                        // CurrentScore is the value printScore computed on its last run.
                        g.drawString("Your score : " + CurrentScore, (screenW2 / 2), (screenH2 / 2), Graphics.TOP | Graphics.HCENTER);
                        drawAdd(g);
                        drawBack(g);
                       
                    }
                    
                } else {

                    if (screen_size == true && gameOverCounter >= 50) {
                        g.setFont(MenuFont);
                        drawBackground(g);
                        g.drawImage(gameOver, screenW2 / 6, (screenH2 / 2) - 2 * gameOver.getHeight(), Graphics.LEFT | Graphics.TOP);
                        g.drawString("Your score : " + CurrentScore, (screenW2 / 2), (screenH2 / 2), Graphics.TOP | Graphics.HCENTER);
                        drawAdd(g);
                        drawBack(g);
                       
                    } else if (screen_size == false) {
                        drawBackground(g);
                        drawAdd(g);
                        try {
                            logo = Image.createImage("/res/logo.png");
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        g.drawImage(logo, screenW2 / 2, (screenH2 / 2) - 2 * logo.getHeight(), Graphics.TOP | Graphics.HCENTER);

                        g.setColor(0, 0, 0);
                        g.drawString("SIZE NOT SUPORTED.", screenW2 / 2, screenH2 / 2, Graphics.TOP | Graphics.HCENTER);
                    }
                }

            } else if (!ok) {
               
                // At exactly 50 this paused path shows game over, while the running path above
                // still draws play.
                if (gameOverCounter >= 50 && screen_size == true) { 
                    System.out.println("valueof screen Height" + screenH2 + "value of screen Width" + screenW2);                   
                    g.setColor(0, 0, 0);
                    g.setFont(MenuFont);
                    drawBackground(g);
                    drawBackground(g);
                    g.drawImage(gameOver, screenW2 / 6, (screenH2 / 2) - 2 * gameOver.getHeight(), Graphics.LEFT | Graphics.TOP);
                    g.drawString("Your score : " + CurrentScore, (screenW2 / 2), (screenH2 / 2), Graphics.TOP | Graphics.HCENTER);
                    drawAdd(g);
                    drawBack(g);
                   
                } else if (gameOverCounter <= 50 && screen_size == true) { 
                    g.setColor(0, 0, 0);
                    drawBackground(g);
                    drawFlower(g);
                    basket.draw(g);

                    // The hint appears only while basket.down is 0.
                    if (basket.down == 0) {
                        // Drawn a basket height above the bottom banner; at screenH2 320 with a 50
                        // px banner, a 30 px basket and offset 0 that is y = 240.
                        g.drawString("Press Ok to start", (screenW / 4), screenH2 - MenuCanvas.addImg.getHeight() + AdsHeightDisplacement - basket.basket.getHeight(), 0);
                    }

                    printScore(g);
                    drawAdd(g);
                    drawBack(g);
                } else if (screen_size == false) {
                    drawBackground(g);
                    drawAdd(g);
                    try {
                        logo = Image.createImage("/res/logo.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    g.drawImage(logo, screenW2 / 2, (screenH2 / 2) - 2 * logo.getHeight(), Graphics.TOP | Graphics.HCENTER);
                    g.setColor(0, 0, 0);
                    g.drawString("SIZE NOT SUPORTED.", screenW2 / 2, screenH2 / 2, Graphics.TOP | Graphics.HCENTER);
                }
            }
       
    }

    /**
     * Pausing here stops moveFlower and switches paint to the paused view; showNotify leaves ok
     * unchanged.
     */
    protected void hideNotify() {
        super.hideNotify();
        ok = false;
    }

    protected void showNotify() {
        super.showNotify();

    }

    /**
     * AddHeight is recomputed every step so a banner replaced by adsReceived takes effect for the
     * moving flowers.
     */
    void moveFlower() {
       
        if (ok) {
            for (int i = 0; i < MaxFlower; i++) {
                Flowers[i].flowerFall();
                Flowers[i].AddHeight = MenuCanvas.addImg.getHeight() - AdsHeightDisplacement + Flowers[i].flower.getHeight();
                System.out.println(Flowers[i].FlowerType);

            }
        }
       
    }

    /**
     * serviceRepaints makes the queued repaint finish before this method returns.
     */
    public void mypaint() {
        
        repaint();
        serviceRepaints();
       
    }
    public static boolean keyHeld = false;

    /**
     * Keys are ignored while the size is unsupported; keyHeld is static, so it is shared across
     * instances.
     */
    public void keyPressed(int keyCode) {
      
        if (screen_size) {
            keyHeld = true;

            basket.keypressed(keyCode);
            
        }
    }

    public void keyReleased(int keycode) {
        
        if (screen_size) {
            // A release with key code 0 is ignored.
            if (keycode != 0) {
                keyHeld = false;
                basket.keyReleased(keycode);
            }
            
        }
      
    }
    public static boolean pointerHeld = false;

    /**
     * The press point is kept in the static lx and ly. A press inside the back-button rectangle
     * clears ok, and anywhere else it sets ok, so any other tap starts or resumes play.
     */
    protected void pointerPressed(int x, int y) {
        
        if (screen_size) {
            lx = x;
            ly = y;

            if ((x > screenW2 - back.getWidth()) && (y > screenH2 - back.getHeight())) {
                ok = false;
            } else {
                ok = true;
            }
           
            pointerHeld = true;

            basket.Pointer = true;
            GameScreen.Pointer = true;

            basket.pointerPressed(lx, ly);
           
        }
    }

    /**
     * Releases with x or y equal to 0 are ignored. A release on the back button stops the timer
     * before switching to the menu.
     */
    public void pointerReleased(int x, int y) {
        
        if (screen_size) {
            if (x != 0 && y != 0) {
                pointerHeld = false;
                basket.pointerReleased(x, y);
                basket.Pointer = false;
                GameScreen.Pointer = false;
                if (screen_size) {

                    if ((x > screenW2 - back.getWidth()) && (y > screenH2 - back.getHeight())) {
                        ok = false;
                        endTimer();
                        flow.StartMenuScreen();

                    } else if ((((x > 0 && x < screenW) && (y > screenH - MenuCanvas.addImg.getHeight() + AdsHeightDisplacement) && (y < screenH - back.getHeight())) || (((x > 0) && (x < screenW - back.getWidth())) && (y > (screenH - MenuCanvas.addImg.getHeight() + AdsHeightDisplacement)) && (y < screenH)))) {
                        ok = false;

                        try {
                            flow.platformRequest(MenuCanvas.addURL1);
                        } catch (Exception ee) {
                            System.out.println("Add");
                        }
                    } else {
                        // Any other release is passed to the basket to pick an item.
                        basket.calculateSelectionitem(x, y);

                    }

                }
               
            }
        }
        
    }

    /**
     * Greedily packs space-separated words into rows no wider than width in the given font; a word
     * wider than width gets its own row unsplit. Example with 5 px per character and width 25: "aa
     * bb cc" gives "aa bb" (25 px) and "cc". Empty text yields an empty array.
     */
    public static String[] getTextRows(String text, Font font, int width) {
        char spaceChar = ' ';
        String nextChar = "";
        String breakMarker = "!";
        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0;
        int currIndex = text.indexOf(spaceChar);
        if (currIndex == -1) {
            currIndex = text.length();
        }
        int rowWidth = 0;
        int tokenWidth = 0;
        int whitespaceWidth = font.stringWidth(" ");
        String currentToken = null;

        while (currIndex != -1) {

            currentToken = text.substring(prevIndex, currIndex);

            // The one-character lookahead after the space is read only while at least three
            // characters remain. Otherwise it is empty.
            if (currIndex < text.length() - 3) {
                nextChar = text.substring(currIndex + 1, currIndex + 2);
            } else {
                nextChar = "";
            }

            tokenWidth = font.stringWidth(currentToken);
            rowWidth = rowWidth + tokenWidth;

            if (currentRowText.length() > 0) {
                rowWidth = rowWidth + whitespaceWidth;
            }

            // a "!" after a space forces a line break
            if (((currentRowText.length() > 0) && (rowWidth > width)) || breakMarker.equalsIgnoreCase(nextChar)) {

                if (breakMarker.equalsIgnoreCase(nextChar)) {
                    if (currentRowText.length() > 0) {
                        currentRowText.append(spaceChar);
                    }
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);

                if (!breakMarker.equalsIgnoreCase(nextChar)) {

                    currentRowText.append(currentToken);
                }
                // The new row starts with the carried-over token's width, or empty after a "!" break.
                rowWidth = breakMarker.equalsIgnoreCase(nextChar) ? 0 : tokenWidth;
            } else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);
            }

            // Because a missing space is mapped to text.length(), the loop ends only through this
            // break after the last word.
            if (currIndex == text.length())
            {
               break;
               
            }

            if (breakMarker.equalsIgnoreCase(nextChar)) {
                
                // Skipping two characters drops both the space and the "!" marker from the output.
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = text.indexOf(spaceChar, prevIndex);
            if (currIndex == -1) {
                currIndex = text.length();

            }
        }
        // Flushes the last partly filled row, which the loop never adds.
        if (currentRowText.length() > 0) {
           
            rowsVector.addElement(currentRowText.toString());
        }

        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);
      
        return rowsArray;
    }

    /**
     * The null check keeps repeated calls from scheduling a second task; endTimer nulls the field,
     * so the timer can be started again.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new GameAnimation(this), 200L, 20L);
        }
    }
    static int CurrentScore, HighScore;

    /**
     * The score shown is score * 10. The high score text is drawn before the stored value is read,
     * so a new record appears on the next paint. An empty stored string means 0, and an
     * unparseable one keeps the previous HighScore. Example: score 7 against stored "50" shows 70
     * and saves "70".
     */
    void printScore(Graphics g) {
        CurrentScore = score * 10;
        g.setColor(0, 0, 0);
        g.setFont(ScoreFont);
        g.drawString("Current Score : " + CurrentScore, 0, MenuCanvas.addImg.getHeight() + 5 - AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
        g.drawString("High Score : " + HighScore, (screenW2) - ScoreFont.stringWidth("High Score : " + HighScore), MenuCanvas.addImg.getHeight() + 5 - AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);

        String str1 = rms_counter.Get("HighScore");
        if (str1.length() == 0) {
            HighScore = 0;
        } else {
            try {
                HighScore = Integer.parseInt(str1);
            } catch (NumberFormatException ne) {
            }
        }
        // Equal scores also write, so the stored value is rewritten on each paint while the player
        // holds the record.
        if (HighScore <= CurrentScore || HighScore == 0) {
            HighScore = CurrentScore;
            rms_counter.Set("HighScore", "" + HighScore);
        }
    }

    void setScore() {
    }

    void endTimer() {
        if (AnimationTimer != null) {
            AnimationTimer.cancel();
            AnimationTimer = null;
        }
    }

    
    /**
     * Coordinates of the last pointer press.
     */
    public static int lx;
    public static int ly;

    /**
     * Element 0 is the image and element 1 the URL, and both banners use the same pair. A null
     * image falls back to the scaled in-house image with a fixed studio URL, and the screen then
     * repaints at once.
     */
    public void adsReceived(Vector vector) {
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = Inhouse;
            MenuCanvas.addURL =
                    "http://www.gamestudio.example/";
           
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = Inhouse;
            MenuCanvas.addURL1 =
                    "http://www.gamestudio.example/";
            
        }
        mypaint();
    }

    /**
     * The error code is not used; both banners fall back to the in-house image, and no repaint is
     * forced, so the change shows on the next paint.
     */
    public void adsReceivedError(int errorCode) {
        MenuCanvas.addImg1 = MenuCanvas.addImg = Inhouse;
        MenuCanvas.addURL =
                "http://www.gamestudio.example/";
        MenuCanvas.addURL1 =
                "http://www.gamestudio.example/";
       
    }
}
