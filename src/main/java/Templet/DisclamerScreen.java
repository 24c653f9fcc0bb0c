/*
 * Draws a disclaimer over a background image and handles key and touch input for that screen. draw
 * wraps DisclaimerText to the screen width with GameScreen.getTextRows and lays the rows out below
 * the top ad image. On screens under 240 pixels tall, it clips the text and moves it by
 * ReduceHieghtBy on each draw, so repeated draws scroll it. The OK key passes GC.addURL1 to the
 * midlet's platformRequest, and the right soft key or a tap on the back corner sets
 * GC.Currentscreen to GC.MScreen. Input is acted on only while GC.screen_size is true.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {
	public MenuCanvas GC;
	 int screenH;
	 int screenW;
	 int Disclaimerj;
	 int Disclaimery;
	 String DisclaimerText="This app is for fun and entertainment purpose only. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
	 String Disclaimerarray[];
	 /**
	  * Scroll offset subtracted from the text's start y; it starts at GC.AdsHeightDisplacement and
	  * is changed only on short screens.
	  */
	 int  ReduceHieghtBy=0;
	 Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);
	
	public DisclamerScreen(MenuCanvas GC){
		this.GC=GC;	
		screenH=GC.getHeight();
		screenW=GC.getWidth();
		ReduceHieghtBy=GC.AdsHeightDisplacement;
	}
	
	


void draw(Graphics g){
	screenH=GC.getHeight();
	screenW=GC.getWidth();
	g.setColor(0,0,0);
	drawBack(g);
	Disclaimerarray=GameScreen.getTextRows(DisclaimerText,DisclaimerFont,screenW);
	if(screenH<240){
		Disclaimery=GC.addImg.getHeight()+5-ReduceHieghtBy;
		 Disclaimerj=0;
	    g.setFont(DisclaimerFont);
	    // The clip lies between the two ad strips, with a 5-pixel gap on each side.
	    g.setClip(0,GC.addImg.getHeight()+5,screenW,screenH-GC.addImg.getHeight()*2-10);
		 while(Disclaimerj < Disclaimerarray.length){
				g.drawString(Disclaimerarray[Disclaimerj], 2,Disclaimery, 0);
				Disclaimery+=DisclaimerFont.getHeight();
				 Disclaimerj++;
			 }
		 // While the text still runs past the bottom ad, the offset grows by 5 each draw, moving
		 // the text up.
		 if(Disclaimery+DisclaimerFont.getHeight()>screenH-GC.addImg.getHeight()){
			 ReduceHieghtBy+=5;	 
		       }
		 // Once the text ends above the bottom ad, the text restarts at the bottom of the clip.
		 // For example, with screenH 220 and ad height 50, the offset becomes -110, so the next
		 // start y is 55+110=165, which is 220-50-5.
		 if(Disclaimery+DisclaimerFont.getHeight()<screenH-GC.addImg.getHeight()){
			 ReduceHieghtBy=-screenH+2*(GC.addImg.getHeight()+5);	 
		       }
		 // Restores the full clip so that later drawing is not cut off.
		 g.setClip(0, 0, screenW, screenH);
	}
	else{
	Disclaimery=GC.addImg.getHeight()+5;
	 Disclaimerj=0;
    g.setFont(DisclaimerFont);
	 while(Disclaimerj < Disclaimerarray.length){
			g.drawString(Disclaimerarray[Disclaimerj], 2,Disclaimery, 0);
			Disclaimery+=DisclaimerFont.getHeight();
			 Disclaimerj++;
		 }
	}
}
private void drawAdd(Graphics g){
	   try{
	    	if(GC.addImg!=null){
	  		g.setColor(246,234,46);
	  		g.fillRect(0,GC.addImg.getHeight()-GC.AdsHeightDisplacement,screenW,2);
	    	}
	  		if(GC.addImg1!=null){
	    	g.setColor(246,234,46);
	  		g.fillRect(0,screenH-GC.addImg.getHeight()+GC.AdsHeightDisplacement-2,screenW,2);
	  	
	    	}
	  		}
	  	catch(Exception e){
	  	    	
	  	    	
	  	}
		
	}
void drawBack(Graphics g ){
	// This puts the image flush in the bottom-right corner.
	g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(),(screenH-LoadingCanvas.back.getHeight()),Graphics.TOP|Graphics.LEFT);
}
void loadImage(){
}
protected void keyPressed(int keyCode) {
	if(GC.screen_size){
	 switch(keyCode){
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

private void HandleUp() {
	
}

private void HandleDown() {
	
}
private void HandelOKKey() {
	try{
	   GC.AppMidlet.platformRequest(GC.addURL1);
    } 
     catch (Exception ee){
           System.out.println("Add");
    }
	
}

private void HandleLeft() {
	
}

private void HandleRight() {
	GC.Currentscreen= GC.MScreen;
	
}
 void calculateSelectionitem(int x, int y) {
	
	 if (y < GC.addImg.getHeight()) {
	System.out.println("Top ADS");
	} else if (y >= screenH - GC.addImg.getHeight()) {
	System.out.println("Bottum ADS");
	} 
}

protected void pointerPressed(int x, int y) {
	if(GC.screen_size){
calculateSelectionitem(x, y);
	}
}

protected void pointerReleased(int x, int y) {
	if(GC.screen_size){
	// A tap in the bottom ad strip counts as OK, except in the corner covered by the back image.
	if (((x > 0 && x <screenW) && (y > (screenH-GC.addImg.getHeight()) && y < screenH- LoadingCanvas.back.getHeight()))
			|| ((x > 0 && x < (screenW-LoadingCanvas.back.getWidth())) && (y > (screenH-GC.addImg.getHeight()) && y < screenH))) {
		
	    keyPressed(Constants.OK_KEY);
	    return;
	} else if (x > 0 && x < screenW && y > 0
			&& y < GC.addImg.getHeight()) {
		keyPressed(Constants.OK_KEY);
		return;
	}
	// A tap in the back image's bottom-right corner returns to the main screen.
	if((x>screenW-GC.back.getWidth())&&y>screenH-GC.back.getHeight()){
		GC.Currentscreen= GC.MScreen;
	}
	}

	
}

protected void pointerDragged(int x, int y) {
	
}
}
