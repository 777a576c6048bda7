/*
 * Lays out the children of an AWT container from per-component LayoutConstraint objects by turning
 * each constraint into LayoutEquation objects, each with a target dimension, and evaluating them
 * in dependency order. Adding or removing a component updates the constraint table and a graph of
 * LayoutComponent nodes, and marks the equation list stale. layoutContainer then rebuilds the list
 * through buildEquations, a topological sort of dimensions by their antecedents, before
 * applyLayout evaluates the equations into Rectangles and sets bounds. Optional minimum and
 * maximum sizes clamp resizable frames and dialogs. Layout and rebuild steps print exceptions to
 * standard error instead of throwing them.
 */
package com.sysario.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

public class CoreSmartLayout implements LayoutManager2 {
    
    /**
     * These hold the same values as Anchor's Top, Bottom, Left, Right, Width and Height.
     */
    public static final int Top = 0;
    public static final int Bottom = 1;
    public static final int Left = 2;
    public static final int Right = 3;
    public static final int Width = 11;
    public static final int Height = 12;
   
    /**
     * Gates the checkDemo call in layoutContainer; while it is false, no date check, title change
     * or child hiding happens.
     */
    private static boolean demoEnabled = false;
    /**
     * checkDemo compares this date against the current date.
     */
    private static GregorianCalendar expiryDate =
        new GregorianCalendar (2000,Calendar.MARCH,25);
    private static String version = new String ("1.1.1");

    /**
     * Chooses how buildEquations breaks a stalled sort and how checkLayout treats a dependency on
     * a component that has no constraint.
     */
    private boolean allowUnconstrained = true;

    /* Maintain the Constraint objects in a Hashtable keyed by Component. */
    private Hashtable constraints = new Hashtable();

    /* Before a layout it will be necessary to build a sequence of equations
       for calculating the X and Y dimension for each component. */
    private Vector equations;
    /**
     * Set when a component is added or removed, and cleared only when buildEquations runs to the
     * end, so a rebuild that returns early is tried again on the next layout.
     */
    private boolean needsRebuild = true;
    
    /* Minimum, maximum, and preferred sizes of the layout. */
    private Dimension minimumSize;
    /**
     * The two setters keep the maximum no smaller than the minimum in each axis; whichever is set
     * second is adjusted to fit the first.
     */
    private Dimension maximumSize;
    private Dimension preferredSize;
    
    /* Maintain a collection of components with names. */
    private Hashtable namedComponents = new Hashtable();

    private Vector pending = new Vector();
    /**
     * Graph nodes keyed by Component. This also holds components only referenced by anchors, which
     * layoutComponentFor creates with a null constraint.
     */
    private Hashtable layoutComponents = new Hashtable();

    public CoreSmartLayout () {
    }

    /** Create a layout, choosing how components that are referenced by
        an anchor but have no constraint of their own are handled. */
    public CoreSmartLayout (boolean allow) {
        this.allowUnconstrained = allow;
    }
    
    public synchronized void removeLayoutComponent (Component comp) {
        if (comp == null)
            return;
        // Both tables drop the component; its graph node, if one existed, has
        // deleteYourselfFromGraph called on it.
        constraints.remove (comp);
        LayoutComponent lc = (LayoutComponent)layoutComponents.remove (comp);
        if (lc != null)
            lc.deleteYourselfFromGraph ();
        /* invalidate any size, alignment, or dependency information. */
        needsRebuild = true;
    }
    
    public synchronized void setPreferredLayoutSize (Dimension size) {
        // Stored as given, with no clamp against minimum or maximum; passing null brings back the
        // fallback to the container's current size.
        preferredSize = size;
    }
    
    public synchronized void setPreferredLayoutSize (int width, int height) {
        setPreferredLayoutSize (new Dimension (width, height));
    }
    
    /**
     * Without a preferred size, this reports the container's current size.
     */
    public Dimension preferredLayoutSize (java.awt.Container target) {
        if (preferredSize == null)
            return target.getSize ();
        return preferredSize;
    }
    
