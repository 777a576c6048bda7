/*
 * Holds a message and up to two components, a target and an antecedent, that describe a layout
 * failure, and renders them as one readable line.
 */
package com.sysario.layout;

import java.awt.Component;

/**
   Describes a layout error and the components involved in it.
*/

public class LayoutError
{
    private String message;
    private Component target;
    private Component anticedent;

    /**
     * The no-argument form uses the generic message error; target and antecedent stay null unless
     * a component constructor sets them.
     */
    public LayoutError() { message = "error"; }
    public LayoutError( String message ) { this.message = message; }
    
    public LayoutError( Component target, String message )
    {
        this.target = target;
        this.message = message;
    }
    
    public LayoutError( Component target, Component anticedent, String message )
    {
        this.message = message;
        this.target = target;
        this.anticedent = anticedent;
    }
    
    public String toString()
    {
        // The colon always follows the message, even a null one; each component clause is added
        // only when that component is non-null and gives its class name and its own toString.
        String out = message + ": ";
        
        if( target != null )
	    { out += "Target is instance of " + target.getClass().getName() + " (" + target.toString() + ").  "; }
	
	if( anticedent != null )
	    { out += "Anticedent is instance of " + anticedent.getClass().getName() + " (" + anticedent.toString() + ")."; }
	
	return out;
    }
    
    public Component getTarget() { return target; }
    public Component getAnticedent() { return anticedent; }
    public String getMessage() { return message; }
}
