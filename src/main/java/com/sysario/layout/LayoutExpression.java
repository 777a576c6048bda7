package com.sysario.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

public class LayoutExpression{

    static final int OP_NONE = 0;
    static final int OP_PLUS = 1;
    static final int OP_MINUS = 2;
    static final int OP_MULT = 3;
    static final int OP_DIV = 4;

    private int operation;
    private Object left;
    private Object right;

    LayoutExpression( Object left, int op, Object right ){
    	this.left = left;
    	this.right = right;
    	this.operation = op;
    }
    
    LayoutExpression( Object left, int op ){
    	this( left, op, null );
    }
    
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
                result = ((float)l.floatValue()) / r.floatValue();
                break;
        }
        return result;
    }

    // Dimension codes: 1 left, 2 top, 3 width, 4 height, 5 bottom, 6 right,
    // 7 middle y, 8 middle x, 9 fraction y, 10 fraction x,
    // 11 preferred width, 12 preferred height.
    private Integer resolveDimension( LayoutDimension dim, Container parent, Hashtable infos ){
        Component comp = dim.getComponent();
        int dimension = dim.getDimension();
        double fractional = dim.getFraction();
        int value = 0;

        if ( comp == null ){
            Dimension size = parent.getSize();
            Insets margin = parent.getInsets();
            switch( dimension ){
                case 2 :
                    value = margin.top;
                    break;
                case 5 :
                    value = size.height - margin.bottom;
                    break;
                case 7 :
                    value = margin.top + (size.height - margin.top - margin.bottom)/2;
                    break;
                case 1 :
                    value = margin.left;
                    break;
                case 6 :
                    value = size.width - margin.right;
                    break;
                case 8 :
                    value = margin.left + (size.width - margin.left - margin.right)/2;
                    break;
                case 3 :
                    value = size.width - margin.left - margin.right;
                    break;
                case 4 :
                    value = size.height - margin.top - margin.bottom;
                    break;
                case 9 :
                    value = margin.top + (int)(fractional * (size.height - margin.top - margin.bottom) );
                    break;
                case 10 :
                    value = margin.left + (int)(fractional * (size.width - margin.left - margin.right) );
                    break;
            }
        }
        else{
            Rectangle rect = (Rectangle)infos.get(comp);
            switch( dimension ){
                case 2 :
                    value = rect.y;
                    break;
                case 5 :
                    value = rect.y + rect.height;
                    break;
                case 7 :
                    value = rect.y + rect.height/2;
                    break;
                case 1 :
                    value = rect.x;
                    break;
                case 6 :
                    value = rect.x + rect.width;
                    break;
                case 8 :
                    value = rect.x + rect.width/2;
                    break;
                case 3 :
                    value = rect.width;
                    break;
                case 4 :
                    value = rect.height;
                    break;
                case 9 :
                    value = rect.y + (int)(rect.height * fractional );
                    break;
                case 10 :
                    value = rect.x + (int)(rect.width * fractional );
                    break;
                case 11 :
                    value = comp.getPreferredSize().width;
                    break;
                case 12 :
                    value = comp.getPreferredSize().height;
                    break;
            }
        }
        return new Integer(value);
    }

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
            Number r = new Integer(0);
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