    public synchronized void setMinimumLayoutSize (Dimension size) {
        // Example: with a maximum of 300x200, setting a minimum of 400x150 stores 300x150. The
        // clamp works on a copy, so the caller's Dimension is left unchanged.
        if (maximumSize != null) {
            Dimension tmp = new Dimension (size);
            if (tmp.width > maximumSize.width) tmp.width = maximumSize.width;
            if (tmp.height > maximumSize.height) tmp.height = maximumSize.height;
            size = tmp;
        }
        minimumSize = size;
    }
    
    public synchronized void setMinimumLayoutSize (int width, int height) {
        setMinimumLayoutSize (new Dimension (width, height));
    }
    
    public synchronized Dimension minimumLayoutSize (Container target) {
        // Zero by zero until a minimum is set.
        if (minimumSize == null)
            return new Dimension (0, 0);
        return minimumSize;
    }

    /** Check to see if the evaluation period has expired.  Disable
        the application.  Change the window title to show that this is a
        Demo.  Return true if expired. */
    private boolean checkDemo (Container target) {
        String msg = "com.sysario.layout Demo";
        boolean expired = false;
        // The title prefix gains " Expired" once the current date is past expiryDate.
        if (expiryDate.before (new GregorianCalendar())) {
            msg += " Expired";
            expired = true;
        }
        msg += ": ";
        // Walks up the parent chain until it reaches the enclosing Frame.
        Component frame = target;
        while (!(frame instanceof java.awt.Frame))
            frame = frame.getParent();
        java.awt.Frame f = (java.awt.Frame)frame;
        String origTitle = f.getTitle();
        // The marker check stops the prefix from being added again on every layout pass.
        if (origTitle.indexOf ("com.sysario.layout Demo") == -1)
            f.setTitle (msg + origTitle);
        // On expiry this hides every existing child, adds three labels at fixed bounds and sets
        // the container to 400x400. Returning true makes layoutContainer skip the rest of the
        // layout.
        if (expired) {
            Component [] children = target.getComponents();
            for (int i = 0; i < children.length; ++i)
                children[i].setVisible (false);
            java.awt.Label m1 = new java.awt.Label ("com.sysario.layout Demo has expired");
            java.awt.Label m2 = new java.awt.Label ("You can purchase com.sysario.layout");
            java.awt.Label m3 = new java.awt.Label ("at www.vendor.example");
            m1.setBounds (25, 25, 250, 25);
            m2.setBounds (25, 50, 250, 25);
            m3.setBounds (25, 75, 200, 25);
            target.setBounds (0, 0, 400, 400);
            target.add (m1);
            target.add (m2);
            target.add (m3);
            return true;
        }
        return false;
    }

