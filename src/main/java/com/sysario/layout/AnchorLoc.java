/*
 * Pairs an edge constant with a fractional position along that edge, with the fraction defaulting
 * to 0.0. Anchor's AnchorLoc constructor reads both values from it.
 */
package com.sysario.layout;

public class AnchorLoc {
    private int edge;
    private double fraction;

    public AnchorLoc (int edge) {
        this.edge = edge;
        this.fraction = 0.0;
    }
    
    public AnchorLoc (int edge, double fraction) {
        this.edge = edge;
        this.fraction = fraction;
    }

    public int getDimension() {
        return edge;
    }

    public int getEdge() {
        return edge;
    }

    public double getFraction() {
        return fraction;
    }
}
