/*
 * Holds the positioning rules for one component and turns them into layout equations. Rules are
 * kept as anchors in a list, as fixed x, y, width and height values, or as aspect ratios in two
 * separate fields; addAnchor moves fixed-dimension anchors into the fixed fields instead of the
 * list. selfValidate checks, without building anything, that the rules determine horizontal
 * position, width, vertical position and height. getLayoutEquations first scans every anchor to
 * learn which edges are bound. It then emits equations for the component's x, y, width or height,
 * using anchorExpression to turn each anchor into an expression over another component's
 * dimension. Finally it solves pairs of center or proportion anchors jointly.
 */
package com.sysario.layout;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable: each setter and anchor method adds to or overwrites the rules, and nothing is checked
 * until selfValidate or getLayoutEquations runs.
 */
public class CoreLayoutConstraint {

  /**
   * Anchors other than FixedDimensionAnchor, in the order added. Fixed values never enter this
   * list, so getAnchors omits them and getCompleteAnchors adds them back.
   */
  private Vector anchors;
  /**
   * Fixed position and size. Null means unset, which is how hasFixedX and the others tell an
   * absent value from a fixed zero.
   */
  private Integer fixedX;
  private Integer fixedY;
  private Integer fixedWidth;
  private Integer fixedHeight;
  /**
   * Ratios between this component's own width and height. They stay outside the anchor list and
   * become an equation only through ownDimensionEquation, which reads just their pre-adjustment,
   * fraction and post-adjustment.
   */
  private DimensionAnchor widthAsFractionOfHeight;
  private DimensionAnchor heightAsFractionOfWidth;
  /**
   * Size bounds, set directly or pinned to the fixed size by setFixedWidth and setFixedHeight.
   * Within this class they are only stored and returned.
   */
  private Integer minWidth;
  private Integer minHeight;
  private Integer maxWidth;
  private Integer maxHeight;

  public CoreLayoutConstraint() {
    anchors = new Vector();
  }

  /**
   * Each argument goes through addAnchor, so a fixed-dimension anchor sets a field rather than
   * joining the list.
   */
  public CoreLayoutConstraint(AnchorRoot an, AnchorRoot a2, AnchorRoot a3, AnchorRoot a4) {
    anchors = new Vector();
    addAnchor(an);
    addAnchor(a2);
    addAnchor(a3);
    addAnchor(a4);
  }

  public CoreLayoutConstraint(AnchorRoot an, AnchorRoot a2, AnchorRoot a3) {
    anchors = new Vector();
    addAnchor(an);
    addAnchor(a2);
    addAnchor(a3);
  }

  public CoreLayoutConstraint(AnchorRoot an, AnchorRoot a2) {
    anchors = new Vector();
    addAnchor(an);
    addAnchor(a2);
  }

  public CoreLayoutConstraint(AnchorRoot an) {
    anchors = new Vector();
    addAnchor(an);
  }

  /**
   * Only AnchorRoot elements are taken, in list order. Other objects are skipped, and a null list
   * gives an empty constraint.
   */
  public CoreLayoutConstraint(Vector anchorlist) {
    anchors = new Vector();
    if (anchorlist == null) {
      return;
    } else {
      int ns = anchorlist.size();
      for (int n = 0; n < ns; n++) {
        Object object = anchorlist.elementAt(n);
        if (object instanceof AnchorRoot) {
          addAnchor((AnchorRoot)object);
        }
      }

    }
  }

  /**
   * A fully fixed rectangle, so selfValidate passes with no anchors at all.
   */
  public CoreLayoutConstraint(int x, int y, int width, int height) {
    anchors = new Vector();
    setBounds(x, y, width, height);
  }

  public CoreLayoutConstraint(Rectangle r) {
    anchors = new Vector();
    setBounds(r);
  }

  public void setBounds(Rectangle r) {
    setBounds(r.x, r.y, r.width, r.height);
  }

  /**
   * Sets all four fixed values. Unlike setFixedWidth and setFixedHeight, it leaves the min and max
   * sizes as they were.
   */
  public void setBounds(int x, int y, int width, int height) {
    fixedX = new Integer(x);
    fixedY = new Integer(y);
    fixedWidth = new Integer(width);
    fixedHeight = new Integer(height);
  }

  public void setFixedX(int x) {
    fixedX = new Integer(x);
  }

  public void setFixedY(int y) {
    fixedY = new Integer(y);
  }

  /**
   * Also pins min and max width to the same value, so a later setMinWidth or setMaxWidth replaces
   * only that one bound.
   */
  public void setFixedWidth(int width) {
    fixedWidth = new Integer(width);
    minWidth = fixedWidth;
    maxWidth = fixedWidth;
  }

  public Integer getMinWidth() {
    return minWidth;
  }

  public void setMinWidth(int min) {
    minWidth = new Integer(min);
  }

  public Integer getMaxWidth() {
    return maxWidth;
  }

  public void setMaxWidth(int max) {
    maxWidth = new Integer(max);
  }

  public void setMinHeight(int min) {
    minHeight = new Integer(min);
  }

  public Integer getMinHeight() {
    return minHeight;
  }

  public void setMaxHeight(int max) {
    maxHeight = new Integer(max);
  }

  public Integer getMaxHeight() {
    return maxHeight;
  }

  /**
   * Pins min and max height as setFixedWidth does for width.
   */
  public void setFixedHeight(int height) {
    fixedHeight = new Integer(height);
    minHeight = fixedHeight;
    maxHeight = fixedHeight;
  }

  /**
   * A fixed-dimension anchor is unpacked into a fixed field by its dimension code and is not
   * stored; one with any other code is dropped silently. A later fixed anchor for the same
   * dimension overwrites the earlier one. Every other anchor, null included, is appended to the
   * list.
   */
  public void addAnchor(AnchorRoot anchor) {
    if (anchor instanceof FixedDimensionAnchor) {
      FixedDimensionAnchor fda = (FixedDimensionAnchor)anchor;
      int dir = fda.getDimension();
      int val = fda.getValue();
      switch (dir) {
        case 0: // y
          setFixedY(val);
          break;

        case 2: // x
          setFixedX(val);
          break;

        case 11: // width
          setFixedWidth(val);
          break;

        case 12: // height
          setFixedHeight(val);
          break;
      }
    } else {
      anchors.addElement(anchor);
    }
  }

