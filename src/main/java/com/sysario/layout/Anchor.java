package com.sysario.layout;

import java.awt.Component;

/** Encapsulate an "anchor" that positions a component against one or more
    other components.  Typical use of the Anchor class will use the provided
    constants.  To position an anchor against a fixed dimension, for
    example, a sub-class like ContainerAnchor can be used.  Only advanced
    users should construct instances of this class directly. */
public class Anchor extends AnchorRoot {
    /**
     * Top and Bottom (0, 1) are vertical edges and Left and Right (2, 3) horizontal ones;
     * ContainerAnchor indexes a table by these four values.
     */
    public static final int Top = 0;
    public static final int Y = Top;
    public static final int Bottom = 1;
    public static final int Left = 2;
    public static final int X = Left;
    public static final int Right = 3;
    public static final int Above = 4;
    public static final int Below = 5;
    public static final int VerticalCenter = 6;
    public static final int HorizontalCenter = 7;
    /**
     * With Same the distance is forced to 0 by both constructors, whatever the caller passes.
     */
    public static final int Same = 8;
    public static final int VerticalProportion = 9;
    public static final int HorizontalProportion = 10;
    public static final int Width = 11;
    public static final int Height = 12;
    
    /**
     * The null reference stands for the container itself. It is never instanceof Component, so no
     * graph dependency is made on it.
     */
    public static final Component Container = null;
    
    /**
     * The *Fraction fields stay 0.0 when the int-edge constructor is used.
     */
    private int anchorToEdge;
    private double anchorToFraction;
    private int anchorDir;
    private int targetEdge;
    private double targetFraction;
    private int distance;
    
    /** Anchor this component relative to another component or to the
        container.  Indicate the desired spacing as well as choosing
        the edge or alignment of the two elements.  Use the integer
        constants for edge and dir. */
    public Anchor (Object to, int anchorToEdge, int anchorDir,
                   int targetEdge, int distance) {
        super (to);
        this.anchorToEdge = anchorToEdge;
        this.anchorDir = anchorDir;
        this.targetEdge = targetEdge;
        this.distance = distance;
        // Same aligns the two edges directly, so any gap passed in is discarded.
        if (anchorDir == Same)
            this.distance = 0;
    }
    
    /** Anchor this component relative to another component or to the
        container.  Indicate the desired spacing as well as choosing
        the edge or alignment of the two elements.  Use the integer
        constants for dir. */
    public Anchor (Object to, AnchorLoc anchorTo, int anchorDir,
                   AnchorLoc target, int distance) {
        super (to);
        // Only the edge and fraction are copied from each AnchorLoc. Later changes to those
        // objects do not reach this anchor.
        this.anchorToEdge = anchorTo.getEdge();
        this.anchorToFraction = anchorTo.getFraction();
        this.anchorDir = anchorDir;
        this.targetEdge = target.getEdge();
        this.targetFraction = target.getFraction();
        this.distance = distance;
        if (anchorDir == Same)
            this.distance = 0;
    }
    
    public int getAnchorToEdge() {
        return anchorToEdge;
    }
    
    public double getAnchorToFraction() {
        return anchorToFraction;
    }
    
    public int getAnchorDir() {
        return anchorDir;
    }
    
    public int getDistance() {
        return distance;
    }
    
    public int getTargetEdge() {
        return targetEdge;
    }
 
    public double getTargetFraction() {
        return targetFraction;
    }
 
    /**
     * Returns the same field as getAnchorDir.
     */
    public int getAnchorDirection() {
        return anchorDir;
    }
}
