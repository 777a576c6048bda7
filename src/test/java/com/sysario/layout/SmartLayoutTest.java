/*
 * Tests SmartLayout by adding 60x25 buttons with LayoutConstraints to the panel built in setUp,
 * calling doLayout() and comparing each button's bounds with values worked out by hand. The
 * panel's inner area runs from x 20 to 380 and y 10 to 290, 360x280, and container anchors and
 * proportions are measured inside it. Window tests build their own Frame or Dialog and lay it out
 * through layOutAt. The error tests read checkLayout(), which gives null when nothing is wrong and
 * otherwise a collection of LayoutError and ConstraintError objects.
 */
package com.sysario.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import org.junit.Before;
import org.junit.Test;

/** One test for each job of SmartLayout, then the rules they rest on: a
    400x300 JPanel with insets of 10 at top and bottom and 20 at left and
    right, laid out by doLayout(). */
public class SmartLayoutTest {

    SmartLayout layout;
    JPanel panel;

    @Before
    public void setUp () {
        layout = new SmartLayout ();
        panel = new JPanel (layout);
        panel.setBorder (BorderFactory.createEmptyBorder (10, 20, 10, 20));
        panel.setSize (400, 300);
    }

    /** A component whose preferred size is 60x25. */
    static JButton button () {
        JButton b = new JButton ();
        b.setPreferredSize (new Dimension (60, 25));
        return b;
    }

    /**
     * Returns the new button so later constraints can anchor to it.
     */
    JButton add (LayoutConstraint c) {
        JButton b = button ();
        panel.add (b, c);
        return b;
    }

    static LayoutConstraint fixedSize (int width, int height) {
        LayoutConstraint c = new LayoutConstraint ();
        c.setFixedWidth (width);
        c.setFixedHeight (height);
        return c;
    }

    static LayoutConstraint fixedAt (int x, int y) {
        LayoutConstraint c = new LayoutConstraint ();
        c.setFixedX (x);
        c.setFixedY (y);
        return c;
    }

    static void assertBounds (int x, int y, int w, int h, Component comp) {
        // Compares all four values at once, so a wrong size shows even when the position is right.
        assertEquals (new Rectangle (x, y, w, h), comp.getBounds ());
    }

    @Test
    public void fixedBounds () {
        JButton a = add (new LayoutConstraint (5, 6, 70, 30));
        JButton b = add (new LayoutConstraint (new Rectangle (100, 50, 40, 20)));
        LayoutConstraint c = new LayoutConstraint (new FixedDimensionAnchor (Anchor.X, 30),
                                                   new FixedDimensionAnchor (Anchor.Width, 50));
        c.setFixedY (40);
        c.setFixedHeight (60);
        JButton cb = add (c);
        LayoutConstraint d = new LayoutConstraint ();
        d.setBounds (1, 2, 3, 4);
        JButton db = add (d);
        JButton free = button ();
        // Added without a constraint; the test expects the layout to leave these hand-set bounds
        // alone.
        free.setBounds (7, 8, 9, 10);
        panel.add (free);
        panel.doLayout ();
        assertBounds (5, 6, 70, 30, a);
        assertBounds (100, 50, 40, 20, b);
        assertBounds (30, 40, 50, 60, cb);
        assertBounds (1, 2, 3, 4, db);
        assertBounds (7, 8, 9, 10, free);
    }

    @Test
    public void containerEdges () {
        LayoutConstraint c = new LayoutConstraint ();
        c.anchorToContainerTop (5);
        c.anchorToContainerBottom (5);
        c.anchorToContainerLeft (5);
        c.anchorToContainerRight (5);
        JButton all = add (c);
        c = new LayoutConstraint (new ContainerAnchor (Anchor.Right, 10),
                                  new ContainerAnchor (Anchor.Bottom, 10));
        c.setFixedWidth (30);
        c.setFixedHeight (20);
        JButton corner = add (c);
        c = fixedSize (30, 20);
        c.sameLeftAs (panel);
        c.sameBottomAs (panel);
        JButton named = add (c);
        panel.doLayout ();
        // Each inner edge moved in by 5: x 20+5, y 10+5, width 360-10, height 280-10.
        assertBounds (25, 15, 350, 270, all);
        // Right edge at 380-10 = 370 gives x 340; bottom at 290-10 = 280 gives y 260.
        assertBounds (340, 260, 30, 20, corner);
        // sameLeftAs and sameBottomAs on the panel itself use its inner edges, x 20 and bottom
        // 290, so y = 290-20.
        assertBounds (20, 270, 30, 20, named);
    }

