package com.sysario.layout;

public class EdgeAnchor extends Anchor
{
    
    public EdgeAnchor( Object to, int from, int dir, int to_edge, 
                       int offset )
    {
        super( to, from, dir, to_edge, offset );
    }

    public int getComponentEdge()
    {
        return getTargetEdge();
    }
    
    // edge codes: 0 top, 1 bottom, 2 left, 3 right; direction 8 binds without offset
    public boolean bindsSameTop()
    {
        return getAnchorToEdge() == 0
            && getTargetEdge() == 0
            && getAnchorDir() == 8;
    }

    public boolean bindsSameBottom()
    {
        return getAnchorToEdge() == 1
            && getTargetEdge() == 1
            && getAnchorDir() == 8;
    }

    public boolean bindsSameLeft()
    {
        return getAnchorToEdge() == 2
            && getTargetEdge() == 2
            && getAnchorDir() == 8;
    }

    public boolean bindsSameRight()
    {
        return getAnchorToEdge() == 3
            && getTargetEdge() == 3
            && getAnchorDir() == 8;
    }

    public boolean bindsSameWidth()
    {
        return getAnchorToEdge() == LayoutDimension.PREF_WIDTH
            && getTargetEdge() == LayoutDimension.PREF_WIDTH
            && getAnchorDir() == 8;
    }


    public boolean bindsSameHeight()
    {
        return getAnchorToEdge() == LayoutDimension.PREF_HEIGHT
            && getTargetEdge() == LayoutDimension.PREF_HEIGHT
            && getAnchorDir() == 8;
    }

} // end of EdgeAnchor
