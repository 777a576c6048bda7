package com.sysario.layout;

import java.awt.Rectangle;
import java.util.Vector;

/**
   The layout recipe for a bound layout component.
   
   A LayoutConstraint object defines how a component should be placed in its container. This
   class consists of two types of layout constraints:
   - parameter constraints specify the absolute size or position of the component through
     simple parameters such as "x", "y", "width", "height"
   - anchor constraints specify the relative size or position of the component through
     anchors that attach to specific objects. An anchor connects between an edge (or anchor
     point or a width or height) of the component to be laid out and an edge (or a similar
     anchor point or under certain circumstances a width or height) of another object.
     
   @see AnchorLoc
   @see Anchor
   @see FractionAnchor
   @see DimensionAnchor
*/

public class LayoutConstraint extends CoreLayoutConstraint 
{
    /**
     * Constructs an empty layout specification. Empty layouts have no parameter
     * constraints and no anchor constraints.
     */
    public LayoutConstraint()
    {
    }

    /**
     *  construct a new layout constraint from four anchors
     * @param anchor1 Ist. constructor ARG
     * @param anchor2 IInd. constructor ARG
     * @param anchor3 IIIrd. constructor ARG
     * @param anchor4 IVth. constructor ARG
     */
    public LayoutConstraint( AnchorRoot anchor1, AnchorRoot anchor2, 
                             AnchorRoot anchor3, AnchorRoot anchor4 )
    {
        // This class adds no state of its own. The anchors and fixed values read by computeBounds
        // through getAnchors and hasFixedX come from the superclass.
        super( anchor1, anchor2, anchor3, anchor4 );
    }

    /**
     * construct a new layout constraint from three anchors
     * @param anchor1 Ist. constructor ARG
     * @param anchor2 IInd. constructor ARG
     * @param anchor3 IIIrd. constructor ARG.
     */
    public LayoutConstraint( AnchorRoot anchor1, AnchorRoot anchor2, 
                             AnchorRoot anchor3 )
    {
        super( anchor1, anchor2, anchor3 );
    }

    /**
     * Compound constructor for a pair of anchor points.
     * @param anchor1 Ist. constructor ARG
     * @param anchor2 IInd. constructor ARG.
     */
    public LayoutConstraint( AnchorRoot anchor1, AnchorRoot anchor2 )
    {
        super( anchor1, anchor2 );
    }

    /**
     * Compound constructor for a single anchor constraint.
     * @param anchor Ist. constructor ARG.
     */
    public LayoutConstraint( AnchorRoot anchor )
    {
        // A single anchor binds only one edge or size. The other edges stay unbound unless they
        // are derived.
        super( anchor );
    }

    /**
     * Compound constructor for anchor constraints.
     * @param vanchors  a vector of AnchorRoot objects that specify how the component is anchored
     */
    public LayoutConstraint( Vector vanchors )
    {
        // computeBounds casts each element of getAnchors to AnchorRoot. Any other element type
        // fails with ClassCastException there.
        super( vanchors );
    }

    /**
     *  construct a new fixed layout constraint
     * @param x The x coordinate of the fixed location.
     * @param y The y coordinate of the fixed location
     * @param width The fixed width of the fixed location
     * @param height The fixed height of the location
     */
    public LayoutConstraint( int x, int y, int width, int height )
    {
        // These are the values reported by getFixedX, getFixedY, getFixedWidth and getFixedHeight
        // when set. Fixed sizes override sizes derived from anchors.
        super( x, y, width, height );
    }

    /**
     * Compound constructor for fixed size and location.
     * @param r The fixed rectangle in which to place the component.
     */
    public LayoutConstraint( Rectangle r )
    {
        // This is the same as the four-value constructor, taking its values from r.
        super( r );
    }

} // end of class LayoutConstraint