    @Test
    public void componentEdges () {
        JButton base = add (new LayoutConstraint (100, 100, 50, 40));
        LayoutConstraint c = fixedSize (30, 20);
        c.anchorToTopOf (base, 5);
        c.sameLeftAs (base);
        JButton above = add (c);
        c = fixedSize (30, 20);
        c.anchorToBottomOf (base, 5);
        c.sameRightAs (base);
        JButton below = add (c);
        c = new LayoutConstraint ();
        c.setFixedWidth (30);
        c.anchorToLeftOf (base, 5);
        c.sameTopAs (base);
        c.sameBottomAs (base);
        JButton left = add (c);
        // This button's left goes 5 right of base's right edge, 150+5; the EdgeAnchor matches
        // bottoms at 140, so y = 140-20.
        c = new LayoutConstraint (new Anchor (base, Anchor.Right, Anchor.Right, Anchor.Left, 5),
                                  new EdgeAnchor (base, Anchor.Bottom, Anchor.Same, Anchor.Bottom, 0));
        c.setFixedWidth (30);
        c.setFixedHeight (20);
        JButton right = add (c);
        panel.doLayout ();
        // Base spans x 100..150 and y 100..140: above ends 5 over its top at 95, below starts at
        // 145 and ends at base's right 150, left ends at 95 and spans base's full height.
        assertBounds (100, 75, 30, 20, above);
        assertBounds (120, 145, 30, 20, below);
        assertBounds (65, 100, 30, 40, left);
        assertBounds (155, 120, 30, 20, right);
    }

    @Test
    public void centering () {
        LayoutConstraint c = fixedSize (100, 50);
        c.centerHorizontally ();
        c.centerVertically ();
        JButton mid = add (c);
        c = fixedSize (40, 20);
        // These anchors offset this button's center from mid's center: mid's center is (200, 150),
        // so after's center lands at (210, 160).
        c.anchorRightOfHorizontalCenter (mid, 10);
        c.anchorBelowVerticalCenter (mid, 10);
        JButton after = add (c);
        c = fixedSize (40, 20);
        c.anchorLeftOfHorizontalCenter (mid, 10);
        c.anchorAboveVerticalCenter (mid, 10);
        JButton before = add (c);
        panel.doLayout ();
        // Centered: x = 20 + (360-100)/2 = 150, y = 10 + (280-50)/2 = 125. before's center is at
        // (190, 140), giving x 170 and y 130.
        assertBounds (150, 125, 100, 50, mid);
        assertBounds (190, 150, 40, 20, after);
        assertBounds (170, 130, 40, 20, before);
    }

    @Test
    public void proportionalPlacement () {
        LayoutConstraint c = new LayoutConstraint ();
        c.anchorLeftToHProportionOf (panel, 0.25);
        c.anchorRightToHProportionOf (panel, 0.75);
        c.anchorTopToVProportionOf (panel, 0.5);
        c.anchorBottomToVProportionOf (panel, 1.0);
        JButton quarter = add (c);
        c = fixedSize (40, 20);
        c.anchorHCenterToHProportionOf (quarter, 0.5);
        c.anchorVCenterToVProportionOf (quarter, 0.5);
        JButton inner = add (c);
        // Each FractionAnchor puts a proportion of this button onto a proportion of the panel: its
        // left (0.0) at the panel's 0.25, its right (1.0) at 0.75, its vertical middle at the
        // panel's middle.
        c = new LayoutConstraint (new FractionAnchor (panel, Anchor.HorizontalProportion, 0.25, Anchor.Same,
                                                      Anchor.HorizontalProportion, 0.0, 0),
                                  new FractionAnchor (panel, Anchor.HorizontalProportion, 0.75, Anchor.Same,
                                                      Anchor.HorizontalProportion, 1.0, 0),
                                  new FractionAnchor (panel, new AnchorLoc (Anchor.VerticalProportion, 0.5), Anchor.Same,
                                                      new AnchorLoc (Anchor.VerticalProportion, 0.5), 0));
        c.setFixedHeight (40);
        JButton fractions = add (c);
        panel.doLayout ();
        // Proportions of the inner area: 20 + 0.25*360 = 110, 20 + 0.75*360 = 290, 10 + 0.5*280 =
        // 150, bottom 290. inner's center is quarter's center (200, 220); fractions is centered on
        // y 150, so y = 130.
        assertBounds (110, 150, 180, 140, quarter);
        assertBounds (180, 210, 40, 20, inner);
        assertBounds (110, 130, 180, 40, fractions);
    }

