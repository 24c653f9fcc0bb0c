/*
 * MIDlet entry point. startApp shows WrapperAd first. StartGameScreen and StartMenuScreen build a
 * new canvas on every call and make it current, so nothing on the old screen carries over. The
 * static midlet field gives other classes this instance.
 */
package Templet;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

    LoadingCanvas lc;
    WrapperAd wrapperAd;
    public static ApplicationMidlet midlet;
    GameScreen GC;
    private String showAdd = "showadd";
    boolean isShowWrapper = false;
    boolean isLiveonOVI = false;
    static Hashtable configHashTable;
    MenuCanvas MC;

    public ApplicationMidlet() {
        // Set before startApp so that it can pass this instance to AdsForm.
        midlet = this;
        lc = new LoadingCanvas(this);
        wrapperAd = new WrapperAd();
    }

    protected void StartGameScreen() {
        GC = new GameScreen(this);
        Display.getDisplay(this).setCurrent(GC);
    }

    void StartMenuScreen() {
        MC = new MenuCanvas(this);
        Display.getDisplay(this).setCurrent(MC);
    }

    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);
        try {
            platformRequest(URL);
        } catch (Exception e) {
        }
    }

    /**
     * Runs destroyApp before notifyDestroyed, so any cleanup there happens before the platform
     * ends the app.
     */
    public void midpStop() {
        destroyApp(true);
        notifyDestroyed();
    }

    protected void pauseMainApp() {
    }

    /**
     * Replaces the loading canvas made in the constructor with a new one.
     */
    protected void startMainApp() {
        lc = new LoadingCanvas(this);
        Display.getDisplay(this).setCurrent(lc);
    }

    protected void pauseApp() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void constructorMainApp() {
    }

    public void startApp() {
        Display.getDisplay(this).setCurrent(wrapperAd);
        wrapperAd.AdsForm(midlet, true);
    }

    protected void destroyApp(boolean unconditional) {
    }
}
