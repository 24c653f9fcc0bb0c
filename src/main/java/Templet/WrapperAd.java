/*
 * Full-screen canvas that shows one ad around app start or exit, with an animated "Loading Data"
 * text until the ad arrives. AdsForm must be called first: it stores the midlet, requests the ad
 * in a thread and starts a 500 ms WrapperAnimation timer. On an ad with an image, the ad is drawn
 * centred and the commands appear: Click, plus Skip when isOnStart is true or Exit otherwise. On a
 * missing image or an error, control goes straight to startMainApp or midpStop, and the timer is
 * cancelled either way.
 */
package Templet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class WrapperAd extends Canvas implements AdsObserver,CommandListener {
    /**
     * Static, and replaced by each AdsForm call.
     */
    public static GetAds getAds;

    Image addImg=null;
    Command Click;
    Command exit;
    Command Skip;
    String addURL;
    String loadingdata[]={"Loading Data.","Loading Data..","Loading Data..."};
    boolean isOnStart=true;
    ApplicationMidlet aMidlet;
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Picks one of the three loading texts through count % 3.
     */
    int count=0;

    public void sizeChanged(int w, int h) {
        ScreenH = h;
        ScreenW = w;

    }

    /**
     * Resets count and reads the current size before building the request.
     */
    public  void AdsForm(ApplicationMidlet appMidlet,boolean AdPosition) {
        count=0;
        aMidlet = appMidlet;
        ScreenW = this.getWidth();
        ScreenH = this.getHeight();
        isOnStart=AdPosition;

        getAds = new GetAds(aMidlet, "YOUR_WRAPPER_AD_ID",ScreenW,ScreenH, this, "other", "true");
        
        getAds.getAdsBannerInThread();
        startTimer();

    }

    protected void paint(Graphics g){
        g.setColor(0,0,0);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        g.setColor(255,255,255);
        if(addImg!=null){
            g.drawImage(addImg, ScreenW / 2, (ScreenH  / 2), Graphics.VCENTER|Graphics.HCENTER);
                }
        else{
        g.drawString(loadingdata[count%3], ScreenW / 2, (ScreenH / 2), Graphics.TOP|Graphics.HCENTER);
        }
      
    }

    /**
     * The guard keeps one timer at a time; the first run comes after 500 ms.
     */
    public void startTimer() {
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            WrapperAnimation wrappertimerTask = new WrapperAnimation(this);
            Wrappertimer.schedule(wrappertimerTask, 500, 500);
        }
    }

    /**
     * Clearing the field lets a later startTimer create a new timer.
     */
    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    /**
     * Repaints first so the ad is visible before the commands change. The commands are recreated
     * on every call, and commandAction compares against these current instances.
     */
    void ShowAd() {
   
        repaint();
        serviceRepaints();
       
   
        try{
            removeCommand(Click);
            removeCommand(Skip);
            removeCommand(exit);

        }
        catch(Exception E)
        {

        }
        Click=new Command("Click", Command.OK, 1);
        Skip=new Command("Skip", Command.CANCEL, 2);
        exit=new Command("Exit", Command.EXIT, 3);
        if(isOnStart)
        {
            addCommand(Click);
            addCommand(Skip);
        }
        else
        {
            addCommand(Click);
            addCommand(exit);

        }
        setCommandListener(this);
    }

    public void adsReceived(Vector vector) {
       addImg = (Image) vector.elementAt(0);
            addURL = (String) vector.elementAt(1);
            // Without an image, nothing is shown and the app moves on as it does on an error.
            if (addImg != null) {
            ShowAd();
            endTimer();

            }
            else
            {
                if(isOnStart)
        aMidlet.startMainApp();
       else
                        aMidlet.midpStop();

                    endTimer();
            }
    }

    public void adsReceivedError(int i) {
            if(isOnStart)
        aMidlet.startMainApp();
       else
                        aMidlet.midpStop();
                    endTimer();
        
    }

    /**
     * Click only opens the ad URL and leaves this screen in place; Skip and Exit leave it.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == Click) {
            try {
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        if(c==Skip)
        {
        aMidlet.startMainApp();
        }
         if(c==exit)
        {
        aMidlet.midpStop();
        }
        
    }

}