    @Test
    public void sizesFromAnotherComponentOrTheContainer () {
        JButton base = add (new LayoutConstraint (20, 10, 100, 40));
        LayoutConstraint c = fixedAt (0, 0);
        c.sameWidthAs (base);
        c.sameHeightAs (base);
        JButton same = add (c);
        c = fixedAt (0, 0);
        c.baseWidthOn (base, 0.5);
        // The three-number form matches (size + first) * second + third: height (40 + 10) * 0.5 +
        // 5 = 30.
        c.baseHeightOn (base, 10, 0.5, 5);
        JButton scaled = add (c);
        c = fixedAt (0, 0);
        c.baseWidthOnHeightOf (base, 2.0);
        c.baseHeightOnWidthOf (base, 0.25);
        JButton crossed = add (c);
        c = fixedAt (0, 0);
        c.addAnchor (new DimensionAnchor (panel, Anchor.Height, 0.5));
        // Measured on the panel's inner size: height 280 * 0.5 = 140, width (360 - 60) * 0.5 + 1 =
        // 151.
        c.baseWidthOn (panel, -60, 0.5, 1);
        JButton fromPanel = add (c);
        panel.doLayout ();
        assertBounds (0, 0, 100, 40, same);
        assertBounds (0, 0, 50, 30, scaled);
        // crossed swaps the sources: width 40*2 = 80 from base's height, height 100*0.25 = 25 from
        // base's width.
        assertBounds (0, 0, 80, 25, crossed);
        assertBounds (0, 0, 151, 140, fromPanel);
    }

    @Test
    public void preferredSizes () {
        LayoutConstraint c = fixedAt (0, 0);
        c.usePreferredWidth ();
        c.usePreferredHeight ();
        JButton plain = add (c);
        c = fixedAt (0, 0);
        // An int argument is added to the preferred size and a double multiplies it: width 60+10 =
        // 70, height 25*2 = 50.
        c.addAnchor (new PreferredDimAnchor (Anchor.Width, 10));
        c.addAnchor (new PreferredDimAnchor (Anchor.Height, 2.0));
        JButton offsetOrScale = add (c);
        c = fixedAt (0, 0);
        c.usePreferredWidth (10, 0.5);
        JButton both = add (c);
        JButton unconstrained = add (fixedAt (3, 4));
        panel.doLayout ();
        assertBounds (0, 0, 60, 25, plain);
        assertBounds (0, 0, 70, 50, offsetOrScale);
        // Only the width is checked: 40, which matches 60 * 0.5 + 10.
        assertEquals (40, both.getWidth ());
        // With the position fixed and no size anchors, the preferred size 60x25 is used.
        assertBounds (3, 4, 60, 25, unconstrained);
    }

    @Test
    public void aspectRatio () {
        LayoutConstraint c = new LayoutConstraint ();
        c.anchorToContainerLeft (0);
        c.anchorToContainerTop (0);
        c.setFixedWidth (50);
        c.beSquare ();
        JButton square = add (c);
        c = new LayoutConstraint ();
        c.anchorToContainerRight (0);
        c.anchorToContainerTop (0);
        c.anchorToContainerBottom (0);
        c.baseWidthOnHeight (0.5);
        JButton tall = add (c);
        c = new LayoutConstraint ();
        c.anchorToContainerLeft (100);
        c.anchorToContainerRight (100);
        c.anchorToContainerTop (100);
        c.baseHeightOnWidth (10, 0.25, 2);
        JButton wide = add (c);
        panel.doLayout ();
        // beSquare copies the fixed width 50 into the height.
        assertBounds (20, 10, 50, 50, square);
        // tall spans the inner height 280, so its width is 0.5*280 = 140 and x = 380-140.
        assertBounds (240, 10, 140, 280, tall);
        // wide runs from 120 to 280, 160 wide; (160 + 10) * 0.25 + 2 = 44.5 and the test expects
        // 44. Its top is 10 + 100.
        assertBounds (120, 110, 160, 44, wide);
    }

    /** Sizes the window and lays it out under the tree lock, as validate() does. */
    static Dimension layOutAt (Window w, int width, int height) {
        synchronized (w.getTreeLock ()) {
            w.setSize (width, height);
            w.doLayout ();
            return w.getSize ();
        }
    }

