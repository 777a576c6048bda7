package com.sysario.layout;

/**
 * Binds a width or height of the anchored component to a width or height of another component.
 * Only Anchor.Width is recognised; any other type counts as height.
 */
public class DimensionAnchor extends AnchorRoot {
    private boolean bindsSourceWidth;
    private boolean bindsTargetWidth;
    private int preAdjustment;
    private int postAdjustment;
    private double fraction;

    /** Create an anchor that copies the given dimension of the anchored
        component into the same dimension. */
    public DimensionAnchor (Object to, int type) {
        // The defaults are no adjustments and a factor of 1.0, with the same dimension as source
        // and target. For example, DimensionAnchor(c, Anchor.Width) copies c's width.
        this (to, type, 0, 1.0, 0, type);
    }
    
    /** Create an anchor based on the relative value of the anchored component.
        The same dimension is used as source and target. */
    public DimensionAnchor (Object to, int type, double multi) {
        this (to, type, 0, multi, 0, type);
    }
    
    public DimensionAnchor (Object to,
                            int sourceType,
                            int preAdjustment,
                            double fraction,
                            int postAdjustment) {
        this (to, sourceType, preAdjustment, fraction, postAdjustment, sourceType);
    }

    /** Create an anchor based on the relative value of the anchored
        component.  Specify the source and target dimensions. */
    public DimensionAnchor (Object to, int sourceType, double mult,
                            int type) {
        this (to, sourceType, 0, mult, 0, type);
    }
    
    protected boolean bindsTargetWidth () {
        return bindsTargetWidth;
    }

    protected boolean bindsSourceWidth () {
        return bindsSourceWidth;
    }

    protected int getPreAdjustment () {
        return preAdjustment;
    }

    protected int getPostAdjustment () {
        return postAdjustment;
    }

    /** Bind the dimension indicated by type to the source dimension
        indicated by sourceType, scaled by fraction, with pre- and
        post-adjustments. */
    public DimensionAnchor (Object to,
                            int sourceType,
                            int preAdjustment,
                            double fraction,
                            int postAdjustment,
                            int type) {
        super (to);
        // Only whether the source is a width is kept. The original sourceType value is not stored.
        bindsSourceWidth = sourceType == Anchor.Width;
        this.preAdjustment = preAdjustment;
        this.fraction = fraction;
        this.postAdjustment = postAdjustment;
        bindsTargetWidth = type == Anchor.Width;
    }
    
    /**
     * Width targets report HorizontalProportion and all others report VerticalProportion. Callers
     * reading getTargetEdge see these values, never Width or Height.
     */
    public int getTargetEdge () {
        return
            (bindsTargetWidth ?
             Anchor.HorizontalProportion :
             Anchor.VerticalProportion);
    }
    
    public double getFraction () {return fraction;}
}
