/*
 * Stand-in for the ad network's client library, which can't be had: only the members the game
 * calls. It asks no server. The ad is a local image file named by a system property:
 * ads.wrapper for the full-screen wrapper ad (isWrapper "true"), ads.banner for the strips,
 * with its link in ads.link. With no such setting it answers with an error code.
 */
package src.com.moonglabs.adslib;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

    /** No image is set for this kind of ad. */
    private static final int NO_AD = 1;
    /** The image could not be read. */
    private static final int BAD_AD = 2;

    private final AdsObserver observer;
    private final boolean wrapper;

    public GetAds(MIDlet midlet, String zoneId, int width, int height, AdsObserver observer,
            String appStore, String isWrapper) {
        this.observer = observer;
        this.wrapper = "true".equals(isWrapper);
    }

    public void getAdsBannerInThread() {
        new Thread() {
            public void run() {
                String path = System.getProperty(wrapper ? "ads.wrapper" : "ads.banner");
                if (path == null) {
                    observer.adsReceivedError(NO_AD);
                    return;
                }
                Vector ad = new Vector();
                try {
                    InputStream in = new FileInputStream(path);
                    try {
                        ad.addElement(Image.createImage(in));
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    observer.adsReceivedError(BAD_AD);
                    return;
                }
                ad.addElement(System.getProperty("ads.link"));
                observer.adsReceived(ad);
            }
        }.start();
    }
}
