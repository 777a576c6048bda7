/*
 * Builds an anchor whose two end points each sit at a fraction along an edge, wrapping each edge
 * and fraction pair in an AnchorLoc before passing it to Anchor.
 */
package com.sysario.layout;

public class FractionAnchor extends Anchor
{
    public FractionAnchor( Object to, 
                           int    from, double frac, 
                           int    dir, 
                           int    to_edge, double to_frac, 
                           int    offset )
    {
        super( to, new AnchorLoc( from, frac ),
               dir, new AnchorLoc( to_edge, to_frac ),
               offset );
    }

    public FractionAnchor( Object   to, 
                           AnchorLoc from,
                           int      dir, 
                           AnchorLoc to_loc, 
                           int      offset )
    {
        super( to, from, dir, to_loc, offset );
    }

    /**
     * The source edge and fraction are read through the anchor-to accessors, so they describe the
     * point on the object this anchor attaches to.
     */
    public int getSourceEdge()
    {
        return getAnchorToEdge();
    }

    public double getSourceFraction()
    {
        return getAnchorToFraction();
    }

    /**
     * Only the target fraction is printed; edges, direction and offset are left out.
     */
    public String toString()
    {
        return "FractionAnchor(targetFraction == "+ 
                getTargetFraction() + ")";
    }

} // end of FractionAnchor
