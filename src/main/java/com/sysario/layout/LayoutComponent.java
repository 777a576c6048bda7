package com.sysario.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
   A node in a graph of observers and observables.  This class is used in the binding sequence for
   layout components.
*/

public class LayoutComponent extends Observable implements Observer
{
    /** update argument to signal reset. */
    static final Object resetFlag  = new Boolean( true );
    /** update argument to signal removeObserver. */
    static final Object removeFlag = new Boolean( true );

    /**
     * May be null; computeBounds then gives a 20 by 20 box at the origin.
     */
    private LayoutConstraint constraint;

    /** the components this component observes. */
    private Vector predecessors = new Vector();
    /** The number of times this component has been notified of an update. */
    private int updateCount = 0;
    /** The component that is bound to this component. */
    private Component target;
    /** The bounds of the bound component. */
    private Rectangle bounds;

    /**
       Constructor
    */
    
    public LayoutComponent( Component c, LayoutConstraint lc )
    {
        target     = c;
        constraint = lc;
    }

    /**
       Setters and Getters.
    */

    public void setConstraint( LayoutConstraint lc )
    {
        constraint = lc;
    }

    public LayoutConstraint getConstraint()
    {
        return constraint;
    }

    public Component getTarget()
    {
        return target;
    }
  
    public void addPredecessor( LayoutComponent comp )
    {
        // Observable ignores a repeated addObserver. A duplicate entry here would raise the count
        // that update waits for, with no extra notification to reach it.
        if( predecessors.contains( comp ))
        {
            // If the predecessor is already here, don't duplicate.
            return;
        }
        predecessors.addElement( comp );
        comp.addObserver( this );
    }

    /**
     * Returns the live vector, not a copy. Changing it changes how many notifications update waits
     * for.
     */
    public Vector getPredecessors()
    {
        // danger, will rot brain
        return predecessors;
    }

    /**
     *  self-destruct and remove all references
     */
    public void deleteYourselfFromGraph()
    {
        // stop future notifications from our predecessors
        for( int i = 0; i < predecessors.size(); ++i )
        {
            ((LayoutComponent)predecessors.elementAt( i )).
                deleteObserver( this );
        }

        // clear the observers from our set
        predecessors.removeAllElements();

        // tell our successors to stop binding to us.
        setChanged();
        // setChanged must come first or notifyObservers sends nothing. This must run before
        // deleteObservers, which would leave no successor to tell.
        notifyObservers( removeFlag );

        // delete the successor observers from our set.
        deleteObservers();
    }
    
    public int getParentCount()
    {
        return predecessors.size();
    }
 
    /**
       Observer methods.
    */
    
    public void update( Observable o, Object arg )
    {
        // The flags are matched by reference. Both are Boolean true, so equals could not tell
        // reset from remove.
        if( arg == resetFlag )
        {
            reset();
            return;
        }

        if( arg == removeFlag )
        {
            // Dropping the predecessor lowers the count this component waits for.
            predecessors.removeElement( o );
            o.deleteObserver( this );
            return;
        }

        // Computation waits until every predecessor has reported. With 3 predecessors the first
        // two calls return and the third computes. With none, the first call computes. The count
        // grows until reset, so later calls recompute each time.
        if( ++ updateCount < predecessors.size()) // not all of the predecessors are heard from yet
            { return; }

        // A non-Container argument is still counted above but triggers no layout.
        if( !( arg instanceof Container ))
            { return; }

        // we got something for the container
        Container container = (Container)arg;

        // compute new bounds
        computeBounds( container );
            
        // update the target component.
        target.setBounds( bounds );

        // notify my successors that I'm finished.
        setChanged();
        // The same container is passed on, so successors measure against the same parent.
        notifyObservers( container );
    }

    /**
     *  reset the predecessor-recieved variable
     *  Notify all of your listeners that they need to reset.
     */
    public void reset()
    {
        // Zeroing the count and forwarding resetFlag makes every successor down the graph start
        // counting again.
        updateCount = 0;

        setChanged();
        notifyObservers( resetFlag );
    } // end of reset

