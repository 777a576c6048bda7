package com.sysario.layout;

import java.awt.Component;
import java.util.Vector;

/**
   Something that completely describes a dimension on a Component, i.e. type & value of the dimension.
   
   This couples two pieces of information for a structural layout equation:
   type of size and component.
   For example, a LayoutDimension for the component aButton might represent an
   XPOS, the x position of aButton, and another "anchor" that LayoutDimension
   might consist of a YPOS
   
   Internally this describes a single dimension of a single Component.
   In other words, how do you represent that fact that:
       <pre>anchor1.bottom = anchor2.top + 30</pre>
*/
public class LayoutDimension
{
    /**
       X position
       */
    public static final int XPOS = 1;
    /**
     * These codes run from 1 to 12; toString prints any other value as a plain number.
     */
    public static final int YPOS = 2;
    public static final int WIDTH = 3;
    public static final int HEIGHT = 4;
    public static final int BOTTOM = 5;
    public static final int RIGHT = 6;
    public static final int VCENTER = 7;
    public static final int HCENTER = 8;
    public static final int VPROPORTION = 9;
    public static final int HPROPORTION = 10;

    /**
       getPreferredSize().width of the Component
       */
    public static final int PREF_WIDTH = 11;
    /**
       getPreferredSize().height of the Component
       */
    public static final int PREF_HEIGHT = 12;
    
    private Component component;
    private int dimension;
    /**
       Fraction of the component's extent for proportional dimensions.
       */
    private double fraction = 0.0; // meaningful for VPROPORTION or HPROPORTION

    public LayoutDimension( Component comp, int dim )
    {
        // Non-proportional dimensions use fraction 0.0, so they equal only other instances with
        // fraction 0.0.
        this( comp, dim, 0.0 );
    }

    public LayoutDimension( Component comp, int dim, double fraction )
    {
        component = comp;
        dimension = dim;
        this.fraction = fraction;
        // The hash is fixed at construction from the component hash, the code and the truncated
        // fraction times 1000. A null component with code 9 and fraction 0.25 gives 259.
        this.hash = (component!=null?component.hashCode():0);
        hash += (dim + (int)(this.fraction * 1000));
    }

    /**
       Describes this dimension for debugging.
    */
    public String toString()
    {
        StringBuffer s = new StringBuffer();
        s.append( "dim = " );
        switch( dimension )
        {
        case XPOS: s.append( "XPOS" ); break;
        case YPOS: s.append( "YPOS" ); break;
        case WIDTH: s.append( "WIDTH" ); break;
        case HEIGHT: s.append( "HEIGHT" ); break;
        case BOTTOM: s.append( "BOTTOM" ); break;
        case RIGHT: s.append( "RIGHT" ); break;
        case VCENTER: s.append( "VCENTER" ); break;
        case HCENTER: s.append( "HCENTER" ); break;
        case VPROPORTION: s.append( "VPROPORTION" ); break;
        case HPROPORTION: s.append( "HPROPORTION" ); break;
        case PREF_WIDTH: s.append( "PREF_WIDTH" ); break;
        case PREF_HEIGHT: s.append( "PREF_HEIGHT" ); break;
        default: s.append( "" + dimension ); break;
        }
        s.append( ", fraction = " + fraction );
        s.append( ", comp = " + component );
        return s.toString();
    }

    /**
       In order to compute the value for this LayoutDimension,
       what other dimensions are required?
    */
    public Vector getAnticedents()
    {
        return getAnticedents( new Vector() );
    }

    /**
       Adds the required dimensions to the given vector and returns it.
    */
    public Vector getAnticedents( Vector vector )
    {
        // A dimension with no component depends on nothing.
        if( component == null )
	    { return vector; }
        
        switch( dimension )
        {
          // Position and size depend only on themselves. Bottom, centre and proportion expand into
          // the position and size on their axis. PREF_ and unknown codes add nothing.
          case XPOS:
            case YPOS:
            case WIDTH:
            case HEIGHT:
            vector.addElement( this );
            break;
            case BOTTOM:
            case VCENTER:
            case VPROPORTION:
            vector.addElement( new LayoutDimension( component, YPOS ));
            vector.addElement( new LayoutDimension( component, HEIGHT ));
            break;
            case RIGHT:
            case HCENTER:
            case HPROPORTION:
            vector.addElement( new LayoutDimension( component, XPOS ));
            vector.addElement( new LayoutDimension( component, WIDTH ));
            break;
            default:
            break;
        }
        return vector;
    }

    /**
       Getters.
    */
    public Component getComponent() { return component; }
    public int getDimension() { return dimension; }
    public double getFraction() { return fraction; }

    /**
       Equal when dimension, fraction and component (by reference) match.
    */
    public boolean equals(Object o)
    {
        if( !( o instanceof LayoutDimension )) { return false; }

        LayoutDimension other = (LayoutDimension)o;
        
        // The component is compared by reference and the fraction by exact ==, matching the values
        // the hash was built from.
        return this.dimension == other.dimension && this.fraction == other.fraction && this.component == other.component;
    }
    
    /**
     * This field is set only in the constructor. The fields it uses have no setters, so the hash
     * stays consistent with equals.
     */
    private int hash;
    /**
     * @return the hash value computed at construction
     */
    public int hashCode()
    {
        return this.hash;
    }
    
    
}

// end of class LayoutDimension