    @Test
    public void windowSizes () {
        Frame f = new Frame ("SmartLayoutTest");
        try {
            SmartLayout fl = new SmartLayout ();
            f.setLayout (fl);
            /* With no sizes set, pack() keeps the window's size, and a
               SmartLayout panel in a BoxLayout is laid out. */
            Box box = Box.createVerticalBox ();
            box.add (panel);
            // The box, and the panel inside it, get bounds 0,0,100,50 from this fixed constraint.
            f.add (box, new LayoutConstraint (0, 0, 100, 50));
            f.setSize (250, 180);
            f.pack ();
            assertEquals (new Dimension (250, 180), f.getSize ());
            assertBounds (0, 0, 100, 50, panel);
            // Invalidating makes the next pack() ask the layout for sizes again instead of using
            // the ones from the first pack().
            f.invalidate ();
            fl.setPreferredLayoutSize (300, 200);
            fl.setMinimumLayoutSize (200, 150);
            fl.setMaximumLayoutSize (500, 400);
            f.pack ();
            Insets in = f.getInsets ();
            // pack() takes the preferred 300x200 as the inner size and adds the frame's insets.
            assertEquals (new Dimension (300 + in.left + in.right, 200 + in.top + in.bottom), f.getSize ());
            // Minimum and maximum apply to the whole window size here. A dimension below the
            // minimum is raised while the other is left alone in that pass: 100x500 becomes
            // 200x500, and only the next pass cuts the height to the maximum 400; likewise 900x100
            // becomes 900x150 before the width is cut to 500.
            assertEquals (new Dimension (200, 500), layOutAt (f, 100, 500));
            assertEquals (new Dimension (200, 400), layOutAt (f, 200, 500));
            assertEquals (new Dimension (900, 150), layOutAt (f, 900, 100));
            assertEquals (new Dimension (500, 150), layOutAt (f, 900, 150));
        } finally {
            f.dispose ();
        }
    }

    @Test
    public void removingAComponent () {
        JButton gone = add (new LayoutConstraint (10, 10, 50, 20));
        LayoutConstraint c = fixedSize (30, 20);
        c.setFixedX (100);
        c.anchorToBottomOf (gone, 5);
        JButton stays = add (c);
        JButton direct = add (new LayoutConstraint (200, 10, 50, 20));
        panel.doLayout ();
        panel.remove (gone);
        // Dropped from the layout but still in the panel, so doLayout no longer moves it.
        layout.removeLayoutComponent (direct);
        gone.setBounds (1, 1, 1, 1);
        direct.setBounds (2, 2, 2, 2);
        panel.doLayout ();
        assertBounds (1, 1, 1, 1, gone);
        assertBounds (2, 2, 2, 2, direct);
        // stays was anchored below gone; with gone removed its top is unset and falls to 0, not
        // the inner top 10.
        assertBounds (100, 0, 30, 20, stays);
    }

    @Test
    public void constraintForComponent () {
        LayoutConstraint c = new LayoutConstraint (10, 10, 50, 20);
        JButton x = add (c);
        JButton removed = add (new LayoutConstraint (10, 40, 50, 20));
        panel.remove (removed);
        // getConstraintFor returns the very object passed to add, and null after removal or for a
        // component never added.
        assertSame (c, layout.getConstraintFor (x));
        assertNull (layout.getConstraintFor (removed));
        assertNull (layout.getConstraintFor (button ()));
    }