    public synchronized void layoutContainer (Container target) {
        // Any exception from the steps below is printed to standard error, and the pass ends
        // without rethrowing.
        try { /* CATCH ANY POSSIBLE ERROR */

            if (demoEnabled) {
                if (checkDemo (target))
                    return;
            }
            // The ordered equation list is rebuilt only after a component was added or removed, or
            // when an earlier rebuild returned early.
            if (needsRebuild)
                buildEquations (target);

            /* Special case: size user-resizeable Windows */
            if (target instanceof Window) {
                Window w = (Window)target;
                // min stays null, so there is no clamping, unless the window is a resizable Frame
                // or Dialog.
                Dimension min = null;
                if (target instanceof java.awt.Frame) {
                    java.awt.Frame f = (java.awt.Frame)target;
                    if (f.isResizable())
                        min = minimumLayoutSize (target);
                }
                else if (target instanceof java.awt.Dialog) {
                    java.awt.Dialog d = (java.awt.Dialog)target;
                    if (d.isResizable())
                        min = minimumLayoutSize (target);
                }
                // Grows a too-small window in whichever axes fall short and returns at once
                // without applying the layout in this pass. For example, 200x500 against a minimum
                // of 300x400 becomes 300x500.
                if (min != null) {
                    Dimension currentSize = w.getSize();
                    boolean resize = false;
                    Dimension newSize = new Dimension (currentSize);
                    if (currentSize.width < min.width) {
                        resize = true;
                        newSize.width = min.width;
                    }
                    if (currentSize.height < min.height) {
                        resize = true;
                        newSize.height = min.height;
                    }
                    if (resize) {
                        w.setSize (newSize);
                        return;
                    }
                }
               
                // Same check against the maximum. With no maximum set, the bound is
                // Integer.MAX_VALUE in both axes, so nothing shrinks.
                Dimension max = null;
                if (target instanceof java.awt.Frame) {
                    java.awt.Frame f = (java.awt.Frame)target;
                    if (f.isResizable())
                        max = maximumLayoutSize (target);
                }
                else if (target instanceof java.awt.Dialog) {
                    java.awt.Dialog d = (java.awt.Dialog)target;
                    if (d.isResizable())
                        max = maximumLayoutSize (target);
                }
                if (max != null) {
                    Dimension currentSize = w.getSize();
                    boolean resize = false;
                    Dimension newSize = new Dimension (currentSize);
                    if (currentSize.width > max.width) {
                        resize = true;
                        newSize.width = max.width;
                    }
                    if (currentSize.height > max.height) {
                        resize = true;
                        newSize.height = max.height;
                    }
                    if (resize) {
                        w.setSize (newSize);
                        return;
                    }
                }
            }

            // Reached only when the target is not a Window or the window needed no resizing.
            applyLayout (target);
        } catch (Exception e) {
            e.printStackTrace (System.err);
        }
    }

    public LayoutConstraint getConstraintFor (Component comp) {
        // Reads the graph node rather than the constraints table, so a component known only as an
        // anchor target returns null, as an unknown component does.
        LayoutComponent lc = (LayoutComponent)layoutComponents.get (comp);
        if (lc != null)
            return lc.getConstraint();
        else
            return null;
    }

    /** Implement the LayoutManager interface.
        Create a generated constraint that matches the component's
        current location and size and call the next addLayoutComponent
        method with it.

        @param name the name of the component to be added.  If the name is
        already associated with another component then the old
        mapping is replaced.

        @param comp the component to be laid out. */
    public void addLayoutComponent (String name, Component comp) {
        if (comp == null)
            return;
        Rectangle bounds = comp.getBounds();
        addLayoutComponent (name, comp,
                            new LayoutConstraint (bounds));
    }

    /** Add the component to the layout for processing, using the specified
        constraints.  Store the name/component pair in the named pair
        Hashtable.

        @param name the name of the component to be added.  If the name is
        already associated with another component then the old
        mapping is replaced.

        @param comp the component to be laid out. */
    public void addLayoutComponent (String name,
                                    Component comp,
                                    LayoutConstraint constraint) {
        if (comp == null)
            return;
        // A null name skips the name table, but the component is still added.
        if (name != null) {
            namedComponents.put (name, comp);
        }
        addLayoutComponent (comp, constraint);
    }

    /** Implement the LayoutManager2 interface.
        Add the component to the layout for processing, using the specified
        constraints.

        @param comp the component to be laid out. */
    public void addLayoutComponent (Component comp, Object constraints) {
        // A constraints object of any other type is ignored: the component is neither stored nor
        // marked for rebuild.
        if (constraints != null &&
            !(constraints instanceof LayoutConstraint))
            return;
        LayoutConstraint c = (LayoutConstraint)constraints;
        // A null constraint falls back to one built from the component's current bounds, as in the
        // two-argument form.
        if (c == null) {
            Rectangle bounds = comp.getBounds();
            c = new LayoutConstraint (bounds);
        }
        // Re-adding a component replaces its stored constraint, and its node's constraint is
        // replaced to match.
        this.constraints.put (comp, c);
        LayoutComponent lc = layoutComponentFor (comp);
        lc.setConstraint (c);
        /* Each component that an anchor names, other than the container,
           must be laid out before this one. */
        Enumeration anchorsEnum = c.getAnchors().elements();
        while (anchorsEnum.hasMoreElements()) {
            Object to = ((AnchorRoot)anchorsEnum.nextElement()).getAnchorToComponent();
            if (to instanceof Component && to != comp.getParent())
                lc.addPredecessor (layoutComponentFor ((Component)to));
        }
        /* invalidate any size, alignment, or dependency information. */
        needsRebuild = true;
    }

