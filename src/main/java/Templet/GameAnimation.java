package Templet;

import java.util.TimerTask;

 class GameAnimation  extends TimerTask 
{
	GameScreen lc;
	int currentX,currentY;
	int []FlowerX =new int[5];
	int []FlowerY =new int[5];
	private boolean down=false;
	private  int score= 0;
	public GameAnimation(GameScreen lc )
	{
		 this.lc= lc;
	}
	
	public void run()  
	{
       
	if(Basket.HandleRight && GameScreen.keyHeld )
	{
		GameScreen.Basket_2.HandleRight();
		
	}
	else  if(Basket.HandleLeft && GameScreen.keyHeld )
{
	GameScreen.Basket_2.HandleLeft();
}
	int currentX = GameScreen.Basket_2.currentX;
	int currentY = GameScreen.Basket_2.currentY;
	 if(( GameScreen.pointerHeld ) && Basket.Pointer && GameScreen.Pointer)
	{
		GameScreen.Basket_2.calculateSelectionitem(GameScreen.lx,GameScreen.ly);	
	}
	if(GameScreen.MoveFlower  )
	{
		lc.moveFlower();
		
		
	for(int i=0;i<lc.MaxFlower;i++)
	{
		
		FlowerY[i] = lc.Flowers[i].y;
		FlowerX[i] =lc.Flowers[i].x;
		// flower lies horizontally within the basket
		if( (   currentX - GameScreen.Basket_2.basket.getWidth()/2      -  ( FlowerX[i] - lc.Flowers[i].flower.getWidth()/2 )   <=0   ) && 
				(  currentX +  GameScreen.Basket_2.basket.getWidth()/2    -  ( FlowerX[i] + lc.Flowers[i].flower.getWidth()/2 )   >=0   ))
		{		
			
			// The catch window is one Speed tall below the basket's top line. A flower falling
			// Speed px per tick lands in it on one tick only, so it scores once.
			if((  FlowerY[i] >=  lc.getHeight() - MenuCanvas.addImg.getHeight() +lc.AdsHeightDisplacement  - GameScreen.Basket_2.basket.getHeight() )
				
			&& ( (FlowerY[i]) < lc.getHeight() - MenuCanvas.addImg.getHeight() +lc.AdsHeightDisplacement - GameScreen.Basket_2.basket.getHeight()+  lc.Flowers[i].Speed))
			{
		
				score++;
				lc.drawX = -1;
				lc.drawY = -1;
				down =true;
				// Every flower in the window is caught on this tick, as it leaves the window on the next.
				
			}
		}
		
		else
		{
			// A flower outside the basket span adds to gameOverCounter on every tick it stays below
			// the line while lc.ok holds.
			if((  FlowerY[i] >=  lc.getHeight() - MenuCanvas.addImg.getHeight() +lc.AdsHeightDisplacement  - GameScreen.Basket_2.basket.getHeight() ))
			{
			
				lc.drawX =  FlowerX[i];
				lc.drawY = FlowerY[i];
				if(lc.ok)
				{
					lc.gameOverCounter++;
					
				}
				lc.flowerIndex = i ;
				
			}
		}
	}
	if(score>0 )
	{
	     lc.score=lc.score+score;
		score = 0;
	     System.out.println("score======"+lc.score);
	}
		
	
	
	}

	// Repaint runs on every tick, even when flowers are not moving.
	lc.mypaint();
	
	}
}