  /**
   * The fixed values are appended as FixedDimensionAnchors in x, y, width, height order, so the
   * result describes the whole constraint. The stored list is left unchanged because the work is
   * done on a clone.
   */
  public Vector getCompleteAnchors() {
    Vector completeAnchors = (Vector)anchors.clone();
    if (fixedX != null) {
      completeAnchors.addElement(new FixedDimensionAnchor(2, fixedX.intValue()));
    }
    if (fixedY != null) {
      completeAnchors.addElement(new FixedDimensionAnchor(0, fixedY.intValue()));
    }
    if (fixedWidth != null) {
      completeAnchors.addElement(new FixedDimensionAnchor(11, fixedWidth.intValue()));
    }
    if (fixedHeight != null) {
      completeAnchors.addElement(new FixedDimensionAnchor(12, fixedHeight.intValue()));
    }
    return completeAnchors;
  }

  /**
   * Shallow copy, so adding to or removing from the result does not change this constraint.
   */
  public Vector getAnchors() {
    return (Vector)anchors.clone();
  }

  /**
   * No component is named, unlike the other center methods.
   */
  public void centerHorizontally() {
    addAnchor(new Anchor(null, 7, 8, 7, 0));
  }

  public void centerVertically() {
    addAnchor(new Anchor(null, 6, 8, 6, 0));
  }

  public void anchorRightOfHorizontalCenter(Component to, int offset) {
    addAnchor(new Anchor(to, 7, 3, 7, offset));
  }

  public void anchorLeftOfHorizontalCenter(Component to, int offset) {
    addAnchor(new Anchor(to, 7, 2, 7, offset));
  }

  public void anchorBelowVerticalCenter(Component to, int offset) {
    addAnchor(new Anchor(to, 6, 5, 6, offset));
  }

  public void anchorAboveVerticalCenter(Component to, int offset) {
    addAnchor(new Anchor(to, 6, 4, 6, offset));
  }

  /**
   * Container edges use the codes 0 top, 1 bottom, 2 left and 3 right, the same codes used for
   * component edges throughout this class.
   */
  public void anchorToContainerTop(int offset) {
    addAnchor(new ContainerAnchor(0, offset));
  }

  public void anchorToContainerBottom(int offset) {
    addAnchor(new ContainerAnchor(1, offset));
  }

  public void anchorToContainerLeft(int offset) {
    addAnchor(new ContainerAnchor(2, offset));
  }

  public void anchorToContainerRight(int offset) {
    addAnchor(new ContainerAnchor(3, offset));
  }

  public void anchorToTopOf(Component to, int offset) {
    addAnchor(new EdgeAnchor(to, 0, 4, 1, offset));
  }

  public void anchorToBottomOf(Component to, int offset) {
    addAnchor(new EdgeAnchor(to, 1, 5, 0, offset));
  }

  public void anchorToLeftOf(Component to, int offset) {
    addAnchor(new EdgeAnchor(to, 2, 2, 3, offset));
  }

  public void anchorToRightOf(Component to, int offset) {
    addAnchor(new EdgeAnchor(to, 3, 3, 2, offset));
  }

  public void anchorHCenterToHProportionOf(Component to, double proportion) {
    addAnchor(new Anchor(to, new AnchorLoc(10, proportion), 8, new AnchorLoc(7), 0));
  }

  /**
   * Shorthand for the three-argument form with a delta of 0.
   */
  public void anchorRightToHProportionOf(Component to, double proportion) {
    anchorRightToHProportionOf(to, proportion, 0);
  }

  public void anchorRightToHProportionOf(Component to, double proportion, int delta) {
    addAnchor(new Anchor(to, new AnchorLoc(10, proportion), 3, new AnchorLoc(3), delta));
  }

  /**
   * Shorthand for the three-argument form with a delta of 0.
   */
  public void anchorLeftToHProportionOf(Component to, double proportion) {
    anchorLeftToHProportionOf(to, proportion, 0);
  }

  public void anchorLeftToHProportionOf(Component to, double proportion, int delta) {
    addAnchor(new Anchor(to, new AnchorLoc(10, proportion), 3, new AnchorLoc(2), delta));
  }

  public void anchorVCenterToVProportionOf(Component to, double proportion) {
    addAnchor(new Anchor(to, new AnchorLoc(9, proportion), 8, new AnchorLoc(6), 0));
  }

  /**
   * Shorthand for the three-argument form with a delta of 0.
   */
  public void anchorTopToVProportionOf(Component to, double proportion) {
    anchorTopToVProportionOf(to, proportion, 0);
  }

  public void anchorTopToVProportionOf(Component to, double proportion, int delta) {
    addAnchor(new Anchor(to, new AnchorLoc(9, proportion), 5, new AnchorLoc(0), delta));
  }

  /**
   * Shorthand for the three-argument form with a delta of 0.
   */
  public void anchorBottomToVProportionOf(Component to, double proportion) {
    anchorBottomToVProportionOf(to, proportion, 0);
  }

  public void anchorBottomToVProportionOf(Component to, double proportion, int delta) {
    addAnchor(new Anchor(to, new AnchorLoc(9, proportion), 5, new AnchorLoc(1), delta));
  }

  public void sameWidthAs(Component to) {
    addAnchor(new EdgeAnchor(to, 11, 8, 11, 0));
  }

  public void baseWidthOn(Component comp) {
    sameWidthAs(comp);
  }

  /**
   * getLayoutEquations writes this as (source + pre) * fraction + post, using whatever adjustments
   * the anchor holds. For example, fraction 0.5 on a 300-wide component gives 150 when both
   * adjustments are zero.
   */
  public void baseWidthOn(Component to, double fraction) {
    addAnchor(new DimensionAnchor(to, 11, fraction));
  }

  /**
   * Traced through getLayoutEquations: pre -20, fraction 0.5 and post 5 on a 200-wide component
   * give (200 - 20) * 0.5 + 5 = 95.
   */
  public void baseWidthOn(Component to, int preOffset, double fraction, int postOffset) {
    addAnchor(new DimensionAnchor(to, 11, preOffset, fraction, postOffset));
  }

