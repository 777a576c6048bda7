package com.sysario.layout;

/**
   An anchor for the LayoutConstraint class.  A FixedDimensionAnchor
   anchors the bounds of the associated Layout Component at a fixed
   position in the parent container.
   
*/

public class FixedDimensionAnchor extends AnchorRoot
{
    /** The dimension that is anchored */
    private int dimension = 0;
    /** The value at which the dimension is fixed. */
    private int value = 0;

    /**
       This is a convenience constructor to create an anchor that
       fixes the specified dimension at the specified value.
       @param dim  The dimension being fixed
       @param val  The value at which the dimension is fixed.
    */
    public FixedDimensionAnchor( int dim, int val )
    {
        // Nothing checks dim here, so an unknown code is stored as given.
        dimension = dim;
        value     = val;
    }

    /** Returns the anchored dimension */
    public int getDimension()
    {
        return dimension;
    }

    /** Returns the target value 
     * @return int The value at which the dimension is fixed.
     */
    public int getValue()
    {
        return value;
    }

    /** Returns the target edge of the Layout Component */
    public int getTargetEdge()
    {
        // The fixed dimension also serves as the target edge, so dim is expected to hold one of
        // the Anchor codes handled in toString.
        return dimension;
    }

    /** Return a string representing this anchor */
    public String toString()
    {
        String s = getClass().getName() + " ";
        // This covers only the four Anchor codes X, Y, Width and Height.
        switch( dimension )
        {
        case Anchor.Y:
            s += "Y = ";
            break;
        case Anchor.X:
            s += "X = ";
            break;
        case Anchor.Width:
            s += "Width = ";
            break;
        case Anchor.Height:
            s += "Height = ";
            break;
        // Any other dimension code is shown as "???" rather than rejected.
        default:
            s += "??? = ";
            break;
        }
        s += value;

        return s;
    }
} // end of FixedDimensionAnchor
