/*
 * JPanel that paints one BufferedImage at its top-left corner and sizes itself to that image. Both
 * setImage overloads read the image with ImageIO into the shared field and then set the preferred
 * size from getImageSize. paintComponent draws whatever the field holds at that moment.
 */
package com.talvetro.gui.images;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class BackgroundImage_Panel extends JPanel {

    /**
     * Null until a read succeeds; an IOException leaves the previous image in place, while a null
     * result from ImageIO replaces it.
     */
    private BufferedImage mImage;

    public BackgroundImage_Panel() {
        super();
    }

    /**
     * Reads from the file system; unlike the URL overload, it does not call revalidate or repaint
     * itself.
     */
    public final void setImage(String filepath) {
        try {
            this.mImage = ImageIO.read(new File(filepath));
        } catch (IOException ex) {
            Logger.getLogger(ImageComponent.class.getName()).log(Level.SEVERE, null, ex);
        }
        this.setPreferredSize(getImageSize());
    }

    public final void setImage(URL filepath) {
        try {
            // A null URL makes ImageIO throw IllegalArgumentException, which is not caught here; a
            // format with no registered reader yields null and so a 0x0 size.
            this.mImage = ImageIO.read(filepath);
        } catch (IOException ex) {
            Logger.getLogger(ImageComponent.class.getName()).log(Level.SEVERE, null, ex);
        }
        this.setPreferredSize(getImageSize());
        // Revalidate lets the parent lay out again for the new preferred size; repaint draws the
        // new image.
        this.revalidate();
        this.repaint();
    }

    public BufferedImage getImage() {
        return this.mImage;
    }

    public final Dimension getImageSize() {
        // Example: a 110x43 image yields Dimension(110, 43); with no image loaded the result is
        // 0x0 rather than an exception.
        if (this.mImage == null) {
            return new Dimension(0, 0);
        } else {
            return new Dimension(this.mImage.getWidth(), this.mImage.getHeight());
        }
    }

    /*
     * Overrides javax.swing.JComponent.paintComponent(Graphics)
     * to draw the background image at the top-left corner.
     */
    @Override
    public void paintComponent(Graphics g) {
        g.drawImage(this.mImage, 0, 0, null); // see javadoc for more info on the parameters
    }

}