  /**
   * Replaces any previous ratio. getLayoutEquations applies it only when the width is not already
   * set by a fixed value, a width anchor, or both left and right anchors.
   */
  public void baseWidthOnHeight(int preOffset, double fraction, int postOffset) {
    widthAsFractionOfHeight = new DimensionAnchor(null, 12, preOffset, fraction, postOffset);
  }

  public void baseWidthOnHeight(double fraction) {
    widthAsFractionOfHeight = new DimensionAnchor(null, 12, fraction);
  }

  public void baseWidthOnHeightOf(Component to, double fraction) {
    addAnchor(new DimensionAnchor(to, 12, fraction, 11));
  }

  public void sameTopAs(Component to) {
    addAnchor(new EdgeAnchor(to, 0, 8, 0, 0));
  }

  public void sameBottomAs(Component to) {
    addAnchor(new EdgeAnchor(to, 1, 8, 1, 0));
  }

  public void sameLeftAs(Component to) {
    addAnchor(new EdgeAnchor(to, 2, 8, 2, 0));
  }

  public void sameRightAs(Component to) {
    addAnchor(new EdgeAnchor(to, 3, 8, 3, 0));
  }

  public void sameHeightAs(Component to) {
    addAnchor(new EdgeAnchor(to, 12, 8, 12, 0));
  }

  public void baseHeightOn(Component comp) {
    sameHeightAs(comp);
  }

  public void baseHeightOn(Component to, double fraction) {
    addAnchor(new DimensionAnchor(to, 12, fraction));
  }

  public void baseHeightOn(Component to, int preOffset, double fraction, int postOffset) {
    addAnchor(new DimensionAnchor(to, 12, preOffset, fraction, postOffset));
  }

  public void baseHeightOnWidthOf(Component to, double fraction) {
    addAnchor(new DimensionAnchor(to, 11, fraction, 12));
  }

  /**
   * Replaces any previous ratio. It applies only when the height is not already set by a fixed
   * value, a height anchor, or both top and bottom anchors.
   */
  public void baseHeightOnWidth(int preOffset, double fraction, int postOffset) {
    heightAsFractionOfWidth = new DimensionAnchor(null, 11, preOffset, fraction, postOffset);
  }

  public void baseHeightOnWidth(double fraction) {
    heightAsFractionOfWidth = new DimensionAnchor(null, 11, fraction);
  }

  /**
   * Checks only that each of x, width, y and height is determined, not that the rules agree with
   * each other. It returns the first gap in that order, or null when all four are covered.
   */
  public ConstraintError selfValidate() {
    boolean TOP = false;
    boolean BOTTOM = false;
    boolean LEFT = false;
    boolean RIGHT = false;
    boolean VCENTER = false;
    boolean HCENTER = false;
    boolean VPROP = false;
    boolean HPROP = false;
    boolean WIDTH = false;
    boolean HEIGHT = false;
    if (hasFixedY()) {
      TOP = true;
    }
    if (hasFixedX()) {
      LEFT = true;
    }
    // Anchor target edges set the flags, and edges outside the listed cases are ignored. Any
    // AnchorRoot that is neither an Anchor nor a PreferredDimAnchor is cast to DimensionAnchor, so
    // any other type throws ClassCastException here.
    Vector ganchors = getAnchors();
    if (ganchors != null) {
      Enumeration enu = ganchors.elements();
      while (enu.hasMoreElements()) {
        AnchorRoot anchor = (AnchorRoot)enu.nextElement();
        if (anchor instanceof Anchor) {
          switch (((Anchor)anchor).getTargetEdge()) {
            case 2: // left
              LEFT = true;
              break;

            case 3: // right
              RIGHT = true;
              break;

            case 0: // top
              TOP = true;
              break;

            case 1: // bottom
              BOTTOM = true;
              break;

            case 6: // vertical center
              VCENTER = true;
              break;

            case 7: // horizontal center
              HCENTER = true;
              break;

            case 9: // vertical proportion
              VPROP = true;
              break;

            case 10: // horizontal proportion
              HPROP = true;
              break;

            case 11: // width
              WIDTH = true;
              break;

            case 12: // height
              HEIGHT = true;
              break;
          }
        } else
        if (anchor instanceof PreferredDimAnchor) {
          // Any target edge other than 11 counts as height.
          if (anchor.getTargetEdge() == 11) {
            WIDTH = true;
          } else {
            HEIGHT = true;
          }
        } else
        if (((DimensionAnchor)anchor).bindsTargetWidth()) {
          WIDTH = true;
        } else {
          HEIGHT = true;
        }
      }
    }
    // Two opposite edges fix the size. A ratio then carries size across dimensions;
    // width-from-height is tried first, so a fixed height with a width ratio gives the width,
    // which height-from-width can then use.
    if (hasFixedWidth() || LEFT && RIGHT) {
      WIDTH = true;
    }
    if (hasFixedHeight() || TOP && BOTTOM) {
      HEIGHT = true;
    }
    if (HEIGHT && getWidthAsFractionOfHeight() != null) {
      WIDTH = true;
    }
    if (WIDTH && getHeightAsFractionOfWidth() != null) {
      HEIGHT = true;
    }
    // Once the size is known, a right edge, center or proportion point also fixes the left edge.
    // For example, a right edge at 300 with width 200 puts x at 100.
    if (WIDTH && (HCENTER || HPROP || RIGHT)) {
      LEFT = true;
    }
    if (HEIGHT && (VCENTER || VPROP || BOTTOM)) {
      TOP = true;
    }
    // Because the checks run in this order, only the first missing item is reported.
    if (!LEFT) {
      return new ConstraintError("Constraint does not specify horizontal position");
    }
    if (!WIDTH) {
      return new ConstraintError("Constraint does not specify width");
    }
    if (!TOP) {
      return new ConstraintError("Constraint does not specify vertical position");
    }
    if (!HEIGHT) {
      return new ConstraintError("Constraint does not specify height");
    } else {
      return null;
    }
  }

