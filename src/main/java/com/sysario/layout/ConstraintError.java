/*
 * Records a constraint problem as a message plus the optional component and constraint it
 * concerns. The layout's checkLayout fills in the target and constraint through the
 * package-private setters after a constraint's selfValidate returns an error.
 */
package com.sysario.layout;

import java.awt.Component;

public class ConstraintError {
    private String msg;
    private Component target;
    private LayoutConstraint constraint;

    public ConstraintError () {
        msg = "Error";
    }

    public ConstraintError (String msg) {
        this.msg = msg;
    }

    public ConstraintError (Component target, LayoutConstraint constraint,
                           String s) {
        msg = s;
        this.target = target;
        this.constraint = constraint;
    }

    /**
     * The constraint is never included in the text. The target's class name and toString are
     * appended only when a target is set, so the no-argument form prints just "Error: ".
     */
    public String toString () {
        String m = msg + ": ";
        if (target != null) {
            m += "Target is instance of " + target.getClass().getName() +
                " (" + target.toString() + ").  ";
        }
        return m;
    }

    void setTarget (Component target) {
        this.target = target;
    }

    public Component getTarget () {
        return target;
    }

    void setConstraint (LayoutConstraint constraint) {
        this.constraint = constraint;
    }

    public LayoutConstraint getConstraint () {
        return constraint;
    }

    public String getMsg () {
        return msg;
    }
}
