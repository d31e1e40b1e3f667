/*
 * Battery indicator panel that swaps the image of a single ImageComponent according to an integer
 * charge level. The constructor adds the component once at the origin of an absolute layout, and
 * each later setBatteryLevel call only changes the image it shows. The component therefore has to
 * exist before setBatteryLevel runs, which the field initializer guarantees.
 */
package com.talvetro.gui.images;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Image_Battery extends JPanel {

    /**
     * Holds the last level passed to setBatteryLevel, including values outside 0 to 4.
     */
    private int mBatteryChargeLevel;
    /**
     * Starts with the grey image, which is also what an unknown level shows.
     */
    private ImageComponent mImageComponent = new ImageComponent(getClass().getResource(
            "/com/talvetro/resources/images/batt_grey_20x21.png"));

    public Image_Battery() {
        super();
        
        this.mBatteryChargeLevel = 0;
        this.setPreferredSize(new java.awt.Dimension(21, 20));
        this.setLayout(new AbsoluteLayout());
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
        // -1 matches no case, so the indicator starts grey and the stored level ends as -1.
        setBatteryLevel(-1);
    }

    /**
     * Levels 0 to 4 choose red, orange, orange, yellow and green; any other value, such as -1 or
     * 5, falls to grey.
     */
    public final void setBatteryLevel(int batteryLevel) {
        this.mBatteryChargeLevel = batteryLevel;
        switch (this.mBatteryChargeLevel) {
            case 0:     // color: red
                this.mImageComponent.setImage(getClass().getResource(
                        "/com/talvetro/resources/images/batt_red_20x21.png"));
                break;

            case 1:     // color: orange
            // Falls through from case 1, so both 1 and 2 show the orange image.
            case 2:
                this.mImageComponent.setImage(getClass().getResource(
                        "/com/talvetro/resources/images/batt_orange_20x21.png"));
                break;

            case 3:     // color: yellow
                this.mImageComponent.setImage(getClass().getResource(
                        "/com/talvetro/resources/images/batt_yellow_20x21.png"));
                break;

            case 4:     // color: green
                this.mImageComponent.setImage(getClass().getResource(
                        "/com/talvetro/resources/images/batt_green_20x21.png"));
                break;

            default:    // unknown level, color: grey
                this.mImageComponent.setImage(getClass().getResource(
                        "/com/talvetro/resources/images/batt_grey_20x21.png"));
                break;
        }
    }

}
