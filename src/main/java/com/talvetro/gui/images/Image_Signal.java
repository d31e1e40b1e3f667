/*
 * Signal-strength indicator panel that swaps the image of a single ImageComponent according to a
 * strength value. The constructor adds the component once at the origin of an absolute layout, and
 * each later setSignalStrength call only changes the image it shows. The component therefore has
 * to exist before the first setSignalStrength call, which the field initializer guarantees.
 */
package com.talvetro.gui.images;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Image_Signal extends JPanel {

    /**
     * Holds the last value passed to setSignalStrength, including values above 1 or below 0.
     */
    private double mSignalStrength;
    private ImageComponent mImageComponent = new ImageComponent(getClass().getResource(
            "/com/talvetro/resources/images/signal_grey_26x20.png"));

    public Image_Signal() {
        super();
        
        this.setPreferredSize(new java.awt.Dimension(26, 20));
        this.setLayout(new AbsoluteLayout());
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
        // Zero falls in the first band, so the indicator starts grey.
        setSignalStrength(0.0);
    }

    /**
     * Upper bounds are inclusive: values at or below 0 show grey, up to 0.3 red, up to 0.7 orange,
     * and anything higher green. For example, 0.3 gives red, 0.31 orange, and 1.5 green.
     */
    public final void setSignalStrength(double signalStrength) {
        this.mSignalStrength = signalStrength;
        if (this.mSignalStrength <= 0) {
            this.mImageComponent.setImage(getClass().getResource(
                    "/com/talvetro/resources/images/signal_grey_26x20.png"));
        } else if (0.0 < this.mSignalStrength && this.mSignalStrength <= 0.3) {
            this.mImageComponent.setImage(getClass().getResource(
                    "/com/talvetro/resources/images/signal_red_26x20.png"));
        } else if (0.3 < this.mSignalStrength && this.mSignalStrength <= 0.7) {
            this.mImageComponent.setImage(getClass().getResource(
                    "/com/talvetro/resources/images/signal_orange_26x20.png"));
        } else {
            this.mImageComponent.setImage(getClass().getResource(
                    "/com/talvetro/resources/images/signal_green_26x20.png"));
        }
    }

}
