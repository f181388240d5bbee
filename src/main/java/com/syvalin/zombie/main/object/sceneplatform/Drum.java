/*
 * Builds a drum sprite whose orientation comes from a four-letter level code. Codes ending in H
 * lie flat and codes ending in V stand up. The code also becomes the object's name.
 */
package com.syvalin.zombie.main.object.sceneplatform;

import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.world.ScenePlatform;

public class Drum extends ScenePlatform{

	public Drum(float x, float y, float size, String code){
		super(x, y, size, size);
		setOrigin();
		initialize(size, code);
	}
	
	protected void initialize(float size, String code){
		// Only these eight codes resize and texture the drum. Any other code keeps the
		// size-by-size box from the constructor but is still set as the name, and a null code
		// throws NullPointerException.
		if (code.equals("SDBV"))		setDrum(size, false, 90);
		else if (code.equals("SDBH"))	setDrum(size, true, 91);
		else if (code.equals("SDGV"))	setDrum(size, false, 104);
		else if (code.equals("SDGH"))	setDrum(size, true, 105);
		else if (code.equals("SDYV"))	setDrum(size, false, 92);
		else if (code.equals("SDYH"))	setDrum(size, true, 93);
		else if (code.equals("SDOV"))	setDrum(size, false, 106);
		else if (code.equals("SDOH"))	setDrum(size, true, 107);
		setName(code);
	}
	
	protected void setDrum(float size, boolean horizontal, int id){
		float width;
		float height;
		// Horizontal keeps the full size as width and makes the height five sevenths of it, so
		// size 7 gives 7 wide by 5 high. Vertical swaps this to 5 by 7.
		if (horizontal){
			height 	= size*(5f/7f);
			width 	= size;
		}else{
			height 	= size;
			width 	= size*(5f/7f);
		}
		setSize(width, height);
		
		if (horizontal){
			setTexture(Assets.getTextureRegion("drum_h"));
		}else{
			setTexture(Assets.getTextureRegion("drum_v"));
		}
	}
	
}
