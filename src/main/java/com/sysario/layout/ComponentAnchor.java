/*
 * Anchor subclass whose two constructors forward unchanged to Anchor's. One takes AnchorLoc edges
 * with fractions and the other takes bare edge constants; Anchor sets the distance to zero when
 * the direction is Same.
 */
package com.sysario.layout;

public class ComponentAnchor extends Anchor {
    public ComponentAnchor (Object anchorToComponent,
                            AnchorLoc anchorTo,
                            int anchorDir,
                            AnchorLoc targetLoc,
                            int distance) {
        super (anchorToComponent, anchorTo, anchorDir, targetLoc, distance);
    }

    public ComponentAnchor (Object anchorToComponent,
                            int anchorTo,
                            int anchorDir,
                            int targetLoc,
                            int distance) {
        super (anchorToComponent, anchorTo, anchorDir, targetLoc, distance);
    }
}
