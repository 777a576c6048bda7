/*
 * Anchor tied to the container itself. One edge serves as both anchor edge and target edge, and
 * the direction is looked up from a static table indexed by that edge.
 */
package com.sysario.layout;

public class ContainerAnchor extends Anchor {
    /**
     * Built once when the class loads and indexed by edge constant, so the constructor accepts
     * only Top, Bottom, Left and Right (0 to 3); any other edge throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int [] directions = buildDirections ();

    /** An anchor that ties a component to the container.  Specify the
        edge and distance from that edge.  */
    public ContainerAnchor (int edge, int distance) {
        super (Anchor.Container,
               edge,
               directions[edge],
               edge,
               distance);
    }

    public int getEdge () {return getAnchorToEdge();}
    
    /**
     * Sizes the table to the largest of the four edge constants, which is 3, giving length 4. It
     * then maps Left to Right, Right to Left, Bottom to Above and Top to Below.
     */
    private static int [] buildDirections () {
        int maxIdx = X;
        {if (Right > maxIdx) maxIdx = Right;}
        {if (Top > maxIdx) maxIdx = Top;}
        {if (Bottom > maxIdx) maxIdx = Bottom;}
        int [] d = new int [maxIdx+1];
        for (int i = 0; i < d.length; ++i)
            d[i] = 0;
        d[Left] = Anchor.Right;
        d[Right] = Anchor.Left;
        d[Bottom] = Anchor.Above;
        d[Top] = Anchor.Below;
        return d;
    }

    /**
     * A target edge other than the four sides prints " from ???".
     */
    public String toString () {
        String s = getClass().getName() + " " + getDistance();
        switch (getTargetEdge()) {
        case Anchor.Left:
            s += " from Left";
            break;
        case Anchor.Right:
            s += " from Right";
            break;
        case Anchor.Top:
            s += " from Top";
            break;
        case Anchor.Bottom:
            s += " from Bottom";
            break;
        default:
            s += " from ???";
            break;
        }
        return s;
    }
}
