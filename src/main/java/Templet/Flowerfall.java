package Templet;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Flowerfall {
private int screenH=Constants.CANVAS_HEIGHT;
private int screenW=Constants.CANVAS_WIDTH;
public int  color,x,y1,y2;
public int y;
public boolean Flowerflow = false;
GameScreen GS ;
Image flower;
int FlowerType;
int Speed;
int AddHeight = 0;
// One generator for all flowers: generators made in the same millisecond would give the same values.
static Random random = new Random();
Flowerfall ()
{
FlowerType= random(0,5);loadFlower();
Speed =random(4,10);
// Flowers are drawn with HCENTER, so x is the image centre and this range keeps the flower on screen.
x=random(flower.getWidth()/2,screenW-flower.getWidth()/2);
y1=random(10,100);
y = -1*y1;
}

void loadFlower ()
{
try{
	flower=Image.createImage("/res/flowers/"+(FlowerType+1)+".png");
}
catch(Exception e)
{
	
}
}

void flowerFall ()
{
	if(y<screenH-AddHeight)
		{
		y+=Speed;
		
		}
	else{
		y1=random(10,100);
		y=-1*y1;
		x=random(flower.getWidth()/2,screenW-flower.getWidth()/2);
		FlowerType= random(0,5);loadFlower();
		Speed =random(1,5);
	}
	
	
}
 public int random(int st,int end)
 {
      int no = Math.abs(random.nextInt());
      // The result lies in st to end-1, and end must exceed st or the modulo divides by zero.
      // random(0,5) gives 0–4, for images 1.png–5.png.
      return st + no % (end - st);
 }
public int j = 0;


public int width;
public int height;
void draw (Graphics g)
{
	g.drawImage(flower, x, y, Graphics.TOP | Graphics.HCENTER);

}
}