    @Test
    public void checkLayoutReportsEachFault () {
        JButton x = add (new LayoutConstraint (10, 10, 50, 20));
        // No errors yet, so checkLayout gives null rather than an empty collection.
        assertNull (layout.checkLayout ());
        LayoutConstraint c = new LayoutConstraint ();
        c.anchorToRightOf (x, 5);
        JButton y = add (c);
        JButton never = button ();
        c = fixedSize (30, 20);
        c.setFixedY (50);
        // never is not added to the panel.
        c.anchorToRightOf (never, 5);
        JButton onStray = add (c);
        JButton p2 = button ();
        c = fixedSize (30, 20);
        c.setFixedX (10);
        // p1 takes p2's top while p2 sits right of p1, so each depends on the other.
        c.sameTopAs (p2);
        JButton p1 = add (c);
        c = fixedSize (30, 20);
        c.setFixedY (80);
        c.anchorToRightOf (p1, 5);
        panel.add (p2, c);
        // The next three constraints are complete and are not reported: a width copied from x,
        // anchors to the container itself even at a negative distance, and a square from a fixed
        // width.
        c = new LayoutConstraint ();
        c.setFixedX (10);
        c.anchorToBottomOf (x, 5);
        c.sameWidthAs (x);
        c.usePreferredHeight ();
        add (c);
        c = new LayoutConstraint ();
        c.anchorToRightOf (panel, -40);
        c.sameTopAs (panel);
        c.sameWidthAs (panel);
        c.sameHeightAs (panel);
        add (c);
        c = fixedAt (200, 200);
        c.setFixedWidth (40);
        c.beSquare ();
        add (c);

        Hashtable found = new Hashtable ();
        Enumeration e = layout.checkLayout ().elements ();
        while (e.hasMoreElements ()) {
            Object error = e.nextElement ();
            // Each entry is either a LayoutError or a ConstraintError, read through its own
            // getters.
            Component target = error instanceof LayoutError ?
                ((LayoutError)error).getTarget () : ((ConstraintError)error).getTarget ();
            String msg = error instanceof LayoutError ?
                ((LayoutError)error).getMessage () : ((ConstraintError)error).getMsg ();
            // put returns the earlier message for the same target, so assertNull fails if any
            // component is reported twice.
            assertNull (msg, found.put (target, msg));
        }
        // Five in all: y lacks a width, never has no constraint, onStray relies on never, and both
        // sides of the cycle.
        assertEquals (5, found.size ());
        assertEquals ("Constraint does not specify width", found.get (y));
        assertEquals ("No layout constraint for component", found.get (never));
        assertEquals ("Dependency on component that does not get laid out", found.get (onStray));
        assertEquals ("Circular dependency between components", found.get (p1));
        assertEquals ("Circular dependency between components", found.get (p2));
    }

    /* The rules the jobs rest on. */

    @Test
    public void anchorsOnLaterAndMissingComponents () {
        LayoutConstraint c = fixedSize (30, 20);
        c.setFixedY (80);
        // Anchored to a button never added: the left stays unset and ends at x 0.
        c.anchorToRightOf (button (), 5);
        JButton onMissing = add (c);
        panel.doLayout ();
        c = fixedSize (30, 20);
        c.setFixedY (50);
        JButton later = button ();
        c.anchorToRightOf (later, 5);
        JButton first = add (c);
        // later is added after first, yet first resolves against it: 100+40+5 = 145.
        panel.add (later, new LayoutConstraint (100, 50, 40, 20));
        panel.doLayout ();
        assertBounds (145, 50, 30, 20, first);
        assertBounds (100, 50, 40, 20, later);
        assertBounds (0, 80, 30, 20, onMissing);
    }

    @Test
    public void sameDirectionIgnoresDistance () {
        JButton base = add (new LayoutConstraint (100, 50, 40, 20));
        // With Anchor.Same the distance 99 is ignored and the edges simply coincide.
        LayoutConstraint c = new LayoutConstraint (new Anchor (base, Anchor.Left, Anchor.Same, Anchor.Left, 99),
                                                   new FractionAnchor (base, new AnchorLoc (Anchor.Top), Anchor.Same,
                                                                       new AnchorLoc (Anchor.Top), 99));
        c.setFixedWidth (30);
        c.setFixedHeight (20);
        JButton same = add (c);
        panel.doLayout ();
        assertBounds (100, 50, 30, 20, same);
    }

    @Test
    public void oppositeEdgeWithCenterOrProportionGivesTheSize () {
        // This button's 0.25 height point sits at the panel's middle, y 150.
        LayoutConstraint c = new LayoutConstraint (new FractionAnchor (panel, Anchor.VerticalProportion, 0.5, Anchor.Same,
                                                                       Anchor.VerticalProportion, 0.25, 0));
        c.anchorToContainerRight (20);
        c.centerHorizontally ();
        c.anchorToContainerBottom (10);
        JButton endAndMiddle = add (c);
        c = new LayoutConstraint (new FractionAnchor (panel, Anchor.VerticalProportion, 0.5, Anchor.Same,
                                                      Anchor.VerticalProportion, 0.5, 0));
        c.anchorToContainerLeft (0);
        c.anchorHCenterToHProportionOf (panel, 0.25);
        c.anchorToContainerTop (0);
        JButton startAndMiddle = add (c);
        panel.doLayout ();
        // Horizontally, the right edge 360 and the center 200 fix the width: half is 160, so x 40
        // and width 320. Vertically, bottom 280 and top + 0.25*h = 150 give 0.75*h = 130, so h is
        // 173 and y = 280-173 = 107.
        assertBounds (40, 107, 320, 173, endAndMiddle);
        // Left 20 and center 20 + 0.25*360 = 110 give width 180; top 10 and middle 150 give height
        // 280.
        assertBounds (20, 10, 180, 280, startAndMiddle);
    }