  // Expression operators: 0 none, 1 add, 2 subtract, 3 multiply, 4 divide
  LayoutEquation[] getLayoutEquations(Component comp) {
    // Returns null if any step throws, discarding every equation built so far. Returns an empty
    // array when there are no fixed values, ratios or anchors.
    boolean TOP = false;
    boolean BOTTOM = false;
    boolean LEFT = false;
    boolean RIGHT = false;
    boolean VCENTER = false;
    boolean HCENTER = false;
    boolean VPROP = false;
    boolean HPROP = false;
    // Unlike selfValidate, a second proportion anchor on the same axis is recorded separately,
    // which triggers the joint solution at the end.
    boolean VPROP2 = false;
    boolean HPROP2 = false;
    LayoutEquation equations[];
    // Center and proportion anchors that cannot be resolved alone are collected here, horizontal
    // and vertical, and solved in pairs after the main loop.
    Vector hbs = new Vector();
    Vector vbs = new Vector();
    try {
      // First pass: flags are set from every anchor before any equation is built. Each case below
      // can therefore see edges bound by anchors later in the list, such as a left anchor added
      // after a right one.
      boolean WIDTH = hasFixedWidth();
      boolean HEIGHT = hasFixedHeight();
      if (hasFixedY()) {
        TOP = true;
      }
      if (hasFixedX()) {
        LEFT = true;
      }
      Vector anchors = getAnchors();
      if (anchors != null) {
        Enumeration enu = anchors.elements();
        while (enu.hasMoreElements()) {
          AnchorRoot anchor = (AnchorRoot)enu.nextElement();
          if (anchor instanceof Anchor) {
            switch (((Anchor)anchor).getTargetEdge()) {
              case 2: // left
                LEFT = true;
                break;

              case 3: // right
                RIGHT = true;
                break;

              case 0: // top
                TOP = true;
                break;

              case 1: // bottom
                BOTTOM = true;
                break;

              case 6: // vertical center
                VCENTER = true;
                break;

              case 7: // horizontal center
                HCENTER = true;
                break;

              case 9: // vertical proportion
                if (VPROP) {
                  VPROP2 = true;
                } else {
                  VPROP = true;
                }
                break;

              case 10: // horizontal proportion
                if (HPROP) {
                  HPROP2 = true;
                } else {
                  HPROP = true;
                }
                break;

              case 11: // width
                WIDTH = true;
                break;

              case 12: // height
                HEIGHT = true;
                break;
            }
          } else
          if (anchor instanceof PreferredDimAnchor) {
            if (anchor.getTargetEdge() == 11) {
              WIDTH = true;
            } else {
              HEIGHT = true;
            }
          } else
          if (((DimensionAnchor)anchor).bindsTargetWidth()) {
            WIDTH = true;
          } else {
            HEIGHT = true;
          }
        }
      }
      // LayoutDimension codes for comp: 1 x, 2 y, 3 width, 4 height. Each fixed value becomes a
      // constant equation.
      Vector le = new Vector();
      if (hasFixedX()) {
        LayoutDimension dimension = new LayoutDimension(comp, 1);
        LayoutExpression expression = new LayoutExpression(fixedX, 0);
        le.addElement(new LayoutEquation(dimension, expression));
      }
      if (hasFixedY()) {
        LayoutDimension dimension = new LayoutDimension(comp, 2);
        LayoutExpression expression = new LayoutExpression(fixedY, 0);
        le.addElement(new LayoutEquation(dimension, expression));
      }
      if (hasFixedWidth()) {
        LayoutDimension dimension = new LayoutDimension(comp, 3);
        LayoutExpression expression = new LayoutExpression(fixedWidth, 0);
        le.addElement(new LayoutEquation(dimension, expression));
      }
      if (hasFixedHeight()) {
        LayoutDimension dimension = new LayoutDimension(comp, 4);
        LayoutExpression expression = new LayoutExpression(fixedHeight, 0);
        le.addElement(new LayoutEquation(dimension, expression));
      }
      // A width or height not given otherwise follows the other dimension
      if (widthAsFractionOfHeight != null && !WIDTH && !(LEFT && RIGHT)) {
        // Setting WIDTH here lets the right, center and proportion cases below place x using the
        // width derived from the ratio.
        le.addElement(ownDimensionEquation(comp, 3, 4, widthAsFractionOfHeight));
        WIDTH = true;
      }
      if (heightAsFractionOfWidth != null && !HEIGHT && !(TOP && BOTTOM)) {
        le.addElement(ownDimensionEquation(comp, 4, 3, heightAsFractionOfWidth));
        HEIGHT = true;
      }
      // Second pass: each anchor yields zero, one or two equations, chosen by the flags from the
      // first pass.
      Vector ganchors = getAnchors();
      if (ganchors != null) {
        Enumeration enu = ganchors.elements();
        while (enu.hasMoreElements()) {
          AnchorRoot anchor = (AnchorRoot)enu.nextElement();
          if (anchor instanceof Anchor) {
            Anchor a = (Anchor)anchor;
            switch (a.getTargetEdge()) {
              // A left anchor gives x directly as the anchored point.
              case 2: // left
                LayoutExpression right = anchorExpression(a);
                LayoutDimension leftDimension = new LayoutDimension(comp, 1);
                LayoutEquation leftEquation = new LayoutEquation(leftDimension, right);
                le.addElement(leftEquation);
                break;

              // Right edge: if x is known, width = right - x, so right 300 with x 100 gives 200;
              // if the width is known, x = right - width. Otherwise the center or first proportion
              // anchor supplies a second point.
              case 3: // right
                right = anchorExpression(a);
                if (LEFT) {
                  LayoutDimension dimension3 = new LayoutDimension(comp, 3);
                  LayoutDimension dimension4 = new LayoutDimension(comp, 1);
                  LayoutExpression expression3 = new LayoutExpression(right, 2, dimension4);
                  LayoutEquation equation2 = new LayoutEquation(dimension3, expression3);
                  le.addElement(equation2);
                } else
                if (WIDTH) {
                  LayoutDimension dimension5 = new LayoutDimension(comp, 1);
                  LayoutDimension dimension6 = new LayoutDimension(comp, 3);
                  LayoutExpression expression5 = new LayoutExpression(right, 2, dimension6);
                  LayoutEquation equation4 = new LayoutEquation(dimension5, expression5);
                  le.addElement(equation4);
                } else
                if (HCENTER || HPROP) {
                  // For a center, the width is twice the right-to-center distance; for proportion
                  // f it is (right - point) / (1 - f). For example, f = 0.25, point 150 and right
                  // 300 give width 200 and x 100, and 100 + 0.25 * 200 = 150 checks. A fraction of
                  // 1.0 puts the point on the right edge, so it is reported and no equation is
                  // added.
                  Number widthFactor = null;
                  Anchor at2 = null;
                  if (HCENTER) {
                    widthFactor = new Integer(2);
                    at2 = getAnchorFor(7);
                  } else
                  if (HPROP) {
                    at2 = getAnchorFor(10);
                    if (at2.getTargetFraction() != 1.0D) {
                      widthFactor = new Float(1 / (1 - at2.getTargetFraction()));
                    } else {
                      CoreSmartLayout.reportError("Target fraction == 1.0");
                      widthFactor = null;
                    }
                  }
                  if (widthFactor != null) {
                    LayoutExpression innerPoint = anchorExpression(at2);
                    LayoutExpression expression5 = new LayoutExpression(right, 2, innerPoint);
                    LayoutExpression expression6 = new LayoutExpression(expression5, 3, widthFactor);
                    LayoutDimension dimension7 = new LayoutDimension(comp, 3);
                    LayoutEquation equation3 = new LayoutEquation(dimension7, expression6);
                    le.addElement(equation3);
                    // x reuses the whole width expression rather than a reference to comp's width.
                    LayoutExpression expression9 = new LayoutExpression(right, 2, expression6);
                    LayoutDimension dimension9 = new LayoutDimension(comp, 1);
                    LayoutEquation equation5 = new LayoutEquation(dimension9, expression9);
                    le.addElement(equation5);
                  }
                }
                break;

              case 0: // top
                right = anchorExpression(a);
                LayoutDimension topDimension = new LayoutDimension(comp, 2);
                LayoutEquation topEquation = new LayoutEquation(topDimension, right);
                le.addElement(topEquation);
                break;

              // Bottom mirrors right: height = bottom - y, or y = bottom - height, or both are
              // solved from a vertical center or proportion point.
              case 1: // bottom
                right = anchorExpression(a);
                if (TOP) {
                  LayoutDimension dimension = new LayoutDimension(comp, 4);
                  LayoutDimension dimension1 = new LayoutDimension(comp, 2);
                  LayoutExpression expression = new LayoutExpression(right, 2, dimension1);
                  LayoutEquation equation = new LayoutEquation(dimension, expression);
                  le.addElement(equation);
                } else
                if (HEIGHT) {
                  LayoutDimension dimension9 = new LayoutDimension(comp, 2);
                  LayoutDimension dimension10 = new LayoutDimension(comp, 4);
                  LayoutExpression expression10 = new LayoutExpression(right, 2, dimension10);
                  LayoutEquation equation6 = new LayoutEquation(dimension9, expression10);
                  le.addElement(equation6);
                } else
                if (VCENTER || VPROP) {
                  Number heightFactor = null;
                  Anchor at = null;
                  if (VCENTER) {
                    // For example, center 200 and bottom 300 give height (300 - 200) * 2 = 200 and
                    // y = 300 - 200 = 100.
                    heightFactor = new Integer(2);
                    at = getAnchorFor(6);
                  } else
                  if (VPROP) {
                    at = getAnchorFor(9);
                    if (at.getTargetFraction() != 1.0D) {
                      heightFactor = new Float(1 / (1 - at.getTargetFraction()));
                    } else {
                      CoreSmartLayout.reportError("Target fraction == 1.0");
                      heightFactor = null;
                    }
                  }
                  if (heightFactor != null) {
                    LayoutExpression expression12 = anchorExpression(at);
                    LayoutExpression expression13 = new LayoutExpression(right, 2, expression12);
                    LayoutExpression expression14 = new LayoutExpression(expression13, 3, heightFactor);
                    LayoutDimension dimension11 = new LayoutDimension(comp, 4);
                    LayoutEquation equation8 = new LayoutEquation(dimension11, expression14);
                    le.addElement(equation8);
                    LayoutExpression expression18 = new LayoutExpression(right, 2, expression14);
                    LayoutDimension dimension12 = new LayoutDimension(comp, 2);
                    LayoutEquation equation9 = new LayoutEquation(dimension12, expression18);
                    le.addElement(equation9);
                  }
                }
                break;

              // Vertical proportion f: if y is known, height = (point - y) / f, so point 150, y
              // 100 and f 0.5 give 100. With a bottom anchor, the bottom case handles it. If the
              // height is known, y = point - height * f. Otherwise the anchor waits to be paired.
              case 9: // vertical proportion
                right = anchorExpression(a);
                if (TOP) {
                  LayoutDimension dimension1 = new LayoutDimension(comp, 4);
                  LayoutDimension dimension13 = new LayoutDimension(comp, 2);
                  LayoutExpression expression19 = new LayoutExpression(right, 2, dimension13);
                  LayoutExpression expression20 = new LayoutExpression(expression19, 3, new Float(1.0D / a.getTargetFraction()));
                  LayoutEquation equation10 = new LayoutEquation(dimension1, expression20);
                  le.addElement(equation10);
                } else {
                  if (BOTTOM) {
                    break;
                  }
                  if (HEIGHT) {
                    LayoutDimension dimension2 = new LayoutDimension(comp, 2);
                    LayoutDimension height = new LayoutDimension(comp, 4);
                    LayoutExpression expression21 = new LayoutExpression(height, 3, new Float(a.getTargetFraction()));
                    LayoutExpression expression22 = new LayoutExpression(right, 2, expression21);
                    LayoutEquation equation11 = new LayoutEquation(dimension2, expression22);
                    le.addElement(equation11);
                  } else
                  if (VCENTER || VPROP2) {
                    vbs.addElement(a);
                  }
                }
                break;

              // A vertical center acts like proportion 0.5: height = (center - y) * 2, or y =
              // center - height / 2. For example, center 200 with height 80 gives y 160.
              case 6: // vertical center
                right = anchorExpression(a);
                if (TOP) {
                  LayoutDimension dimension = new LayoutDimension(comp, 4);
                  LayoutDimension dimension2 = new LayoutDimension(comp, 2);
                  LayoutExpression expression = new LayoutExpression(right, 2, dimension2);
                  LayoutExpression expression23 = new LayoutExpression(expression, 3, new Integer(2));
                  LayoutEquation equation = new LayoutEquation(dimension, expression23);
                  le.addElement(equation);
                } else {
                  if (BOTTOM) {
                    break;
                  }
                  if (HEIGHT) {
                    LayoutDimension dimension5 = new LayoutDimension(comp, 2);
                    LayoutDimension dimension4 = new LayoutDimension(comp, 4);
                    LayoutExpression expression4 = new LayoutExpression(dimension4, 4, new Integer(2));
                    LayoutExpression expression11 = new LayoutExpression(right, 2, expression4);
                    LayoutEquation equation7 = new LayoutEquation(dimension5, expression11);
                    le.addElement(equation7);
                  } else
                  if (VPROP) {
                    vbs.addElement(a);
                  }
                }
                break;

              // Mirrors the vertical center case, using x and width.
              case 7: // horizontal center
                right = anchorExpression(a);
                if (LEFT) {
                  LayoutDimension dimension7 = new LayoutDimension(comp, 3);
                  LayoutDimension dimension8 = new LayoutDimension(comp, 1);
                  LayoutExpression expression6 = new LayoutExpression(right, 2, dimension8);
                  LayoutExpression expression24 = new LayoutExpression(expression6, 3, new Integer(2));
                  LayoutEquation equation12 = new LayoutEquation(dimension7, expression24);
                  le.addElement(equation12);
                } else {
                  if (RIGHT) {
                    break;
                  }
                  if (WIDTH) {
                    LayoutDimension dimension10 = new LayoutDimension(comp, 1);
                    LayoutDimension dimension11 = new LayoutDimension(comp, 3);
                    LayoutExpression expression13 = new LayoutExpression(dimension11, 4, new Integer(2));
                    LayoutExpression expression25 = new LayoutExpression(right, 2, expression13);
                    LayoutEquation equation13 = new LayoutEquation(dimension10, expression25);
                    le.addElement(equation13);
                  } else
                  if (HPROP) {
                    hbs.addElement(a);
                  }
                }
                break;

              // Mirrors the vertical proportion case: width = (point - x) / f, or x = point -
              // width * f.
              case 10: // horizontal proportion
                right = anchorExpression(a);
                if (LEFT) {
                  LayoutDimension dimension14 = new LayoutDimension(comp, 3);
                  LayoutDimension dimension15 = new LayoutDimension(comp, 1);
                  LayoutExpression expression14 = new LayoutExpression(right, 2, dimension15);
                  LayoutExpression expression26 = new LayoutExpression(expression14, 3, new Float(1.0D / a.getTargetFraction()));
                  LayoutEquation equation14 = new LayoutEquation(dimension14, expression26);
                  le.addElement(equation14);
                } else {
                  if (RIGHT) {
                    break;
                  }
                  if (WIDTH) {
                    LayoutDimension dimension16 = new LayoutDimension(comp, 1);
                    LayoutDimension dimension17 = new LayoutDimension(comp, 3);
                    LayoutExpression expression15 = new LayoutExpression(dimension17, 3, new Float(a.getTargetFraction()));
                    LayoutExpression expression27 = new LayoutExpression(right, 2, expression15);
                    LayoutEquation equation15 = new LayoutEquation(dimension16, expression27);
                    le.addElement(equation15);
                  } else
                  if (HCENTER || HPROP2) {
                    hbs.addElement(a);
                  }
                }
                break;

              // Width and height anchors, as made by sameWidthAs or sameHeightAs, set the
              // dimension to the anchored expression.
              case 11: // width
                right = anchorExpression(a);
                LayoutDimension dimension = new LayoutDimension(comp, 3);
                LayoutEquation widthEquation = new LayoutEquation(dimension, right);
                le.addElement(widthEquation);
                break;

              case 12: // height
                right = anchorExpression(a);
                LayoutDimension height2 = new LayoutDimension(comp, 4);
                LayoutEquation equation16 = new LayoutEquation(height2, right);
                le.addElement(equation16);
                break;
            }
            continue;
          }
          // Preferred size: target = source * scale + offset, where codes 11 and 12 on comp are
          // the source, and only the operations actually needed are built. For example, offset 10
          // and scale 1.5 on a preferred width of 100 give 160.
          if (anchor instanceof PreferredDimAnchor) {
            PreferredDimAnchor pda = (PreferredDimAnchor)anchor;
            int pd = 0;
            LayoutDimension target;
            LayoutDimension source;
            if (anchor.getTargetEdge() == 11) {
              target = new LayoutDimension(comp, 3);
              source = new LayoutDimension(comp, 11);
            } else {
              target = new LayoutDimension(comp, 4);
              source = new LayoutDimension(comp, 12);
            }
            pd = pda.getOffset();
            double scalefactor = pda.getScaleFactor();
            LayoutExpression expression = null;
            if (pd == 0 && scalefactor == 1.0D) {
              expression = new LayoutExpression(source, 0);
            } else
            if (pd != 0 && scalefactor != 1.0D) {
              LayoutExpression scaled = new LayoutExpression(source, 3, new Double(scalefactor));
              expression = new LayoutExpression(scaled, 1, new Integer(pd));
            } else
            if (pd != 0) {
              expression = new LayoutExpression(source, 1, new Integer(pd));
            } else {
              expression = new LayoutExpression(source, 3, new Double(scalefactor));
            }
            LayoutEquation equation = new LayoutEquation(target, expression);
            le.addElement(equation);
            continue;
          }
          // Anything else is taken as a DimensionAnchor: target = (source + pre) * fraction +
          // post, where the source is the named component's width or height. A non-DimensionAnchor
          // fails this cast, the exception is caught below, and the whole result becomes null.
          DimensionAnchor da = (DimensionAnchor)anchor;
          LayoutDimension dim1 = null;
          if (da.bindsTargetWidth()) {
            dim1 = new LayoutDimension(comp, 3);
          } else {
            dim1 = new LayoutDimension(comp, 4);
          }
          LayoutDimension dim2 = null;
          if (da.bindsSourceWidth()) {
            dim2 = new LayoutDimension((Component)da.getAnchorToComponent(), 3);
          } else {
            dim2 = new LayoutDimension((Component)da.getAnchorToComponent(), 4);
          }
          LayoutExpression eq1 = new LayoutExpression(dim2, 1, new Integer(da.getPreAdjustment()));
          LayoutExpression eq2 = new LayoutExpression(eq1, 3, new Float(da.getFraction()));
          LayoutExpression eq3 = new LayoutExpression(eq2, 1, new Integer(da.getPostAdjustment()));
          LayoutEquation eqf = new LayoutEquation(dim1, eq3);
          le.addElement(eqf);
        }
      }
      // && binds tighter than ||, so this runs for a center plus a proportion, or for two
      // proportions. With points p1 and p2 at fractions f1 and f2 (a center counts as 0.5), width
      // = (p2 - p1) / (f2 - f1) and x = p1 - width * f1. For example, 0.25 at 150 and 0.75 at 250
      // give width 200 and x 100. Only the first two collected anchors are used; fewer than two,
      // or equal fractions, are reported and add nothing.
      if (HCENTER && HPROP || HPROP2) {
        if (hbs.size() > 1) {
          Anchor a1 = (Anchor)hbs.elementAt(0);
          Anchor a2 = (Anchor)hbs.elementAt(1);
          int fv1 = a1.getTargetEdge();
          int fv2 = a2.getTargetEdge();
          double f1 = 0.0D;
          double f2 = 0.0D;
          if (fv1 == 7) {
            f1 = 0.5D;
          } else {
            f1 = a1.getTargetFraction();
          }
          if (fv2 == 7) {
            f2 = 0.5D;
          } else {
            f2 = a2.getTargetFraction();
          }
          double fd = f2 - f1;
          if (fd != 0) {
            LayoutExpression e1 = anchorExpression(a1);
            LayoutExpression e2 = anchorExpression(a2);
            LayoutExpression eq1 = new LayoutExpression(e2, 2, e1);
            LayoutExpression eq2 = new LayoutExpression(eq1, 4, new Double(fd));
            LayoutEquation eqw = new LayoutEquation(new LayoutDimension(comp, 3), eq2);
            le.addElement(eqw);
            eq1 = new LayoutExpression(new LayoutDimension(comp, 3), 3, new Double(f1));
            eq2 = new LayoutExpression(e1, 2, eq1);
            eqw = new LayoutEquation(new LayoutDimension(comp, 1), eq2);
            le.addElement(eqw);
          } else {
            CoreSmartLayout.reportError("Horizontal fraction values both bind same fraction");
          }
        } else {
          CoreSmartLayout.reportError("Internal error with multiple horizontal proportional anchors");
        }
      }
      // The same joint solution, applied to height and y.
      if (VCENTER && VPROP || VPROP2) {
        if (vbs.size() > 1) {
          Anchor a1 = (Anchor)vbs.elementAt(0);
          Anchor a2 = (Anchor)vbs.elementAt(1);
          int fv1 = a1.getTargetEdge();
          int fv2 = a2.getTargetEdge();
          double f1 = 0.0D;
          double f2 = 0.0D;
          if (fv1 == 6) {
            f1 = 0.5D;
          } else {
            f1 = a1.getTargetFraction();
          }
          if (fv2 == 6) {
            f2 = 0.5D;
          } else {
            f2 = a2.getTargetFraction();
          }
          double fd = f2 - f1;
          if (fd != 0) {
            LayoutExpression e1 = anchorExpression(a1);
            LayoutExpression e2 = anchorExpression(a2);
            LayoutExpression eq1 = new LayoutExpression(e2, 2, e1);
            LayoutExpression eq2 = new LayoutExpression(eq1, 4, new Double(fd));
            LayoutEquation eqh = new LayoutEquation(new LayoutDimension(comp, 4), eq2);
            le.addElement(eqh);
            eq1 = new LayoutExpression(new LayoutDimension(comp, 4), 3, new Double(f1));
            eq2 = new LayoutExpression(e1, 2, eq1);
            eqh = new LayoutEquation(new LayoutDimension(comp, 2), eq2);
            le.addElement(eqh);
          } else {
            CoreSmartLayout.reportError("Vertical fraction values both bind same fraction");
          }
        } else {
          CoreSmartLayout.reportError("Internal error with multiple vertical proportional anchors");
        }
      }
      // Copied to an array in the order built: fixed values, ratios, anchor equations, then the
      // paired solutions.
      int ne = le.size();
      equations = new LayoutEquation[ne];
      for (int e = 0; e < ne; e++) {
        equations[e] = (LayoutEquation)le.elementAt(e);
      }

    } catch (Exception e) {
      return null;
    }
    return equations;
  }

