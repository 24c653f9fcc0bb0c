/*
 * Timer task: each run repaints the menu canvas and puts mc.Inhouse and a fixed URL in place of a
 * missing top or bottom ad. Every 25th run it calls mc.getAdd.
 */
package Templet;

import java.util.TimerTask;

class Animation extends TimerTask {

    MenuCanvas mc;
    int adscount = 1;

    public Animation(MenuCanvas m) {
        this.mc = m;

    }

    public void run() {
        mc.mypaint();
            if(MenuCanvas.addImg == null){
                MenuCanvas.addImg = mc.Inhouse;
                MenuCanvas.addURL = "http://www.brightpixel.example/";
            }
            if(MenuCanvas.addImg1== null){
                MenuCanvas.addImg1 = mc.Inhouse;
                MenuCanvas.addURL1 = "http://www.brightpixel.example/";
            }
        // adscount starts at 1 and reaches 25 on the 25th run. It is then set to 0 and incremented
        // to 1, so getAdd runs once every 25 runs.
        if(adscount%25 == 0){
            mc.getAdd();
            adscount = 0;
        }
        adscount++;
    }
}
