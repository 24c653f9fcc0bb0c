/*
 * Draws the how-to-play text, wrapped to the screen width, below the top ad strip, with the back
 * image in the bottom-right corner. The right soft key, or a tap released on that image, returns
 * to the menu, but only while GC.screen_size is true. The tap test reads screenW and screenH,
 * which only draw sets.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Help page drawn inside MenuCanvas: how to play, wrapped between the ad strips.
 */
public class HelpScreen {
	public MenuCanvas GC;
	 int screenH;
	 int screenW;
	 String HelpText="Flowers fall from the sky: catch them in the basket. !Press Ok or tap to start. Move the basket with Left and Right, or hold a tap where it should go. !Each flower caught adds 10 to your score. Miss too many and the game is over. !Up and Down select the ads.";
	 Font HelpFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public HelpScreen(MenuCanvas GC){
		this.GC=GC;
	}

void draw(Graphics g){
	screenH=GC.getHeight();
	screenW=GC.getWidth();
	g.setColor(0,0,0);
	g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(),(screenH-LoadingCanvas.back.getHeight()),Graphics.TOP|Graphics.LEFT);
	String Helparray[]=GameScreen.getTextRows(HelpText,HelpFont,screenW);
	// Text starts 5 pixels below the ad image, raised by AdsHeightDisplacement.
	int Helpy=GC.addImg.getHeight()+5-GC.AdsHeightDisplacement;
	g.setFont(HelpFont);
	for(int i=0;i<Helparray.length;i++){
		g.drawString(Helparray[i], 2,Helpy, 0);
		Helpy+=HelpFont.getHeight();
	}
}
void loadImage(){
}
protected void keyPressed(int keyCode) {
	// the right soft key returns to the menu
	if(GC.screen_size && keyCode==Constants.RIGHT_SOFT_KEY){
		GC.Currentscreen= GC.MScreen;
	}
}

protected void pointerPressed(int x, int y) {
}

protected void pointerReleased(int x, int y) {
	// On a 240-wide canvas the back image is 50 wide, so only x above 190 counts.
	if(GC.screen_size && (x>screenW-LoadingCanvas.back.getWidth())&&y>screenH-LoadingCanvas.back.getHeight()){
		GC.Currentscreen= GC.MScreen;
	}
}
}
