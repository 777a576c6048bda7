/*
 * Base for every anchor: it stores the object a component is anchored to, which package code such
 * as the layout may replace, and it makes each subclass report a target edge.
 */
package com.sysario.layout;

public abstract class AnchorRoot {
    private Object anchorToComponent;
    
    public AnchorRoot () {
    }
    
    public AnchorRoot (Object anchorToComponent) {
        this.anchorToComponent = anchorToComponent;
    }
    
    public Object getAnchorToComponent () {
        return anchorToComponent;
    }
    
    void setAnchorToComponent (Object anchorTo) {
        this.anchorToComponent = anchorTo;
    }

    public abstract int getTargetEdge ();
}