  // target = (source + pre) * fraction + post, both dimensions of comp
  private LayoutEquation ownDimensionEquation(Component comp, int target, int source, DimensionAnchor da) {
    // Only the anchor's adjustments and fraction are read, not its component or dimension, so the
    // caller's target and source codes decide the direction. For example, height 120 with pre 0,
    // fraction 1.5 and post 0 gives width 180.
    LayoutExpression eq1 = new LayoutExpression(new LayoutDimension(comp, source), 1, new Integer(da.getPreAdjustment()));
    LayoutExpression eq2 = new LayoutExpression(eq1, 3, new Float(da.getFraction()));
    LayoutExpression eq3 = new LayoutExpression(eq2, 1, new Integer(da.getPostAdjustment()));
    return new LayoutEquation(new LayoutDimension(comp, target), eq3);
  }

  /**
   * Turns an anchor into a point on its anchor-to component, plus or minus its distance: direction
   * 2 or 4 subtracts, 3 or 5 adds, and any other direction leaves operation 0. Edges map to
   * LayoutDimension codes: left 1, right 6, top 2, bottom 5, horizontal center 8, vertical center
   * 7, width 3, height 4. Proportions use 9 and 10 and carry the anchor-to fraction. An anchor-to
   * edge outside these cases returns null.
   */
  private LayoutExpression anchorExpression(Anchor a) {
    int operation = 0;
    int ad = a.getAnchorDir();
    if (ad == 4 || ad == 2) {
      operation = 2;
    } else
    if (ad == 5 || ad == 3) {
      operation = 1;
    }
    Component to = (Component) a.getAnchorToComponent();
    LayoutDimension left = null;
    LayoutExpression expression = null;
    switch (a.getAnchorToEdge()) {
      case 2: // left
        left = new LayoutDimension(to, 1);
        expression = new LayoutExpression(left, operation, new Integer(a.getDistance()));
        break;

      case 3: // right
        left = new LayoutDimension(to, 6);
        expression = new LayoutExpression(left, operation, new Integer(a.getDistance()));
        break;

      case 0: // top
        left = new LayoutDimension(to, 2);
        expression = new LayoutExpression(left, operation, new Integer(a.getDistance()));
        break;

      case 1: // bottom
        left = new LayoutDimension(to, 5);
        expression = new LayoutExpression(left, operation, new Integer(a.getDistance()));
        break;

      case 7: // horizontal center
        left = new LayoutDimension(to, 8);
        expression = new LayoutExpression(left, operation, new Integer(a.getDistance()));
        break;

      case 6: // vertical center
        left = new LayoutDimension(to, 7);
        expression = new LayoutExpression(left, operation, new Integer(a.getDistance()));
        break;

      case 11: // width
        left = new LayoutDimension(to, 3);
        expression = new LayoutExpression(left, operation, new Integer(a.getDistance()));
        break;

      case 12: // height
        left = new LayoutDimension(to, 4);
        expression = new LayoutExpression(left, operation, new Integer(a.getDistance()));
        break;

      case 9: // vertical proportion
        left = new LayoutDimension(to, 9, a.getAnchorToFraction());
        expression = new LayoutExpression(left, operation, new Integer(a.getDistance()));
        break;

      case 10: // horizontal proportion
        left = new LayoutDimension(to, 10, a.getAnchorToFraction());
        expression = new LayoutExpression(left, operation, new Integer(a.getDistance()));
        break;
    }
    return expression;
  }

