package Templet;

import java.util.TimerTask;

/**
 * Each run steps the "Loading Data." dots and repaints the wrapper ad.
 */
class WrapperAnimation extends TimerTask {

    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd) {
        this.wrapperAd = wrapperAd;
    }

    public void run() {
        wrapperAd.count++;
        wrapperAd.repaint();
    }
}
