package com.talvetro.gui.images;

import java.net.URL;

/** A component drawing an image at its own size */
public class ImageComponent extends BackgroundImage_Panel {

    public ImageComponent(URL url) {
        setOpaque(false);
        setImage(url);
    }
}