  /**
   * Returns the first stored Anchor whose target edge equals targetloc, or null. Only Anchor
   * instances are searched, so preferred and dimension anchors never match. getLayoutEquations
   * calls it for the center or proportion anchor whose flag the first pass set.
   */
  Anchor getAnchorFor(int targetloc) {
    anchors = getAnchors();
    if (anchors != null) {
      Enumeration enu = anchors.elements();
      while (enu.hasMoreElements()) {
        AnchorRoot anchor = (AnchorRoot)enu.nextElement();
        if (anchor instanceof Anchor) {
          Anchor ra = (Anchor)anchor;
          if (ra.getTargetEdge() == targetloc) {
            return ra;
          }
        }
      }
    }
    return null;
  }

  /**
   * Sets both ratios to 1.0, so whichever dimension is fixed or anchored is copied to the other.
   */
  public void beSquare() {
    widthAsFractionOfHeight = new DimensionAnchor(null, 12, 1.0D);
    heightAsFractionOfWidth = new DimensionAnchor(null, 11, 1.0D);
  }

  /**
   * Becomes the preferred-size equation in getLayoutEquations. The overloads add an offset and a
   * scale factor.
   */
  public void usePreferredWidth() {
    addAnchor(new PreferredDimAnchor(11));
  }

  public void usePreferredWidth(int offset) {
    addAnchor(new PreferredDimAnchor(11, offset));
  }