    @Test
    public void aspectRatioOnlySetsADimensionNotGivenOtherwise () {
        LayoutConstraint c = new LayoutConstraint ();
        c.centerHorizontally ();
        c.anchorToContainerTop (0);
        c.anchorToContainerBottom (0);
        // Height comes from top and bottom, 280, so width is 140 and centering gives x = 20 +
        // (360-140)/2 = 130.
        c.baseWidthOnHeight (0.5);
        JButton centered = add (c);
        c = new LayoutConstraint ();
        c.anchorToContainerLeft (0);
        c.anchorToContainerRight (260);
        c.anchorToContainerTop (0);
        c.beSquare ();
        JButton byWidth = add (c);
        c = new LayoutConstraint ();
        c.anchorToContainerRight (0);
        c.anchorToContainerTop (0);
        c.setFixedHeight (40);
        c.beSquare ();
        JButton byHeight = add (c);
        panel.doLayout ();
        assertBounds (130, 10, 140, 280, centered);
        // byWidth: left 20 and right 380-260 = 120 give width 100, copied to the height. byHeight:
        // the fixed 40 is copied to the width, and the right edge 380 gives x 340.
        assertBounds (20, 10, 100, 100, byWidth);
        assertBounds (340, 10, 40, 40, byHeight);
    }

    @Test
    public void unsetAndNegativeSizes () {
        JButton big = button ();
        big.setPreferredSize (new Dimension (500, 400));
        LayoutConstraint c = fixedAt (0, 0);
        panel.add (big, c);
        c = new LayoutConstraint ();
        c.anchorToContainerLeft (300);
        c.anchorToContainerRight (300);
        c.setFixedY (0);
        c.setFixedHeight (20);
        JButton crossed = add (c);
        panel.doLayout ();
        // big has only a position; the test expects 50x30, not its 500x400 preferred size.
        assertBounds (0, 0, 50, 30, big);
        // Left 320 lies right of the right edge 80; the width comes out as 1 rather than negative.
        assertBounds (320, 0, 1, 20, crossed);
    }

    @Test
    public void minimumAndMaximumSizesClampEachOther () {
        layout.setMaximumLayoutSize (300, 200);
        layout.setMinimumLayoutSize (400, 100);
        // A minimum wider than the maximum is reported at the maximum, 300, while its height 100
        // stands.
        assertEquals (new Dimension (300, 100), layout.minimumLayoutSize (panel));
        layout.setMaximumLayoutSize (50, 500);
        // Now the maximum width 50 is below the minimum 300 and is reported as 300.
        assertEquals (new Dimension (300, 500), layout.maximumLayoutSize (panel));
    }

    @Test
    public void onlyResizableWindowsAreHeld () {
        Frame f = new Frame ();
        Dialog d = new Dialog (f);
        try {
            SmartLayout fl = new SmartLayout ();
            fl.setMinimumLayoutSize (200, 150);
            f.setLayout (fl);
            f.setResizable (false);
            // The frame is not resizable, so 100x100 is kept though the minimum is 200x150.
            assertEquals (new Dimension (100, 100), layOutAt (f, 100, 100));
            SmartLayout dl = new SmartLayout ();
            dl.setMaximumLayoutSize (300, 200);
            d.setLayout (dl);
            // The dialog keeps its default resizability and is cut to the maximum.
            assertEquals (new Dimension (300, 200), layOutAt (d, 400, 400));
        } finally {
            d.dispose ();
            f.dispose ();
        }
    }

    @Test
    public void checkLayoutFollowsAddsAndRemoves () {
        LayoutConstraint c = fixedSize (30, 20);
        c.setFixedY (0);
        JButton later = button ();
        c.anchorToRightOf (later, 5);
        add (c);
        panel.add (later, new LayoutConstraint (0, 0, 10, 10));
        // Only a left anchor and no width, the one error left.
        JButton noWidth = add (new LayoutConstraint (new ContainerAnchor (Anchor.Left, 0)));
        // The dependency on later counts as met once later is added.
        assertEquals (1, layout.checkLayout ().size ());
        panel.remove (noWidth);
        // Removing the component with the error clears the report.
        assertNull (layout.checkLayout ());
    }
}
