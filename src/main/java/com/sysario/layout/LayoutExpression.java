/*
 * Evaluates a small binary expression tree whose operands are numbers, LayoutDimension references
 * or nested LayoutExpression nodes, giving a coordinate or size in pixels. getValue walks the tree
 * recursively. It resolves each dimension either against the parent container's area inside its
 * insets or against a component's rectangle looked up in the infos table, so that table must
 * already hold a Rectangle for every component an expression names before evaluation.
 * getAnticedents walks the same tree to gather what the expression depends on, and toString
 * renders it as parenthesized infix text.
 */
package com.sysario.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

public class LayoutExpression{

    /**
     * Operator codes stored in operation; OP_NONE marks a unary node where only left is used and
     * right is ignored.
     */
    static final int OP_NONE = 0;
    static final int OP_PLUS = 1;
    static final int OP_MINUS = 2;
    static final int OP_MULT = 3;
    static final int OP_DIV = 4;

    private int operation;
    /**
     * Operands are held as Object, and only Number, LayoutDimension and LayoutExpression are
     * recognized; any other value, including null, counts as zero in getValue and adds nothing to
     * the text or to the antecedent list.
     */
    private Object left;
    private Object right;

    LayoutExpression( Object left, int op, Object right ){
    	this.left = left;
    	this.right = right;
    	this.operation = op;
    }
    
    /**
     * Builds a node with no right operand, meant for OP_NONE; with any other operator the null
     * right operand evaluates as zero.
     */
    LayoutExpression( Object left, int op ){
    	this( left, op, null );
    }
    
    /**
     * Resolves left and returns it alone for OP_NONE; otherwise it resolves right and combines the
     * two. Nested expressions come back wrapped as Float, so fractions survive between levels
     * until an integer operator truncates them.
     */
    float getValue( Container parent, Hashtable infos ){
        Number l = new Integer(0);
    	if ( left instanceof Number )
    		l = (Number)left;
    	else if ( left instanceof LayoutDimension ){
            LayoutDimension dim = (LayoutDimension)left;
            l = resolveDimension( dim, parent, infos );
        }
        else if ( left instanceof LayoutExpression ){
            LayoutExpression expr = (LayoutExpression)left;
            l = new Float(expr.getValue( parent, infos ) );
        }	    	

        // A unary node truncates toward zero, so a nested value of 2.7 becomes 2 here.
        if ( operation == OP_NONE )
            return l.intValue();

        Number r = new Integer(0);
        if ( right instanceof Number )
            r = (Number)right;
        else if ( right instanceof LayoutDimension ){
            LayoutDimension dim = (LayoutDimension)right;
            r = resolveDimension( dim, parent, infos );
        }
        else if ( right instanceof LayoutExpression ){
            LayoutExpression expr = (LayoutExpression)right;
            r = new Float(expr.getValue( parent, infos ) );
        }
        float result = 0;
        // Plus and minus truncate both operands to int first, while multiply and divide keep
        // fractions: with left 2.7 and right 1, plus gives 3 but multiply gives 2.7. Float
        // division by zero yields infinity or NaN rather than throwing, and an unknown operator
        // code leaves the result at 0.
        switch( operation ){
            case OP_PLUS :
                result = l.intValue() + r.intValue();
                break;
            case OP_MINUS :
                result = l.intValue() - r.intValue();
                break;
            case OP_MULT :
                result = l.floatValue() * r.floatValue();
                break;
            case OP_DIV :
                result = l.floatValue() / r.floatValue();
                break;
        }
        return result;
    }