    /* Return the graph node of a component, adding one with no constraint
       for a component that has not been added yet. */
    private LayoutComponent layoutComponentFor (Component comp) {
        LayoutComponent lc = (LayoutComponent)layoutComponents.get (comp);
        if (lc == null) {
            lc = new LayoutComponent (comp, null);
            layoutComponents.put (comp, lc);
        }
        return lc;
    }

    /**
     * Orders all equations so that each comes after the equations that produce the dimensions it
     * reads, by counting each target's unmet antecedents and emitting, in rounds, those whose
     * count reaches zero. If any stage throws, it returns early, leaving equations unchanged and
     * needsRebuild true.
     */
    private void buildEquations (Container target) {
        try { /* CATCH ANY POSSIBLE ERROR */

            // precedentCount maps a target dimension to its antecedents not yet emitted,
            // precedents maps an antecedent to the dimensions that read it, and equationTargets
            // maps a target to its equation.
            Hashtable precedentCount = new Hashtable();
            Hashtable precedents = new Hashtable();
            Hashtable equationTargets = new Hashtable();

            Vector toDoFirst = new Vector();
            Vector oneToOne = new Vector();

            /* Build equations. */
            Enumeration compEnum = constraints.keys();
            try { /* CATCH ANY POSSIBLE ERROR */
                while (compEnum.hasMoreElements()) {
                    Component comp = (Component)compEnum.nextElement();
                    LayoutConstraint constraint =
                        (LayoutConstraint)constraints.get (comp);
                    // Be smart about adjusting anchors that refer
                    // directly to the container.  Generate the
                    // equation in terms of universal coordinates.
                    Vector anchors = constraint.getAnchors();
                    if (anchors != null) {
                        Enumeration anchorsEnum = anchors.elements();
                        while (anchorsEnum.hasMoreElements()) {
                            AnchorRoot anchor = (AnchorRoot)anchorsEnum.nextElement();
                            // An anchor naming the container object is rewritten in place to
                            // Anchor.Container, which is null, so the stored constraint itself
                            // changes.
                            if (anchor.getAnchorToComponent() == target) {
                                anchor.setAnchorToComponent (Anchor.Container);
                            }
                        }
                    }
                    LayoutEquation [] es =
                        constraint.getLayoutEquations (comp);
                    for (int i = 0; i < es.length; ++i) {
                        oneToOne.addElement (es[i]);
                    }
                }
            } catch (Exception e) {
                // Abandons the rebuild; whatever list equations held before stays in place.
                return;
            }

            int oneToOneCount = oneToOne.size();
            /* Sort equations in an order free of self-referencing
               definitions. */
            try { /* CATCH ANY POSSIBLE ERROR */
                for (int i = 0; i < oneToOneCount; ++i) {
                    LayoutEquation eq = (LayoutEquation)oneToOne.elementAt(i);
                    LayoutDimension dim = eq.getTarget();
                    // An equation with no target dimension is left out of the order entirely.
                    if (dim == null) {
                        continue;
                    }
                    // A second equation for the same dimension replaces the first here and in
                    // precedentCount.
                    equationTargets.put (dim, eq);
                    LayoutDimension [] antecedants = eq.getAnticedents();
                    int antecedantsCount = 0;
                    if (antecedants != null)
                        antecedantsCount = antecedants.length;
                    // Example: an equation reading two dimensions starts with a count of 2 and is
                    // appended to the dependant list of each of them.
                    precedentCount.put (dim, new Integer (antecedantsCount));
                    for (int k = 0; k < antecedantsCount; ++k) {
                        LayoutDimension antecedant = antecedants[k];
                        Vector v = (Vector)precedents.get (antecedant);
                        if (v == null) {
                            v = new Vector();
                            precedents.put (antecedant, v);
                        }
                        v.addElement (dim);
                    }
                }
            } catch (Exception e) {
                return;
            }

            Vector readyItems = new Vector();
            boolean canProceed = true;
            try { /* CATCH ANY POSSIBLE ERROR */
                // Each round collects every dimension with no outstanding antecedents, emits their
                // equations and decrements their dependants. It stops when all are emitted or a
                // round finds nothing ready.
                while (!precedentCount.isEmpty() && canProceed) {
                    Enumeration enum2 = precedentCount.keys();
                    while (enum2.hasMoreElements()) {
                        LayoutDimension dim = (LayoutDimension)enum2.nextElement();
                        Integer preCount = (Integer)precedentCount.get (dim);
                        int i = preCount.intValue();
                        // Any count at or below zero counts as ready.
                        if (i <= 0) {
                            readyItems.addElement (dim);
                        }
                    }
                    // Nothing ready means the remaining dimensions wait on antecedents that no
                    // equation produces, or on each other.
                    if (readyItems.isEmpty()) {
                        // When unconstrained components are not allowed, dimensions of components
                        // missing from the constraints table are forced ready. Otherwise the loop
                        // stops, and the leftover equations never enter the order.
                        if (!allowUnconstrained) {
                            /* look for a dimension of a Component that
                               has not been constrained. */
                            enum2 = precedentCount.keys();
                            while (enum2.hasMoreElements()) {
                                LayoutDimension dim = (LayoutDimension)enum2.nextElement();
                                Component comp = dim.getComponent();
                                if (!constraints.containsKey (comp)) {
                                    readyItems.addElement (dim);
                                }
                            }
                        }
                        if (readyItems.isEmpty()) {
                            break;
                        }
                    }
                    canProceed = true;
                    enum2 = readyItems.elements();
                    while (enum2.hasMoreElements()) {
                        LayoutDimension dim = (LayoutDimension)enum2.nextElement();
                        // This emission order is the evaluation order that applyLayout follows.
                        toDoFirst.addElement (equationTargets.get (dim));
                        precedentCount.remove (dim);
                        Vector subsequentDims = (Vector)precedents.get (dim);
                        if (subsequentDims != null) {
                            int len = subsequentDims.size();
                            for (int k = 0; k < len; ++k) {
                                LayoutDimension subsequentDim =
                                    (LayoutDimension)subsequentDims.elementAt (k);
                                Integer preCount =
                                    (Integer)precedentCount.get (subsequentDim);
                                // Dependants already emitted were removed from precedentCount, so
                                // they are skipped.
                                if (preCount != null) {
                                    int i = preCount.intValue();
                                    precedentCount.put (subsequentDim,
                                                        new Integer (i-1));
                                }
                            }
                        }
                    }
                    readyItems.removeAllElements();
                }
            } catch (Exception e) {
                return;
            }

            // Reached only when every stage finished; dimensions left over from a stalled sort are
            // simply absent from the list.
            equations = toDoFirst;
            needsRebuild = false;

        } catch (Exception e) {
            e.printStackTrace (System.err);
        }
    }

