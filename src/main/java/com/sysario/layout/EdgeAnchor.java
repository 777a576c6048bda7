/*
 * Ties an edge of the component being laid out to an edge of another object by passing every
 * argument unchanged to Anchor. It adds predicates that tell whether the anchor simply lines up
 * matching edges or matching preferred sizes.
 */
package com.sysario.layout;

public class EdgeAnchor extends Anchor
{
    
    public EdgeAnchor( Object to, int from, int dir, int to_edge, 
                       int offset )
    {
        super( to, from, dir, to_edge, offset );
    }

    /**
     * Gives the edge of the component being laid out that this anchor sets, which is the value
     * getTargetEdge returns.
     */
    public int getComponentEdge()
    {
        return getTargetEdge();
    }
    
    /**
     * Each bindsSame predicate is true only when the anchor-to edge and the target edge are both
     * the named one and the direction is Same; the offset is never checked.
     */
    public boolean bindsSameTop()
    {
        return getAnchorToEdge() == Top
            && getTargetEdge() == Top
            && getAnchorDir() == Same;
    }

    public boolean bindsSameBottom()
    {
        return getAnchorToEdge() == Bottom
            && getTargetEdge() == Bottom
            && getAnchorDir() == Same;
    }

    public boolean bindsSameLeft()
    {
        return getAnchorToEdge() == Left
            && getTargetEdge() == Left
            && getAnchorDir() == Same;
    }

    public boolean bindsSameRight()
    {
        return getAnchorToEdge() == Right
            && getTargetEdge() == Right
            && getAnchorDir() == Same;
    }

    /**
     * These two compare against LayoutDimension's preferred-size codes rather than Anchor's edge
     * constants.
     */
    public boolean bindsSameWidth()
    {
        return getAnchorToEdge() == LayoutDimension.PREF_WIDTH
            && getTargetEdge() == LayoutDimension.PREF_WIDTH
            && getAnchorDir() == Same;
    }


    public boolean bindsSameHeight()
    {
        return getAnchorToEdge() == LayoutDimension.PREF_HEIGHT
            && getTargetEdge() == LayoutDimension.PREF_HEIGHT
            && getAnchorDir() == Same;
    }

} // end of EdgeAnchor
