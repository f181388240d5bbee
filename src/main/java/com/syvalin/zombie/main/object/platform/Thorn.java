/*
 * A row of column thorn cells, each size wide and three sevenths as tall, that injures for 1. When
 * isUpper is set the texture is flipped vertically and the row moves up to the top of a size-tall
 * cell.
 */
package com.syvalin.zombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.main.object.Dangerous;
import com.syvalin.zombie.world.TiledPlatform;

public class Thorn extends TiledPlatform implements Dangerous{

	private int injureValue;

	public Thorn(float x, float y, int column, float size, OrthographicCamera camera, boolean isUpper) {
		super(column, 1, size, size * (3.0f / 7f));
		setPosition(x, y);
        setOrigin();
		setCamera(camera);
		initialize();

        if (isUpper) {
            flipTexture();
            flipPos(size);
            setName("PTF");
        } else {
            setName("PT");
        }
	}

    private void flipPos(float size) {
        // Moves y up by size minus height, so the top of the row meets the top of the cell.
        y = y + size - height;
        // Keeps the cell grid's position in step with the moved y.
        cells.setAbsolutePosition(x, y);
    }

    private void initialize() {
		setTexture(Assets.getTextureRegion("thorn"));
		setInjureValue(1);
	}


	public void flipTexture() {
        setTexture(Assets.getTextureRegionFlipY("thorn"));
	}


	@Override
	public void setInjureValue(int injureValue) {
		this.injureValue = injureValue;
	}


	@Override
	public int getInjureValue() {
		return injureValue;
	}

	
}
