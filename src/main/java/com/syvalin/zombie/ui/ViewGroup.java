package com.syvalin.zombie.ui;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

/**
 *  Could contain multiple ui elements. This ui element:
 *   - updates all its visible children
 *   - draws all its visible children
 *   - passes the ui camera to its inputprocessor
 *   - contains its inputprocessor
 */
public class ViewGroup extends View {

    /**
     * The camera that all ui elements use.
     */
    private OrthographicCamera uiCamera;

    /**
     * The inputprocessor that this viewgroup creates for the ui elements to intercept touch events.
     */
    private ViewInputProcessor viewInputProcessor;

    /**
     * All ui elements this viewgroup contains.
     */
    private Array<View> views;


    public ViewGroup(){
        this.views = new Array<View>();
        initInputProcessor();
    }

    private void initInputProcessor(){
        viewInputProcessor = new ViewInputProcessor();
        // The processor shares this same array, so views added later are seen by touch handling
        // without re-registering.
        viewInputProcessor.setViews(views);
        // uiCamera is still null here; setCamera must run before the first touch, because
        // touchDown unprojects through it.
        viewInputProcessor.setUiCamera(uiCamera);
    }

    public void addView(View view){
        views.add(view);
    }

    public void setCamera(OrthographicCamera camera){
        this.uiCamera = camera;
        viewInputProcessor.setUiCamera(camera);
    }

    public ViewInputProcessor getViewInputProcessor() {
        return viewInputProcessor;
    }

    @Override
    public void update(float delta){

        // Children are processed in insertion order; in draw this means later views are drawn on
        // top.
        for(View view : views){
            if(view.isHidden()){
                continue;
            }
            view.update(delta);
        }
    }

    @Override
    public void draw(Batch batch, float delta){
        for(View view : views){
            if(view.isHidden()){
                continue;
            }
            view.draw(batch, delta);
        }
    }


    /**
     * Returns the live list shared with the input processor; SubGroup.clear removes from it
     * directly.
     */
    public Array<View> getViews() {
        return views;
    }
}
