/*
 * Draws the About screen: title lines, a privacy-policy link, a highlight bar on the focused ad
 * strip, and a back image in the lower right. Key and pointer input pick among item 0 (top ad),
 * item 1 (link) and item MaxItem+1 (bottom ad). The OK key opens the URL for the picked item
 * through the midlet's platformRequest. The selection range comes from isAsdOn and is computed
 * once, in the constructor. A pointer press sets the selection and the release sends OK_KEY
 * through keyPressed. The right soft key, or a tap on the back image, sets GC.Currentscreen to
 * GC.MScreen.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

    /**
     * Owning canvas: it supplies the screen size, the back image, AdsHeightDisplacement, the
     * midlet used for platformRequest, and the Currentscreen field.
     */
    public MenuCanvas GC;
    int screenH, screenW;
    Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Starts at 1, so the privacy link has focus when the screen opens.
     */
    int SelectedItem = 1;
    int MaxItem = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Flags that put the top ad (index 0) and the bottom ad (index 1) into key navigation. Only
     * selectedMenuMinMaxValue reads them, so a later change needs that method called again.
     */
    boolean[] isAsdOn = {true, true};

    public Aboutscreen(MenuCanvas gc) {
        this.GC = gc;
        this.screenW = GC.screenW2;
        this.screenH = GC.screenH2;
        selectedMenuMinMaxValue();
    }

    /**
     * With both flags true and MaxItem 1, the range is 0..2. With both false it is 1..1, which
     * keeps focus on the link.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxItem + 1;
        } else {
            selectedMenuMaxValue = MaxItem;
        }
    }

    /**
     * Text line i is drawn at addImg height + 5 + i*(font height + 1), which starts the text just
     * below the top ad. It needs MenuCanvas.addImg to be non-null. The draw order matters:
     * drawHyperLink leaves the colour blue, and drawAdd's underline branch sets no colour of its
     * own.
     */
    void draw(Graphics g) {
        g.setColor(255, 255, 255);
        g.setFont(Aboutfont);
        g.drawString("Collect The Coins", screenW / 2, MenuCanvas.addImg.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Version: 1.0.0", screenW / 2, MenuCanvas.addImg.getHeight() + 5 + 1 * (Aboutfont.getHeight() + 1), Graphics.HCENTER | Graphics.TOP);
        g.drawString("Developed By:", screenW / 2, MenuCanvas.addImg.getHeight() + 5 + 2 * (Aboutfont.getHeight() + 1), Graphics.HCENTER | Graphics.TOP);
        g.drawString("Bright Pixel Studio", screenW / 2, MenuCanvas.addImg.getHeight() + 5 + 3 * (Aboutfont.getHeight() + 1), Graphics.HCENTER | Graphics.TOP);
        drawHyperLink(g);
        drawAdd(g);
        drawBack(g);
    }

    private void drawHyperLink(Graphics g) {
        g.setColor(0, 0, 255);
        // The text top sits one font height plus 5 px above the bottom ad, shifted by
        // AdsHeightDisplacement. calculateSelectionitem and pointerReleased use this same band as
        // the link's hit area.
        g.drawString("Read Privacy policy", screenW / 2, screenH - MenuCanvas.addImg.getHeight() - (Aboutfont.getHeight() + 5) + GC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Any exception while drawing, such as a null addImg in the underline branch, is dropped, and
     * no bar is drawn for that frame.
     */
    private void drawAdd(Graphics g) {
        try {
            if (MenuCanvas.addImg != null && SelectedItem == 0) {
                g.setColor(246, 234, 46);
                // Bar along the lower edge of the top ad, which moves up as AdsHeightDisplacement
                // grows.
                g.fillRect(0, MenuCanvas.addImg.getHeight() - GC.AdsHeightDisplacement, screenW, 2);
            } else if (MenuCanvas.addImg1 != null && SelectedItem == MaxItem + 1) {
                g.setColor(246, 234, 46);
                // Bar 2 px above the bottom ad. The test checks addImg1, but the position uses
                // addImg's height.
                g.fillRect(0, screenH - MenuCanvas.addImg.getHeight() - 2 + GC.AdsHeightDisplacement, screenW, 2);
            } else {
                // No ad is focused, so a 2 px underline is drawn, centred and as wide as the link
                // text, at the text's lower edge.
                g.fillRect(screenW / 2 - Aboutfont.stringWidth("Read Privacy policy") / 2, screenH - MenuCanvas.addImg.getHeight() - 5 + GC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
            }
        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        // The image's lower-right corner is placed at the screen's lower-right corner.
        g.drawImage(GC.back, screenW - GC.back.getWidth(), (screenH - GC.back.getHeight()), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    /**
     * The right soft key leaves to the menu screen.
     */
    protected void keyPressed(int keyCode) {
        // Every key is ignored while MenuCanvas.screen_size is false.
        if (MenuCanvas.screen_size) {
            switch (keyCode) {
                case Constants.UP_KEY:
                    HandleUp();
                    break;
                case Constants.DOWN_KEY:
                    HandleDown();
                    break;
                case Constants.LEFT_SOFT_KEY:
                    HandleLeft();
                    break;
                case Constants.RIGHT_SOFT_KEY:
                    HandleRight();
                    break;
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
            }
        }
    }

    /**
     * Wraps to the last item. For example, with range 0..2, pressing up at 0 gives -1, which is
     * below 0, so the selection becomes 2.
     */
    private void HandleUp() {
        SelectedItem--;
        if (SelectedItem < selectedMenuMinValue) {
            SelectedItem = selectedMenuMaxValue;
        }
    }

    /**
     * Wraps to the first item. With range 0..2, pressing down at 2 gives 3, so the selection
     * becomes 0.
     */
    private void HandleDown() {
        SelectedItem++;
        if (SelectedItem > selectedMenuMaxValue) {
            SelectedItem = selectedMenuMinValue;
        }
    }

    /**
     * Items 0, 1 and MaxItem+1 each open their own URL. Any other value opens nothing, and a
     * failed platformRequest is only printed.
     */
    private void HandelOKKey() {
        if (MenuCanvas.screen_size) {
            if (SelectedItem == 0) {
                try {
                    GC.AppMidlet.platformRequest(MenuCanvas.addURL);
                } catch (Exception e) {
                    System.out.println("Add");
                }
            } else if (SelectedItem == 1) {
                try {
                    GC.AppMidlet.platformRequest(Constants.HyperLink);
                } catch (Exception e) {
                    System.out.println("Add");
                }
            } else if (SelectedItem == MaxItem + 1) {
                try {
                    GC.AppMidlet.platformRequest(MenuCanvas.addURL1);
                } catch (Exception e) {
                    System.out.println("Add");
                }
            }
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        GC.Currentscreen = GC.MScreen;
    }

    /**
     * Only y is tested. Above the top ad's lower edge selects 0, at or below the bottom ad's top
     * edge selects 2, and the link band just above that selects 1. Any other y leaves the
     * selection as it was. The fixed 2 equals MaxItem+1 only while MaxItem is 1.
     */
    void calculateSelectionitem(int x, int y) {
        if (MenuCanvas.screen_size) {
            if (y < MenuCanvas.addImg.getHeight() - GC.AdsHeightDisplacement) {
                System.out.println("Top ADS");
                SelectedItem = 0;

            } else if (y >= screenH - MenuCanvas.addImg.getHeight() + GC.AdsHeightDisplacement) {
                System.out.println("Bottum ADS");
                SelectedItem = 2;
            } else if (y >= screenH - MenuCanvas.addImg.getHeight() - (Aboutfont.getHeight() + 5) + GC.AdsHeightDisplacement && y < screenH - MenuCanvas.addImg.getHeight() + GC.AdsHeightDisplacement) {
                System.out.println("HyperLink");
                SelectedItem = 1;
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        if (MenuCanvas.screen_size) {
            calculateSelectionitem(x, y);
        }
    }

    /**
     * OK acts on whatever pointerPressed selected. The first bottom-ad test leaves out the corner
     * sized by LoadingCanvas.back, so a tap there falls through to the back test, which uses
     * GC.back's size.
     */
    protected void pointerReleased(int x, int y) {
        if (MenuCanvas.screen_size) {
            //Bottom Add
            if ((x > 0 && x < screenW && y > screenH - MenuCanvas.addImg.getHeight() + GC.AdsHeightDisplacement && y < screenH - LoadingCanvas.back.getHeight()) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MenuCanvas.addImg.getHeight() + GC.AdsHeightDisplacement && y < screenH)) {
                keyPressed(Constants.OK_KEY);
            } //Hyper Link
            else if (y >= screenH - MenuCanvas.addImg.getHeight() - (Aboutfont.getHeight() + 5) + GC.AdsHeightDisplacement && y < screenH - MenuCanvas.addImg.getHeight() + GC.AdsHeightDisplacement) {
                keyPressed(Constants.OK_KEY);
            } //top add
            else if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.addImg.getHeight() - GC.AdsHeightDisplacement) {
                keyPressed(Constants.OK_KEY);
            } //Back
            else if (x > screenW - GC.back.getWidth() && y > screenH - GC.back.getHeight()) {
                // Returns to the menu, as the right soft key does.
                GC.Currentscreen = GC.MScreen;
            }
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
