/*
 * A panel holding two ArrowButtons, one above the other, that starts at 20x30 with each button
 * 20x15. Callers reach the buttons through the getters. highlightBorder turns a 2-pixel line
 * border on or off and then resizes both buttons to match. Each button gets the panel's width and
 * half its height, reduced by 4 and 2 pixels while the border is shown. Each resize also calls
 * updatePosition and repaint on both buttons.
 */
package com.talvetro.gui.buttons;

import com.talvetro.application.GUI_Configuration;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class Spinner extends JPanel {
    
    private ArrowButton mArrowButton_Up = new ArrowButton();
    private ArrowButton mArrowButton_Down = new ArrowButton();
    

    public Spinner() {
        initComponents();
    }
    
    
    /**
     * Adjust buttons sizes, normally use the getPreferredSize() method of current spinner width its own height
     * @param width Buttons will be that much large
     * @param height Half of it, because there is two buttons
     */
    public void adjustButtonsSizes(int width, int height) {
        // Both buttons get the same size, so the height passed in is for one button, not for the
        // whole spinner.
        mArrowButton_Up.setPreferredSize(new Dimension(width, height));
        mArrowButton_Down.setPreferredSize(new Dimension(width, height));
        mArrowButton_Up.updatePosition();
        mArrowButton_Down.updatePosition();
        mArrowButton_Up.repaint();
        mArrowButton_Down.repaint();
    }  
    
    
    /**
     * Adjust buttons sizes to spinner size
     */
    public void adjustButtonsSizesToSpinnerSize() {
        // With the default 20x30 panel this gives two 20x15 buttons, the same size initComponents
        // sets.
        adjustButtonsSizes(getPreferredSize().width, getPreferredSize().height / 2);
    }
    
    
    /**
     * Adjust buttons sizes to spinner size when highlighted
     */
    public void adjustButtonsSizesToSpinnerSizeWhenHighlighted() {
        // The 2-pixel border takes 2 pixels from each side: width loses 4, and total height loses
        // 4, which is 2 per button. For example, 20x30 gives two 16x13 buttons.
        adjustButtonsSizes(getPreferredSize().width - 4, (getPreferredSize().height / 2) - 2);
    }   
    
    
    public ArrowButton getArrowButton_Down() {
        return mArrowButton_Down;
    }
    
    
    public ArrowButton getArrowButton_Up() {
        return mArrowButton_Up;
    }
    
    
    /**
     * Highlight spinner border then adjust ArrowButton to match spinner border
     * @param highlight True: highlight border / False: remove border
     */
    public void highlightBorder(boolean highlight) {
        if (highlight) {            
            // The button sizes come from the panel's preferred size, not its border insets, so the
            // fixed subtraction above is what keeps them inside the border.
            this.setBorder(BorderFactory.createLineBorder(GUI_Configuration.COLOR_HIGHLIGHTED_BORDER, 2));
            adjustButtonsSizesToSpinnerSizeWhenHighlighted();
        } else {
            this.setBorder(null);
            adjustButtonsSizesToSpinnerSize();
        }       
    }
    
    
    private void initComponents() {

        //======== this ========
        setPreferredSize(new Dimension(20, 30));
        // The gaps are zero so the buttons touch. Each button is as wide as the panel, so
        // FlowLayout puts them on separate rows.
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        //---- mArrowButton_Up ----
        mArrowButton_Up.setArrowHeight(5);
        mArrowButton_Up.setPreferredSize(new Dimension(20, 15));
        // The layout holds only a gap (minimum 0, preferred 20, maximum Short.MAX_VALUE) and no
        // child components.
        GroupLayout mArrowButton_UpLayout = new GroupLayout(mArrowButton_Up);
        mArrowButton_Up.setLayout(mArrowButton_UpLayout);
        mArrowButton_UpLayout.setHorizontalGroup(
            mArrowButton_UpLayout.createParallelGroup()
                .addGap(0, 20, Short.MAX_VALUE)
        );
        mArrowButton_UpLayout.setVerticalGroup(
            mArrowButton_UpLayout.createParallelGroup()
                .addGap(0, 15, Short.MAX_VALUE)
        );
        // The order of the add calls sets the row order, so the up button sits above the down
        // button.
        add(mArrowButton_Up);

        //---- mArrowButton_Down ----
        mArrowButton_Down.setArrowDirection(5);
        mArrowButton_Down.setArrowHeight(5);
        mArrowButton_Down.setPreferredSize(new Dimension(20, 15));
        GroupLayout mArrowButton_DownLayout = new GroupLayout(mArrowButton_Down);
        mArrowButton_Down.setLayout(mArrowButton_DownLayout);
        mArrowButton_DownLayout.setHorizontalGroup(
            mArrowButton_DownLayout.createParallelGroup()
                .addGap(0, 20, Short.MAX_VALUE)
        );
        mArrowButton_DownLayout.setVerticalGroup(
            mArrowButton_DownLayout.createParallelGroup()
                .addGap(0, 15, Short.MAX_VALUE)
        );
        add(mArrowButton_Down);
    }

}