    /**
     * Evaluates each ordered equation and writes the result into one field of a per-component
     * Rectangle. It then fills in any field still unset and sets each component's bounds.
     */
    private void applyLayout (Container target) {
        try { /* CATCH ANY POSSIBLE ERROR */
            Hashtable newBounds = new Hashtable();
            Vector errors = new Vector();
            int len = equations.size();
            for (int i = 0; i < len; ++i) {
                LayoutEquation eq = (LayoutEquation)equations.elementAt(i);
                // newBounds, holding the values written so far in this pass, is handed to each
                // evaluation.
                int value = eq.evaluate (target, newBounds);
                LayoutDimension dim = eq.getTarget();
                Component comp = dim.getComponent();
                int type = dim.getDimension();
                Rectangle bounds = (Rectangle)newBounds.get(comp);
                if (bounds == null) {
                    // Integer.MIN_VALUE marks a field that no equation has set yet.
                    bounds = new Rectangle (Integer.MIN_VALUE,
                                            Integer.MIN_VALUE,
                                            Integer.MIN_VALUE,
                                            Integer.MIN_VALUE);
                    newBounds.put (comp, bounds);
                }
                switch (type) {
                case LayoutDimension.XPOS:
                    bounds.x = value;
                    break;
                case LayoutDimension.YPOS:
                    bounds.y = value;
                    break;
                case LayoutDimension.WIDTH:
                    // A negative width or height is replaced by 1 and recorded as an error; for
                    // example, a width of -20 becomes 1.
                    if (value < 0) {
                        value = 1;
                        errors.addElement (new LayoutError (comp, "Negative width"));
                    }
                    bounds.width = value;
                    break;
                case LayoutDimension.HEIGHT:
                    if (value < 0) {
                        value = 1;
                        errors.addElement (new LayoutError (comp, "Negative height"));
                    }
                    bounds.height = value;
                    break;
                }
            }

            Enumeration compEnum = newBounds.keys();
            while (compEnum.hasMoreElements()) {
                Component comp = (Component)compEnum.nextElement();
                Rectangle bounds = (Rectangle)newBounds.get(comp);
                // An unset x or y falls back to 0 with an error, while an unset width or height
                // falls back to fallbackWidth or fallbackHeight without one.
                if (bounds.x == Integer.MIN_VALUE) {
                    bounds.x = 0;
                    errors.addElement (new LayoutError (comp, "X dimension not set"));
                }
                if (bounds.y == Integer.MIN_VALUE) {
                    bounds.y = 0;
                    errors.addElement (new LayoutError (comp, "Y dimension not set"));
                }
                if (bounds.width == Integer.MIN_VALUE)
                    bounds.width = fallbackWidth (comp, target);
                if (bounds.height == Integer.MIN_VALUE)
                    bounds.height = fallbackHeight (comp, target);
                // Only components with at least one evaluated equation get new bounds; every other
                // component keeps its current bounds.
                comp.setBounds (bounds);
            }
        } catch (Exception e) {
            e.printStackTrace (System.err);
        }
    }