    /**
     * Every edge starts at -1, meaning unbound. Anchors fill edges or sizes, then missing edges
     * are derived from sizes.
     */
    private void computeBounds( Container container )
    {
       

        // position variables are top left corner -- -1 means
        // unbound
        int y      = -1;
        int bottom = -1;
        int x      = -1;
        int right  = -1;
        int vcenter= -1;
        int hcenter= -1;
        int vb= -1;
        int hb= -1;
      double vb_fraction= 1.0;
        double hb_fraction= 1.0;
        
        // width
        int width  = -1;
        int height = -1;
      
          Anchor anchor;
           DimensionAnchor dAnchor;
        int    position;
        Component comp;
        Rectangle  bounds;
        Dimension  dim;

        if (constraint == null)
        {
            // A default box is used when there is no constraint.
            this.bounds = new Rectangle(0, 0, 20, 20);
            return;
        }
      
        // fill variables with fixed values, if any
        if( constraint.hasFixedX())
            { x = constraint.getFixedX(); }
        if( constraint.hasFixedY())
            { y = constraint.getFixedY(); }

        // With no anchors, only the fixed values set the bounds.
        Vector anchors = constraint.getAnchors();
      
        if( anchors != null )
        {
            // loop through anchors to get bound values
            Enumeration elements = anchors.elements();
            while( elements.hasMoreElements() )
            {
                AnchorRoot aroot = (AnchorRoot)elements.nextElement();

                // compute the component bounds
                Object to = aroot.getAnchorToComponent();
                // A null target or a non-Component target measures against the container itself,
                // with its origin at 0,0.
                if( to != null  && to instanceof Component)
                {
                    // usual case
                    comp   = (Component)to;
                    bounds = comp.getBounds();
                }
                else
                {
                    // anchored to the container itself
                    dim    = container.getSize();
                    bounds = new Rectangle(0, 0, dim.width, dim.height);
                }
            
                if (aroot instanceof Anchor)
                {
                    // here's a normal anchor
                    anchor = (Anchor)aroot;

                    // An edge code not listed below leaves position at 0 before the offset is
                    // applied.
                    position = 0;
              
                    // get the component edge
                    switch( anchor.getAnchorToEdge())
                    {
                        // top edge
                    case 0:
                        position = bounds.y;
                        break;

                        // bottom edge
                    case 1:
                        position = bounds.y + bounds.height;
                        break;

                        // left edge
                    case 2:
                        position = bounds.x;
                        break;

                        // right edge
                    case 3:
                        position = bounds.x + bounds.width;
                        break;

                        // vertical center
                    case 6:
                        position = bounds.y + (bounds.height / 2);
                        break;

                        // horizontal center
                    case 7:
                        position = bounds.x + (bounds.width / 2);
                        break;

                        // vertical proportion
                    case 9:
                        // The fraction is applied with truncation. For y 10, height 100 and
                        // fraction 0.25 the position is 35.
                        position = bounds.y + (int)(bounds.height * anchor.getAnchorToFraction());
                        break;

                        // horizontal proportion
                    case 10:
                        position = bounds.x + (int)(bounds.width * anchor.getAnchorToFraction());
                        break;
                    }

                    // shift by offset based on direction
                    switch( anchor.getAnchorDir())
                    {
                    // Left and Above subtract the distance, Right and Below add it. Other
                    // directions, such as Same, leave the position unshifted.
                    case Anchor.Left:
                    case Anchor.Above:
                        position -= anchor.getDistance();
                        break;
                    case Anchor.Right:
                    case Anchor.Below:
                        position += anchor.getDistance();
                        break;
                    }
                
                    // get the edge to be bound
                    switch( anchor.getTargetEdge())
                    {
                    // A later anchor that binds the same edge overwrites an earlier one.
                    case Anchor.Top:
                        y = position;
                        break;
                    case Anchor.Bottom:
                        bottom = position;
                        break;
                    case Anchor.Left:
                        x = position;
                        break;
                    case Anchor.Right:
                        right = position;
                        break;
                    case Anchor.VerticalCenter:
                        vcenter = position;
                        break;
                    case Anchor.HorizontalCenter:
                        hcenter = position;
                        break;
                    case Anchor.VerticalProportion:
                        // Proportion anchors also record which fraction of the component should
                        // sit at this position.
                        vb = position;
                        vb_fraction = anchor.getTargetFraction();
                        break;
                    case Anchor.HorizontalProportion:
                        hb = position;
                        hb_fraction = anchor.getTargetFraction();
                        break;
            }
                }
                else
                {
                    // it must be a DimensionAnchor
                    dAnchor = (DimensionAnchor)aroot;
                
                    // compute the new dimension for the component
                    if (dAnchor.bindsSourceWidth())
                        position = (int)( (bounds.width+dAnchor.getPreAdjustment()) *dAnchor.getFraction()) +
                            dAnchor.getPostAdjustment();
                    else
                        position = (int)( (bounds.height+dAnchor.getPreAdjustment()) *dAnchor.getFraction()) +
                            dAnchor.getPostAdjustment();
                
                    // The value above is (source + pre) * fraction + post. For width 200, pre 10,
                    // fraction 0.5 and post 4 it gives 109.
                    if (dAnchor.bindsTargetWidth())
                        width  = position;
                    else
                        height = position;
                }
            }
        }

        // pick up params from constraint
        if (right >= 0 && x >= 0)
            { width  = right - x; }
        // When both opposite edges are bound they give the size. The fixed sizes below then
        // override it.
        if (bottom >= 0 && y >= 0)
            { height = bottom - y; }

        // Fixed sizes replace sizes from anchors or edges.
        if (constraint.hasFixedWidth())
            { width  = constraint.getFixedWidth(); }
        if (constraint.hasFixedHeight())
            { height = constraint.getFixedHeight(); }

        // Width from height runs first. If both ratios are set, height is then recomputed from
        // that new width. A ratio is skipped while its source size is not positive.
        dAnchor =  constraint.getWidthAsFractionOfHeight();
        if (dAnchor != null)
        {
            if (height>0)
                    width=(int)((height+dAnchor.getPreAdjustment())*dAnchor.getFraction())+dAnchor.getPostAdjustment();
        }
        dAnchor =  constraint.getHeightAsFractionOfWidth();
        if (dAnchor != null)
        {
            if (width>0)
                    height=(int)((width+dAnchor.getPreAdjustment())*dAnchor.getFraction())+dAnchor.getPostAdjustment();
        }
        
        // then compute missing values
        if (width>0)
        {
              // A centre binding wins over a proportion binding, then a bound left edge, then a
              // bound right edge. For hcenter 100 and width 51, x is 75 and right is 125, so odd
              // sizes end one pixel short.
              if ( hcenter!=-1 )
              {
                x=hcenter-width/2;
                right=hcenter+width/2;
              }
              else if (hb!=-1)
              {
                // For hb 200, fraction 0.25 and width 80, x is 180 and right is 260.
                x=hb-(int)(hb_fraction*width);
                right=x+width;
              }
              else if (right==-1)
            right = x + width;
            else
                x = right - width;
        }
        
        // This follows the same precedence as the horizontal case.
        if (height>0)
        {
              if ( vcenter!=-1 )
              {
                y=vcenter-height/2;
                bottom=vcenter+height/2;
              }
              else if (vb!=-1)
              {
                y=vb-(int)(vb_fraction*height);
                bottom=y+height;
              }
              else if (bottom==-1)
                bottom = y + height;
            else
                y = bottom - height;
        }
        
        // The size comes from the edge pairs, so any rounding or unbound -1 edge above shows up in
        // the width and height.
        this.bounds = new Rectangle(x, y, right - x, bottom - y);
    }
}
