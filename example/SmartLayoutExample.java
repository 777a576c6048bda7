/*
 * Builds an AWT window whose components are placed by SmartLayout, each with its own
 * LayoutConstraint passed to frame.add. Constraints refer to components added earlier: the rows
 * hang below the title or the label above, and OK copies Cancel's top and size. Layout sizes are
 * set before pack() so the window opens at the preferred size, and checkLayout() then reports any
 * constraint errors.
 */
import com.sysario.layout.LayoutConstraint;
import com.sysario.layout.SmartLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** A small form laid out by SmartLayout: a centered title, two labelled
    fields that stretch to the right edge, OK and Cancel at the bottom right. */
public class SmartLayoutExample {

    public static void main (String [] args) {
        final Frame frame = new Frame ("SmartLayout example");
        SmartLayout layout = new SmartLayout ();
        frame.setLayout (layout);

        Label title = new Label ("Sign up");
        LayoutConstraint c = new LayoutConstraint ();
        // Centered across the container, 10 below its top inner edge, at the label's own preferred
        // size.
        c.centerHorizontally ();
        c.anchorToContainerTop (10);
        c.usePreferredWidth ();
        c.usePreferredHeight ();
        frame.add (title, c);

        Label nameLabel = new Label ("Name:");
        TextField name = new TextField ();
        addRow (frame, nameLabel, name, title);
        // The e-mail row hangs 10 below the name label, so the rows stack one under another.
        addRow (frame, new Label ("E-mail:"), new TextField (), nameLabel);

        Button cancel = new Button ("Cancel");
        c = new LayoutConstraint ();
        c.anchorToContainerRight (10);
        c.anchorToContainerBottom (10);
        c.setFixedWidth (80);
        c.usePreferredHeight ();
        frame.add (cancel, c);

        Button ok = new Button ("OK");
        c = new LayoutConstraint ();
        // Cancel is added first, so OK can sit 10 to its left and copy its top, width and height.
        c.anchorToLeftOf (cancel, 10);
        c.sameTopAs (cancel);
        c.sameWidthAs (cancel);
        c.sameHeightAs (cancel);
        frame.add (ok, c);

        // pack() sizes the window from the preferred size plus the frame's insets; a window made
        // smaller than the minimum is raised back to it when laid out.
        layout.setPreferredLayoutSize (360, 170);
        layout.setMinimumLayoutSize (260, 170);
        frame.addWindowListener (new WindowAdapter () {
            public void windowClosing (WindowEvent e) {
                frame.dispose ();
            }
        });
        frame.pack ();
        frame.setVisible (true);
        // Prints null when no constraint has an error.
        System.out.println ("checkLayout(): " + layout.checkLayout ());
    }

    /** A label of fixed width below the row above, and a field to its right
        that stretches to the container's right edge. */
    static void addRow (Frame frame, Label label, TextField field, Label above) {
        LayoutConstraint c = new LayoutConstraint ();
        c.anchorToContainerLeft (10);
        c.anchorToBottomOf (above, 10);
        c.setFixedWidth (70);
        c.usePreferredHeight ();
        frame.add (label, c);
        c = new LayoutConstraint ();
        // The field runs from 5 right of the label to 10 from the container's right, and shares
        // the label's top so both line up.
        c.anchorToRightOf (label, 5);
        c.anchorToContainerRight (10);
        c.sameTopAs (label);
        c.usePreferredHeight ();
        frame.add (field, c);
    }
}
