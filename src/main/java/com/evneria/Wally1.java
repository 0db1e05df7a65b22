package com.evneria;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.IOException;

/**
 * Flips through nine wallpaper pictures and can set the current one as the device wallpaper.
 */
public class Wally1 extends Activity implements OnClickListener {
	ViewFlipper vf;
	Button next,previous,button1;
	/**
	 * count stays within 1 to 9 and picks the picture that button1 applies.
	 */
	int count=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wally);
		vf = findViewById(R.id.viewFlipper1);
		
		next=findViewById(R.id.next);
		previous =findViewById(R.id.previous);
		button1 =findViewById(R.id.button1);
		next.setOnClickListener(this);
		previous.setOnClickListener(this);
		button1.setOnClickListener(this);

		ImageView img =findViewById(R.id.preview);
		img.setImageResource(R.drawable.pic2);
		
	}

	@Override
	public void onClick(View v) {
		
		if (v == next) {
			vf.showNext();
			
			// Moving forward wraps around, so a count of 9 becomes 1.
			count++;
			if(count ==10)
			{
				count = 1;
			}
			
		}
		
		if (v == previous){
			vf.showPrevious();
			
			// Moving back wraps around, so a count of 1 becomes 9.
			count--;
			if(count ==0){
				count=9;
			}
			
		}
		
		if(v ==button1){

			WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
			try {
			    // Cases 1 to 9 map to pic1 through pic9; the default applies pic1 if count is ever
			    // outside that range.
			    switch(count){
			    case 1:
			        myWallpaperManager.setResource(R.drawable.pic1); //this will set wallpaper to pic1
			        break;
			    case 2:
			        myWallpaperManager.setResource(R.drawable.pic2); //this will set wallpaper to pic2
			        break;
			    case 3:
			        myWallpaperManager.setResource(R.drawable.pic3); //this will set wallpaper to pic3
			        break;
			    case 4:
			        myWallpaperManager.setResource(R.drawable.pic4); //this will set wallpaper to pic4
			        break;
			    case 5:
			        myWallpaperManager.setResource(R.drawable.pic5); //this will set wallpaper to pic5
			        break;
			    case 6:
			        myWallpaperManager.setResource(R.drawable.pic6); //this will set wallpaper to pic6
			        break;
			    case 7:
			        myWallpaperManager.setResource(R.drawable.pic7); //this will set wallpaper to pic7
			        break;
			    case 8:
			        myWallpaperManager.setResource(R.drawable.pic8); //this will set wallpaper to pic8
			        break;
			    case 9:
			        myWallpaperManager.setResource(R.drawable.pic9); //this will set wallpaper to pic9
			        break;
			    default:
			        myWallpaperManager.setResource(R.drawable.pic1); //default behaviour this will be set as wallpaper to pic1
			        break;
			}
			Toast.makeText(getApplicationContext(), "Set as Wallpaper", Toast.LENGTH_LONG).show(); 
			} catch (IOException e) { 
			    e.printStackTrace();
			} 
			
		}
		
	}
}
