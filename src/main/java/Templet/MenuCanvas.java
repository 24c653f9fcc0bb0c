/*
 * Draws a five-item main menu centred on the screen, with one ad banner at the top and one at the
 * bottom. It routes keys, pointer events and painting either to that menu or to the help, about or
 * disclaimer screen objects, chosen by Currentscreen. The constructor scales images from
 * LoadingCanvas, picks font and banner offset from the height, requests ads in a thread, builds
 * the sub-screens and starts an animation timer. selectedMenu uses 0 and MaxMenuItem + 1 for the
 * top and bottom banners and 1 to 5 for the menu items. If sizeChanged reports a size other than
 * the one at construction, screen_size goes false: paint shows a not-supported message and all
 * input is ignored.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class MenuCanvas extends Canvas implements AdsObserver {

    /**
     * Screen identifiers held in Currentscreen; paint, keyPressed and the pointer handlers
     * dispatch on them, and QScreen also stops drawAdd from drawing the banners.
     */
    int MScreen = 1;
    int HScreen = 2;
    int AScreen = 3;
    int DScreen = 4;
    int RScreen = 5;
    int QScreen = 6;
    Timer AnimationTimer;
    int Currentscreen = MScreen;
    /**
     * screenH and screenW keep the size seen at construction, screenH1 and screenW1 the last size
     * from sizeChanged, and screenH2 and screenW2 the size actually used for drawing and layout.
     */
    int screenH;
    int screenW1;
    int screenH2;
    int screenW;
    int screenH1;
    int screenW2;
    /**
     * Replaced by the scaled MenuImage height in the constructor, so the 30 only matters before
     * that.
     */
    int OneMenuHight = 30;
    int MenuGap = 0;
    int MaxMenuItem = 5;
    int StartPosXMenuItem;
    int StartPosYMenuItem;
    static String addURL = "";
        static String addURL1 = "";
    int selectedMenu = 1;
    /**
     * When the first flag is true, Up and Down can reach the top banner (0); when the second is
     * true, they can reach the bottom banner (MaxMenuItem + 1).
     */
    boolean isAsdOn[] = {true, true};
    Vector v = null;
    Vector v1 = null;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    Image MenuImage;
    Image logo;
    Image MenuImageSelected;
    Image BackGround;
    /**
     * Static, so every MenuCanvas shares the current banners; addImg is the top one and addImg1
     * the bottom one.
     */
    static Image addImg = null;
         static Image addImg1 = null;
    ApplicationMidlet AppMidlet;
    /**
     * On screens 240 pixels high or less, both banners are pushed 15 pixels past the screen edge,
     * so less of the menu area is covered.
     */
    int AdsHeightDisplacement = 0;
    private GetAds getAds = null;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    static boolean screen_size = false;
    WrapperAd wrapperAd;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    /**
     * Row 0 is indexed by selectedMenu - 1, so its order must match the branches in HandelOKKey.
     */
    String MenuData[][] = {{"Start", "Disclaimer", "Help",
        "About", "Exit"}};
    public Image back;
    public Image Inhouse;
    GameScreen GPage;

    protected void sizeChanged(int w, int h) {

        screenH1 = h;
        screenW1 = w;



        // Returning to the construction size restores normal drawing; any other size switches
        // paint to the not-supported message.
        if (screenH == screenH1 && screenW == screenW1) {
            screenH2 = screenH;
            screenW2 = screenW;
            i++;
            // Rescales the background to the new screenW2 by screenH2 before the next paint.
            BackGround();
            System.out.println("Hellloooooooooooooooooooooooiiiii====" + i);
            screen_size = true;

        } else {
            j++;
            screenH2 = screenH1;
            screenW2 = screenW1;
            BackGround();
            System.out.println("Helllooooooooooooooooooooooojjjj====" + screenH + "hellliii" + screenW);
            screen_size = false;
        }
        // Same font and offset rule as the constructor, applied to the new height.
        if (screenH2 <= 240) {
            AdsHeightDisplacement = 15;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;


            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
    }

    /**
     * screenH2 and screenW2 must be set before LoadImage, because BackGround and the back image
     * scale to them.
     */
    public MenuCanvas(ApplicationMidlet appMidlet) {
       
       
        setFullScreenMode(true);
        AppMidlet = appMidlet;
             screenH = this.getHeight();
        screenW = this.getWidth();
        wrapperAd = new WrapperAd();
        screen_size = true;
        screenH2 = screenH;
        screenW2 = screenW;


        LoadImage();
        if (screenH2 <= 240) {
            AdsHeightDisplacement = 15;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }

                // BackGround, called from LoadImage, creates Inhouse, so this must run after
                // LoadImage; both banners show the in-house image until ads arrive.
                addImg=addImg1=Inhouse;
    addURL1="http://www.adhouse.example/";
    addURL="http://www.adhouse.example/";

        // This canvas is the observer, so the result comes back through adsReceived or
        // adsReceivedError.
        getAds = new GetAds(AppMidlet, "YOUR_MENU_AD_ID", getWidth(), getHeight(), this, "other", "false");
        getAdd();
        StartPosXMenuItem = screenW2 / 2;

        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        HPage.loadImage();
        APage.loadImage();
        DPage.loadImage();
        OneMenuHight = MenuImage.getHeight();
        // Centres the block of rows vertically; e.g. screenH2 320, OneMenuHight 40, MaxMenuItem 5,
        // MenuGap 0 gives 160 - 200 / 2 = 60.
        StartPosYMenuItem = (screenH2 / 2) - ((OneMenuHight * MaxMenuItem) + MenuGap * (MaxMenuItem - 1)) / 2;

        startTimer();
        // With both isAsdOn flags true, the range is 0 to 6.
        selectedMenuMinMaxValue();




    }

    void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    public void getAdd() {
        
                getAds.getAdsBannerInThread();
    }

    void LoadImage() {
        try {
             // Buttons are about 7/12 of the width and 1/8 of the height; a 240 by 320 screen
             // gives 140 by 40.
             MenuImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"),(int) (0.58333333333333333333333333333333 *screenW), (int) (0.125*screenH));
                    MenuImageSelected= LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"),(int) (0.58333333333333333333333333333333 *screenW), (int) (0.125*screenH));


           BackGround();

            back=  LoadingCanvas.scaleImage(Image.createImage("/res/back.png"),(int)(screenW2*0.20833333333333337),(int)(screenH2*0.075));

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    void BackGround()
    {
        try {
        
            // Inhouse is scaled to the construction width and a fixed 50 pixels high.
            BackGround=LoadingCanvas.scaleImage(LoadingCanvas.iFScreen, screenW2,screenH2);
              Inhouse=  LoadingCanvas.scaleImage(LoadingCanvas.HouseaddImg,screenW,50);

    }
            catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * The guard keeps one timer per canvas; the Animation task first runs after 5 seconds, then
     * every 500 ms.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            Animation timerTask = new Animation(this);
            AnimationTimer.schedule(timerTask, 5000, 500);
        }
    }

    void endTimer() {
    }
    int i = 0, j = 0;

    /**
     * The area is cleared to white first, so parts not covered by the background stay white.
     */
    public void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW2, screenH2);
        if (screen_size) {

            
            drawBackground(g);
           drawAdd(g);
            if (Currentscreen == MScreen) {
                drawMenuItem(g);
            } else if (Currentscreen == HScreen) {
                HPage.draw(g);

            } else if (Currentscreen == AScreen) {
                APage.draw(g);
            } else if (Currentscreen == DScreen) {
                DPage.draw(g);
            }
        } else {

            drawBackground(g);
            drawAdd(g);

            try {
                // The logo is loaded again on every paint while the size is unsupported.
                logo = Image.createImage("/res/logo.png");

            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.drawImage(logo, screenW2 / 2, (screenH2 / 2) - 2 * logo.getHeight(), Graphics.HCENTER | Graphics.TOP);

            g.setColor(0, 0, 0);

            g.drawString("SIZE NOT SUPORTED.", screenW2 / 2, screenH2 / 2, Graphics.HCENTER | Graphics.TOP);
        }
    }

    private void drawBackground(Graphics g) {
        g.drawImage(BackGround, 0, 0, Graphics.LEFT | Graphics.TOP);

    }

    /**
     * The yellow rectangle is drawn behind the selected banner and is 2 pixels taller, so only a
     * 2-pixel strip (below the top banner, above the bottom one) shows as a highlight. Any
     * exception, such as a null image, silently skips the rest of the drawing.
     */
    private void drawAdd(Graphics g) {

        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH2 - addImg1.getHeight() - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
            }

            if (Currentscreen != QScreen) {


                // MIDP treats an anchor of 0 as TOP | LEFT.
                g.drawImage(addImg1, 0, screenH2 - addImg1.getHeight() + AdsHeightDisplacement, 0);
                g.drawImage(addImg, 0, -AdsHeightDisplacement, 0);
            }


        } catch (Exception e) {
        }



    }

    /**
     * Row i is drawn at StartPosYMenuItem + i * (MenuGap + OneMenuHight) and highlighted when
     * selectedMenu is i + 1. With start 60 and height 40, the rows begin at 60, 100, 140, 180 and
     * 220. Each label is centred vertically inside its button.
     */
    private void drawMenuItem(Graphics g) {

        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected, StartPosXMenuItem, menuYPosition, Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawImage(MenuImage, StartPosXMenuItem, menuYPosition, Graphics.HCENTER | Graphics.TOP);
            }
            g.setFont(MenuFont);
            g.setColor(25, 25, 25);
            g.drawString(MenuData[0][i], screenW2 / 2, menuYPosition + (MenuImage.getHeight() / 2) - (MenuFont.getHeight() / 2), Graphics.HCENTER | Graphics.TOP);
            menuYPosition = menuYPosition + MenuGap + OneMenuHight;
        }
    }

    /**
     * serviceRepaints blocks until the pending paint has finished, so the screen is up to date
     * when this returns.
     */
    public void mypaint() {

        repaint();
        serviceRepaints();
    }

    /**
     * OK selects, Up and Down move, and the soft keys go to empty handlers.
     */
    public void keyPresssedMenu(int keyPressed) {
        if (screen_size) {

            switch (keyPressed) {
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
                case Constants.DOWN_KEY:
                    System.out.println("selectedMenu =" + selectedMenu);
                    HandleDown();
                    break;
                case Constants.UP_KEY:
                    System.out.println("selectedMenu =" + selectedMenu);
                    HandleUp();
                    break;

                case Constants.LEFT_SOFT_KEY:
                    HandleLeft();
                    break;
                case Constants.RIGHT_SOFT_KEY:
                    HandleRight();
                    break;

            }
        }

    }

    /**
     * No branch handles QScreen, so keys reaching this canvas then only trigger a repaint.
     */
    protected void keyPressed(int keyPressed) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
                keyPresssedMenu(keyPressed);

            } else if (Currentscreen == HScreen) {
                HPage.keyPressed(keyPressed);

            } else if (Currentscreen == AScreen) {
                APage.keyPressed(keyPressed);
            } else if (Currentscreen == DScreen) {
                DPage.keyPressed(keyPressed);
            }
            mypaint();
        }
    }

    /**
     * Wraps from the minimum to the maximum; with both banners enabled, Up from 0 goes to 6.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Down from 6 wraps to 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
    }

    void ShowHelp() {
        Currentscreen = HScreen;

    }

    void ShowAbout() {
        Currentscreen = AScreen;
    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    /**
     * Passes false so that WrapperAd offers Exit instead of Skip under its ad.
     */
    void ExitApp() {

        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
        wrapperAd.AdsForm(AppMidlet,false);
    }

    /**
     * Marking QScreen hides the banners and leaves input undispatched if this canvas is still
     * shown.
     */
    void ShowQuiz() {

        AppMidlet.StartGameScreen();
        Currentscreen = QScreen;
    }

    /**
     * Maps selectedMenu to actions: 0 and 6 open the top and bottom ad URLs, and 1 to 5 follow the
     * MenuData order. Any other value, which a touch outside the rows can produce, does nothing.
     */
    private void HandelOKKey() {

        if (selectedMenu == 0) {
            try {
                AppMidlet.platformRequest(addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (selectedMenu == 1) {
            ShowQuiz();
        } else if (selectedMenu == 2) {

            ShowDisclamer();
        } else if (selectedMenu == 3) {
            ShowHelp();
        } else if (selectedMenu == 4) {
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == 6) {
             try {
                AppMidlet.platformRequest(addURL1);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        }
    }

    /**
     * The top and bottom strips where the ads are drawn select the ads. Otherwise the item is
     * found from the row. Example: start 60, height 40, y = 100 gives (40 / 40) + 1 = 2, which is
     * Disclaimer.
     */
    void calculateSelectionitem(int x, int y) {
        if (screen_size) {

            // The top banner is drawn AdsHeightDisplacement above the edge; with a 50-pixel banner
            // and offset 15, only y below 35 counts.
            if (y < addImg.getHeight() - AdsHeightDisplacement) {
                System.out.println("Top ADS");
                selectedMenu = 0;
            } else if (y >= screenH2 - addImg.getHeight() + AdsHeightDisplacement) {
                System.out.println("Bottum ADS");
                selectedMenu = MaxMenuItem + 1;
            } else {


                // Integer division truncates toward zero; with start 60 and height 40, y 280 gives
                // 220 / 40 + 1 = 6, which HandelOKKey treats as the bottom banner.
                selectedMenu = ((y - StartPosYMenuItem) / (OneMenuHight + MenuGap)) + 1;
                System.out.println("selectedMenu = " + selectedMenu);
            }

        }


    }

    /**
     * A press selects the item under it, and the release acts on it, as the select key does.
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            System.out.println("menu X = " + x + " y = " + y);
            if (Currentscreen == MScreen) {
                calculateSelectionitem(x, y);
            } else if (Currentscreen == HScreen) {
                HPage.pointerPressed(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerPressed(x, y);

            } else if (Currentscreen == DScreen) {
                DPage.pointerPressed(x, y);

            }
            mypaint();
        }



    }

    /**
     * Sends OK_KEY through keyPressed, which acts on the item chosen by the press and repaints
     * before the repaint below.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
                keyPressed(Constants.OK_KEY);
            } else if (Currentscreen == HScreen) {
                HPage.pointerReleased(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerReleased(x, y);

            } else if (Currentscreen == DScreen) {
                DPage.pointerReleased(x, y);

            }
            mypaint();
        }


    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Element 0 is the image and element 1 the URL; the same ad fills both banners, and a null
     * image falls back to the in-house banner.
     */
    public void adsReceived(Vector vector) {
 addImg = (Image) vector.elementAt(0);
            addURL = (String) vector.elementAt(1);



    addImg1 = (Image) vector.elementAt(0);
            addURL1= (String) vector.elementAt(1);
        if (addImg == null) {

            addImg=Inhouse;
        addURL="http://www.adhouse.example/";

        }
        if (addImg1 == null) {

            addImg1=Inhouse;
        addURL1="http://www.adhouse.example/";

        }
        mypaint();

    }

    /**
     * Both banners and URLs revert to the in-house ones, with no repaint until the next event.
     */
    public void adsReceivedError(int i) {
                addImg1=addImg=Inhouse;
        addURL="http://www.adhouse.example/";
                addURL1="http://www.adhouse.example/";

    }
}
