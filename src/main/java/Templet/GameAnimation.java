package Templet;

import java.util.TimerTask;

 class GameAnimation  extends TimerTask 
{
	GameScreen gc;
	int currentX,currentY;
	int []FlowerX =new int[5];
	int []FlowerY =new int[5];
	private boolean down=false;
	private  int score= 0;
	public GameAnimation(GameScreen gc )
	{
		 this.gc= gc;
	}
	
	public void run()  
	{
       
	if(Basket.HandleRight && GameScreen.keyHeld )
	{
		GameScreen.basket.HandleRight();
		
	}
	else  if(Basket.HandleLeft && GameScreen.keyHeld )
{
	GameScreen.basket.HandleLeft();
}
	int currentX = GameScreen.basket.currentX;
	int currentY = GameScreen.basket.currentY;
	 if(( GameScreen.pointerHeld ) && Basket.Pointer && GameScreen.Pointer)
	{
		GameScreen.basket.calculateSelectionitem(GameScreen.lx,GameScreen.ly);	
	}
	if(GameScreen.MoveFlower  )
	{
		gc.moveFlower();
		
		
	for(int i=0;i<gc.MaxFlower;i++)
	{
		
		FlowerY[i] = gc.Flowers[i].y;
		FlowerX[i] =gc.Flowers[i].x;
		// flower lies horizontally within the basket
		if( (   currentX - GameScreen.basket.basket.getWidth()/2      -  ( FlowerX[i] - gc.Flowers[i].flower.getWidth()/2 )   <=0   ) && 
				(  currentX +  GameScreen.basket.basket.getWidth()/2    -  ( FlowerX[i] + gc.Flowers[i].flower.getWidth()/2 )   >=0   ))
		{		
			
			// The catch window is one Speed tall below the basket's top line. A flower falling
			// Speed px per tick lands in it on one tick only, so it scores once.
			if((  FlowerY[i] >=  gc.getHeight() - MenuCanvas.addImg.getHeight() +gc.AdsHeightDisplacement  - GameScreen.basket.basket.getHeight() )
				
			&& ( (FlowerY[i]) < gc.getHeight() - MenuCanvas.addImg.getHeight() +gc.AdsHeightDisplacement - GameScreen.basket.basket.getHeight()+  gc.Flowers[i].Speed))
			{
		
				score++;
				gc.drawX = -1;
				gc.drawY = -1;
				down =true;
				// Every flower in the window is caught on this tick, as it leaves the window on the next.
				
			}
		}
		
		else
		{
			// A flower outside the basket span adds to gameOverCounter on every tick it stays below
			// the line while gc.ok holds.
			if((  FlowerY[i] >=  gc.getHeight() - MenuCanvas.addImg.getHeight() +gc.AdsHeightDisplacement  - GameScreen.basket.basket.getHeight() ))
			{
			
				gc.drawX =  FlowerX[i];
				gc.drawY = FlowerY[i];
				if(gc.ok)
				{
					gc.gameOverCounter++;
					
				}
				gc.flowerIndex = i ;
				
			}
		}
	}
	if(score>0 )
	{
	     gc.score=gc.score+score;
		score = 0;
	     System.out.println("score======"+gc.score);
	}
		
	
	
	}

	// Repaint runs on every tick, even when flowers are not moving.
	gc.mypaint();
	
	}
}