    /* Provide a reasonable initial width for a newly added component. */
    private int fallbackWidth (Component comp, Container target) {
        if (comp == null)
            return 50;
        if (target == null)
            return 50;
        Dimension preferredSize = comp.getPreferredSize();
        Dimension parentSize = target.getSize();
        if (preferredSize == null)
            return 50;
        if (parentSize == null)
            return 50;
        // The preferred width is used only if it is positive and strictly narrower than the
        // container. For example, 80 in a 400-wide container gives 80, while 500 or 0 gives 50.
        if (preferredSize.width > 0 &&
            preferredSize.width < parentSize.width)
            return preferredSize.width;
        else
            return 50;
    }
    
    /* Provide a reasonable initial height for a newly added component. */
    private int fallbackHeight (Component comp, Container target) {
        if (comp == null)
            return 50;
        if (target == null)
            return 50;
        Dimension preferredSize = comp.getPreferredSize();
        Dimension parentSize = target.getSize();
        if (preferredSize == null)
            return 50;
        if (parentSize == null)
            return 50;
        // Height follows the same rule, but the out-of-range default is 30, while null arguments
        // still give 50. For example, a preferred height of 600 in a 400-high container gives 30.
        if (preferredSize.height > 0 &&
            preferredSize.height < parentSize.height)
            return preferredSize.height;
        else
            return 30;
    }

