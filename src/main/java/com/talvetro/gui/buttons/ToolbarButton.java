/*
 * Builds a clickable toolbar panel that shows one icon image from a list of resource file names,
 * with a parallel list used while the panel is disabled. The constructors store the lists, size
 * and gap, then initialize sets up layout, hover and press handling and the enabled listener, and
 * loads the first enabled image. Both showImage and a change of the enabled property pick the
 * image through the shared current index. A press followed by a release while the pointer is still
 * inside notifies every registered ToolbarButtonListener.
 */
package com.talvetro.gui.buttons;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.gui.images.ImageComponent;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Toolbar button displaying its icon with an ImageComponent
 * 
 */
public abstract class ToolbarButton extends JPanel {
    
    /**
     * Rebuilt on every loadImage call, and only the latest one sits in the panel.
     */
    private ImageComponent mImageComponent;
    /**
     * Panel preferred size; constructors without a Dimension keep this 30 by 30 default.
     */
    private Dimension mSize = new Dimension(30,30);
    /**
     * Offset in pixels of the icon from the panel's top-left corner, also the default when no gap
     * is passed.
     */
    private int mGap = 3;
    /**
     * Notified in registration order, and a listener added twice is called twice.
     */
    private List<ToolbarButtonListener> mMouseListener_list = new ArrayList<>();
    
    // To allow to switch between images when fired enabled true / false
    private String[] mFileName_list_enabledButton;
    /**
     * Stays null when only an enabled image is given, so disabling keeps the image already shown.
     */
    private String[] mFileName_list_disabledButton;
    /**
     * Shared by both lists, so toggling enabled swaps to the image at the same position in the
     * other list.
     */
    private int mCurrentImageIndex = 0;
    
    
    
    public ToolbarButton(String[] fileName_list_enabledButton, String[] fileName_list_disabledButton, Dimension icone_dimension, int gap) {
        // Switch between two images depending enabled state
        mFileName_list_enabledButton = fileName_list_enabledButton;        
        mFileName_list_disabledButton = fileName_list_disabledButton;
        // Custom icon size and gap
        mSize = icone_dimension;
        mGap = gap;
        initialize();
    }
    
    
    public ToolbarButton(String[] fileName_list_enabledButton, String[] fileName_list_disabledButton) {        
        // Switch between two images depending enabled state
        mFileName_list_enabledButton = fileName_list_enabledButton;        
        mFileName_list_disabledButton = fileName_list_disabledButton;
        initialize();
    }
    
    
    /**
     * Each name is wrapped in a one-element array, so showImage falls back to index 0 for any
     * index of 1 or more.
     */
    public ToolbarButton(String fileName_enabledButton, String fileName_disabledButton, Dimension icone_dimension, int gap) {        
        // Switch between two images depending enabled state
        mFileName_list_enabledButton = new String[1];        
        mFileName_list_disabledButton = new String[1];
        mFileName_list_enabledButton[0] = fileName_enabledButton;        
        mFileName_list_disabledButton[0] = fileName_disabledButton;
        // Custom icon size and gap
        mSize = icone_dimension;
        mGap = gap;
        initialize();
    }
    
    
    public ToolbarButton(String fileName_enabledButton, String fileName_disabledButton) {          
        // Switch between two images depending enabled state
        mFileName_list_enabledButton = new String[1];        
        mFileName_list_disabledButton = new String[1];
        mFileName_list_enabledButton[0] = fileName_enabledButton;        
        mFileName_list_disabledButton[0] = fileName_disabledButton;
        initialize();
    }
    
    
    public ToolbarButton(String fileName_enabledButton, Dimension icone_dimension, int gap) {
        // Display the enabled button for all states
        mFileName_list_enabledButton = new String[1];        
        mFileName_list_enabledButton[0] = fileName_enabledButton;
        // Custom icon size and gap
        mSize = icone_dimension;
        mGap = gap;
        initialize();
    }
    
    
    public ToolbarButton(String fileName_enabledButton) {                
        // Display the enabled button for all states
        mFileName_list_enabledButton = new String[1];        
        mFileName_list_enabledButton[0] = fileName_enabledButton;
        initialize();
    }
        
        
    /**
     * Order matters: initLayout sets 30 by 30, then setPreferredSize(mSize) overrides it so a
     * custom Dimension wins. The panel starts transparent, so its background only shows once the
     * mouse enters.
     */
    private void initialize() {
        initLayout();
        setPreferredSize(mSize);
        setOpaque(false);       
        setBackground(GUI_Configuration.COLOR_GREY_MEDIUM);                      
        addMouseHandler();
        addEnabledListener();       
        // Load image if exist
        if (mFileName_list_enabledButton.length > 0) {
            // The first enabled image is loaded directly, since a new panel starts enabled.
            loadImage(mFileName_list_enabledButton[0]);
        }
    }
    
    
    private void initLayout() {
        setPreferredSize(new Dimension(30, 30));
        setLayout(new AbsoluteLayout());
    }
    
    
    private void loadImage(String fileName) {
        // Names resolve against the images folder under the resources package on the classpath.
        mImageComponent = new ImageComponent(getClass().getResource("/com/talvetro/resources/images/" + fileName));
        
        // Add the icon
        removeAll();
        // Width and height of -1 let AbsoluteLayout size the icon by its preferred size.
        add(mImageComponent, new AbsoluteConstraints(mGap, mGap, -1, -1));
        revalidate();
        repaint();
    }
    
    
    public void showImage(int index) {
        if (this.isEnabled() && mFileName_list_enabledButton.length > 0) {
            // Show the desired index if exists
            mCurrentImageIndex = index < mFileName_list_enabledButton.length ? index : 0;
            loadImage(mFileName_list_enabledButton[mCurrentImageIndex]);
        } else if (mFileName_list_disabledButton != null && !this.isEnabled() && mFileName_list_disabledButton.length > 0) {
            // Show the desired index if exists
            mCurrentImageIndex = index < mFileName_list_disabledButton.length ? index : 0;
            // When there is no disabled list nothing is loaded, so a disabled single-image button
            // keeps its enabled icon.
            loadImage(mFileName_list_disabledButton[mCurrentImageIndex]);
        }        
    }
    
    
    private void addEnabledListener() {
        // Runs after setEnabled has changed the value, so showImage sees the new state and picks
        // the matching list.
        addPropertyChangeListener("enabled", propertyChangeEvent -> showImage(mCurrentImageIndex));
    }
    
    

