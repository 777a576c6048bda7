package com.sysario.layout;

import java.awt.Container;
import java.util.Hashtable;
import java.util.Vector;

/**
   A LayoutEquation contains a target dimension to be computed and an expression that is used
   to compute the new dimension.
   
*/

public class LayoutEquation
{
    private LayoutDimension target;
    private LayoutExpression expression;

    /**
       Constructor.  A null target is reported as an error.
       @param target_dim  The dimension for which a new value is computed.
       @param lexp The expression that is used to compute a new value.
    */
    LayoutEquation( LayoutDimension target_dim,
                    LayoutExpression lexp )
    {
        if( target_dim == null )
        {
            // The error is only reported; construction goes on and stores the null target.
            CoreSmartLayout.reportError(
                "Null target for layout equation" );
        }
        target   = target_dim;
        expression = lexp;
    }

    LayoutDimension getTarget()
    {
        return target;
    }
    
    LayoutDimension[] getAnticedents()
    {
        // Any exception is reported and turned into a null return. A null vector instead gives an
        // empty array, so callers must handle both.
        try
        {
            Vector v = expression.getAnticedents();
            // a null vector yields an empty array
            LayoutDimension[] ld = new LayoutDimension[ v==null? 0 : v.size() ];
            for( int i = 0, len = ld.length; i < len; ++i )
		        { ld[i] = (LayoutDimension)v.elementAt( i ); }
            return ld;
        }
        catch( Exception e )
        {
            CoreSmartLayout.reportException( "LayoutEquation.getAnticedents", e );
            return null;
        }
    }

    /**
       Computes a new value for the target dimension.

       @param parent  The container for which this relocation is taking place.
       @param map  The internal mapping table where we store the partial layout results.
    */
    int evaluate( Container parent, Hashtable map )
    {
        // The expression value is cast to int, and the map is passed through for partial results.
        return (int)expression.getValue( parent, map );
    }
    
} // end of LayoutEquation