    /**
     * With no component, the dimension refers to the parent's area inside its insets; otherwise it
     * refers to the component's rectangle from infos. Any dimension code not handled in the chosen
     * branch leaves the value at 0, and this includes the preferred-size codes when no component
     * is given.
     */
    private Integer resolveDimension( LayoutDimension dim, Container parent, Hashtable infos ){
        Component comp = dim.getComponent();
        int dimension = dim.getDimension();
        double fractional = dim.getFraction();
        int value = 0;

        if ( comp == null ){
            Dimension size = parent.getSize();
            Insets margin = parent.getInsets();
            switch( dimension ){
                case LayoutDimension.YPOS :
                    value = margin.top;
                    break;
                case LayoutDimension.BOTTOM :
                    value = size.height - margin.bottom;
                    break;
                case LayoutDimension.VCENTER :
                    // Example: height 300 with top inset 20 and bottom inset 10 gives 20 + 270/2 =
                    // 155.
                    value = margin.top + (size.height - margin.top - margin.bottom)/2;
                    break;
                case LayoutDimension.XPOS :
                    value = margin.left;
                    break;
                case LayoutDimension.RIGHT :
                    value = size.width - margin.right;
                    break;
                case LayoutDimension.HCENTER :
                    value = margin.left + (size.width - margin.left - margin.right)/2;
                    break;
                case LayoutDimension.WIDTH :
                    value = size.width - margin.left - margin.right;
                    break;
                case LayoutDimension.HEIGHT :
                    value = size.height - margin.top - margin.bottom;
                    break;
                case LayoutDimension.VPROPORTION :
                    // The fraction scales the inner height and is offset by the top inset; with
                    // the numbers above and a fraction of 0.5, 20 + (int)(0.5*270) = 155.
                    value = margin.top + (int)(fractional * (size.height - margin.top - margin.bottom) );
                    break;
                case LayoutDimension.HPROPORTION :
                    value = margin.left + (int)(fractional * (size.width - margin.left - margin.right) );
                    break;
            }
        }
        else{
            // The rectangle is whatever earlier steps stored for this component, so the values
            // read here are only as current as that entry.
            Rectangle rect = (Rectangle)infos.get(comp);
            switch( dimension ){
                case LayoutDimension.YPOS :
                    value = rect.y;
                    break;
                case LayoutDimension.BOTTOM :
                    value = rect.y + rect.height;
                    break;
                case LayoutDimension.VCENTER :
                    value = rect.y + rect.height/2;
                    break;
                case LayoutDimension.XPOS :
                    value = rect.x;
                    break;
                case LayoutDimension.RIGHT :
                    value = rect.x + rect.width;
                    break;
                case LayoutDimension.HCENTER :
                    value = rect.x + rect.width/2;
                    break;
                case LayoutDimension.WIDTH :
                    value = rect.width;
                    break;
                case LayoutDimension.HEIGHT :
                    value = rect.height;
                    break;
                case LayoutDimension.VPROPORTION :
                    value = rect.y + (int)(rect.height * fractional );
                    break;
                case LayoutDimension.HPROPORTION :
                    value = rect.x + (int)(rect.width * fractional );
                    break;
                case LayoutDimension.PREF_WIDTH :
                    // Preferred sizes are read from the component itself, not from infos, so they
                    // do not depend on what has been stored so far.
                    value = comp.getPreferredSize().width;
                    break;
                case LayoutDimension.PREF_HEIGHT :
                    value = comp.getPreferredSize().height;
                    break;
            }
        }
        return new Integer(value);
    }

    /**
     * Starts a fresh collection; the overload appends into the vector it is given, so one vector
     * gathers dependencies across the whole tree.
     */
    Vector getAnticedents(){
        return getAnticedents( new Vector() );
    }
    
    Vector getAnticedents( Vector result ){
        if ( left instanceof LayoutDimension ){
            LayoutDimension dim = (LayoutDimension)left;
            dim.getAnticedents( result );
        }
        else if ( left instanceof LayoutExpression ){
            LayoutExpression expr = (LayoutExpression)left;
            expr.getAnticedents( result );
        }
        
        // The right operand is skipped for OP_NONE, matching getValue, so a right value on a unary
        // node never adds dependencies.
        if ( operation != OP_NONE ){
            if ( right instanceof LayoutDimension ){
                LayoutDimension dim = (LayoutDimension)right;
                dim.getAnticedents( result );
            }
            else if ( right instanceof LayoutExpression ){
                LayoutExpression expr = (LayoutExpression)right;
                expr.getAnticedents( result );
            }
        }
        return result;
    }

    /**
     * Each non-number operand is wrapped in parentheses, so a nested 1 + 2 multiplied by 2 prints
     * as (1 + 2) * 2.
     */
    public String toString(){
        try{
            StringBuffer result = new StringBuffer();

            if ( left instanceof Number )
                result.append( ((Number)left).toString() );
            else if ( left instanceof LayoutDimension ){
                LayoutDimension dim = (LayoutDimension)left;
                result.append( "(" );
                result.append( dim.toString() );
                result.append( ")" );
            }
            else if ( left instanceof LayoutExpression ){
                LayoutExpression expr = (LayoutExpression)left;
                result.append( "(" );
                result.append( expr.toString() );
                result.append( ")" );
            }

            if ( operation == OP_NONE )
                return result.toString();

            switch( operation ){
                case OP_PLUS :
                    result.append( " + " );
                    break;
                case OP_MINUS :
                    result.append( " - " );
                    break;
                case OP_MULT :
                    result.append( " * " );
                    break;
                case OP_DIV :
                    result.append( " / " );
                    break;
            }
            if ( right instanceof Number )
                result.append( ((Number)right).toString() );
            else if ( right instanceof LayoutDimension ){
                LayoutDimension dim = (LayoutDimension)right;
                result.append( "(" );
                result.append( dim.toString() );
                result.append( ")" );
            }
            else if ( right instanceof LayoutExpression ){
                LayoutExpression expr = (LayoutExpression)right;
                result.append( "(" );
                result.append( expr.toString() );
                result.append( ")" );
            }
            return result.toString();
        }
        catch( Exception e ){
            return "<error>";
        }
    }
}