    private void addMouseHandler() {
        addMouseListener(new MouseListener() {
            
            // Swing sends the release to the pressed component even after the pointer has left, so
            // this flag cancels a click released outside.
            private boolean mouseInside = false;
           
            @Override
            public final void mouseClicked(MouseEvent e) {
            }

            @Override
            public final void mousePressed(MouseEvent e) {
                if (ToolbarButton.this.isEnabled()) {
                    // Only visible while opaque, which mouseEntered turns on for an enabled
                    // button.
                    ToolbarButton.this.setBackground(GUI_Configuration.COLOR_GREY_HALFDARK);
                }
            }

            @Override
            public final void mouseReleased(MouseEvent e) {
                if (mouseInside & ToolbarButton.this.isEnabled()) {
                    // Restores the hover colour, ending the pressed look before the listeners run.
                    ToolbarButton.this.setBackground(GUI_Configuration.COLOR_GREY_MEDIUM);
                    // Fire listeners
                    if (! mMouseListener_list.isEmpty()) {
                        for (ToolbarButtonListener listener : mMouseListener_list) {
                            listener.mouseReleased();
                        }
                    }
                }
            }

            @Override
            public final void mouseEntered(MouseEvent e) {
                mouseInside = true;
                if (ToolbarButton.this.isEnabled()) {
                    // Becoming opaque lets the background paint, giving a highlight with a
                    // one-pixel light border.
                    ToolbarButton.this.setOpaque(true);
                    ToolbarButton.this.setBorder(BorderFactory.createLineBorder(GUI_Configuration.COLOR_GREY_LIGHT_MEDIUM, 1));
                    ToolbarButton.this.repaint();
                }
            }

            @Override
            public final void mouseExited(MouseEvent e) {
                mouseInside = false;
                // Resets whatever the enabled state, so a button disabled while hovered still
                // loses its highlight.
                ToolbarButton.this.setOpaque(false);
                ToolbarButton.this.setBorder(BorderFactory.createEmptyBorder());
                ToolbarButton.this.setBackground(GUI_Configuration.COLOR_GREY_MEDIUM);
                ToolbarButton.this.repaint();
            }
        });
    }
    
    
    
    /**
     * Overloads Swing's addMouseListener by parameter type; the anonymous MouseListener in
     * addMouseHandler still goes to Swing's method.
     */
    public void addMouseListener(ToolbarButtonListener listener) {
        mMouseListener_list.add(listener);
    }
    
    
    // Interfaces
    
    public interface ToolbarButtonListener {
        
        /**
         * Called with no arguments after a completed click on an enabled button.
         */
        public void mouseReleased();
    }

}