  public void usePreferredWidth(int offset, double scale) {
    addAnchor(new PreferredDimAnchor(11, offset, scale));
  }

  public void usePreferredHeight() {
    addAnchor(new PreferredDimAnchor(12));
  }

  public void usePreferredHeight(int offset) {
    addAnchor(new PreferredDimAnchor(12, offset));
  }

  public void usePreferredHeight(int offset, double scale) {
    addAnchor(new PreferredDimAnchor(12, offset, scale));
  }

  DimensionAnchor getWidthAsFractionOfHeight() {
    return widthAsFractionOfHeight;
  }

  DimensionAnchor getHeightAsFractionOfWidth() {
    return heightAsFractionOfWidth;
  }

  public boolean hasFixedX() {
    return fixedX != null;
  }

  public boolean hasFixedY() {
    return fixedY != null;
  }

  public boolean hasFixedWidth() {
    return fixedWidth != null;
  }

  public boolean hasFixedHeight() {
    return fixedHeight != null;
  }

  /**
   * Returns 0 when unset; use hasFixedX to tell that apart from a fixed 0.
   */
  public int getFixedX() {
    return fixedX != null ? fixedX.intValue() : 0;
  }

  public int getFixedY() {
    return fixedY != null ? fixedY.intValue() : 0;
  }

  public int getFixedWidth() {
    return fixedWidth != null ? fixedWidth.intValue() : 0;
  }

  public int getFixedHeight() {
    return fixedHeight != null ? fixedHeight.intValue() : 0;
  }

  /**
   * Class name, then each fixed value that is set, then each stored anchor's own text, for example
   * com.sysario.layout.CoreLayoutConstraint, [X = 10], [Width = 50].
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(getClass().getName());
    if (hasFixedX()) {
      buffer.append(", [X = " + getFixedX() + "]");
    }
    if (hasFixedY()) {
      buffer.append(", [Y = " + getFixedY() + "]");
    }
    if (hasFixedWidth()) {
      buffer.append(", [Width = " + getFixedWidth() + "]");
    }
    if (hasFixedHeight()) {
      buffer.append(", [Height = " + getFixedHeight() + "]");
    }
    Vector anchorlist = getAnchors();
    if (anchorlist != null) {
      int size = anchorlist.size();
      for (int i = 0; i < size; i++) {
        Object obj = anchorlist.elementAt(i);
        buffer.append(", [" + obj.toString() + "]");
      }

    }
    return buffer.toString();
  }
}
