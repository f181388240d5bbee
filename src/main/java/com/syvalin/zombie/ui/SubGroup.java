/*
 * Groups some of the views held by a shared ViewGroup so they can be shown, hidden or removed
 * together. Each view added here is also added to the ViewGroup, which does the drawing and touch
 * handling. This class only changes the hidden flags of its members and its own.
 */
package com.syvalin.zombie.ui;

import com.badlogic.gdx.utils.Array;

/**
 * Basic class to create groups of views and write logic to modify them.
 */
public class SubGroup {

    private boolean hidden;
    private Array<View> views;
    protected ViewGroup viewGroup;

    public SubGroup(ViewGroup viewGroup){
        this.viewGroup = viewGroup;
        this.views = new Array<>();
        setHidden(true);

    }

    public void add(View view){
        // A new view takes the group's current state, so a view added to a hidden group starts
        // hidden.
        view.setHidden(isHidden());
        this.views.add(view);
        viewGroup.addView(view);
    }

    public void show(){
        for(View view : views){
            view.setHidden(false);
        }
        setHidden(false);
    }

    public void hide(){
        for(View view : views){
            view.setHidden(true);
        }
        setHidden(true);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Array<View> getViews() {
        return views;
    }

    public void clear(){
        // Passing true matches by identity, so only these exact view objects are removed, not
        // other views with equal bounds.
        this.viewGroup.getViews().removeAll(views, true);
        views.clear();
    }

    public void update(float delta){

    }
}