    /** Return a vector of error messages describing the current state of
       the layout. */
    public Vector checkLayout () {
        // Walks every graph node, including nodes created only as anchor targets, and collects
        // ConstraintError and LayoutError entries.
        Vector errors = new Vector();
        Enumeration lcEnum = layoutComponents.elements();
        while (lcEnum.hasMoreElements()) {
            LayoutComponent lc = (LayoutComponent)lcEnum.nextElement();
            LayoutConstraint constraint = lc.getConstraint();
            if (constraint == null) {
                errors.addElement (new ConstraintError (lc.getTarget(), constraint,
                                                        "No layout constraint for component"));
            }
            else {
                // selfValidate returns null when valid; a returned error gets its component and
                // constraint filled in here.
                ConstraintError e = constraint.selfValidate();
                if (e != null) {
                    e.setTarget (lc.getTarget());
                    e.setConstraint (constraint);
                    errors.addElement (e);
                }
            }
            // A parent count of zero skips all the dependency checks below, the circular check
            // included.
            if (lc.getParentCount() == 0) {
                // This is a component that anchors against the parent/
                // container.
                continue;
            }
            Enumeration preEnum = lc.getPredecessors().elements();
            while (preEnum.hasMoreElements()) {
                LayoutComponent preComp =
                    (LayoutComponent)preEnum.nextElement();
                // Only a direct two-node cycle is found here: the predecessor lists this node
                // among its own predecessors.
                Vector post = preComp.getPredecessors();
                if (post != null && post.contains (lc)) {
                    errors.addElement (new LayoutError (lc.getTarget(),
                                                        preComp.getTarget(),
                                                        "Circular dependency between components"));
                }
                // For a predecessor with no constraint: when unconstrained components are allowed,
                // this node leaves the graph and an error is reported; otherwise the predecessor
                // leaves the graph and nothing is reported.
                if (preComp.getConstraint() == null) {
                    if (allowUnconstrained) {
                        lc.deleteYourselfFromGraph();
                        errors.addElement (new LayoutError (lc.getTarget(),
                                                            preComp.getTarget(),
                                                            "Dependency on component that does not get laid out"));
                    }
                    else
                        preComp.deleteYourselfFromGraph();
                }
            }
        }
        // Returns null rather than an empty vector when no problem was found.
        if (errors.size() == 0) {
            return null;
        }
        else {
            return errors;
        }
    }

    public float getLayoutAlignmentX (Container target) {
        // Both alignments are fixed at 0.
        return 0F;
    }

    public float getLayoutAlignmentY (Container target) {
        return 0F;
    }

    /**
     * Empty, so the cached equations go stale only when a component is added or removed.
     */
    public void invalidateLayout (Container target) {
    }

    public synchronized void setMaximumLayoutSize (Dimension size) {
        // Example: with a minimum of 300x200, setting a maximum of 250x400 stores 300x400.
        if (minimumSize != null) {
            Dimension tmp = new Dimension (size);
            if (tmp.width < minimumSize.width) tmp.width = minimumSize.width;
            if (tmp.height < minimumSize.height) tmp.height = minimumSize.height;
            size = tmp;
        }
        maximumSize = size;
    }
    
    public synchronized void setMaximumLayoutSize (int width, int height) {
        setMaximumLayoutSize (new Dimension (width, height));
    }
    
    public Dimension maximumLayoutSize (Container target) {
        if (maximumSize == null)
            return new Dimension (Integer.MAX_VALUE, Integer.MAX_VALUE);
        return maximumSize;
    }

    /** Return the version string of this layout manager. */
    public String getVersion () {
        return version;
    }

    /**
     * Both helpers write to standard error; reportException puts a one-line location message
     * before the stack trace.
     */
    static void reportException (String dsc, Exception e) {
        System.err.println ("Exception caught in " + dsc);
        e.printStackTrace (System.err);
    }

    static void reportError (String msg) {
        System.err.println (msg);
    }
}
