/*
 * Builds a compact row panel: a right-aligned minimum label, a SliderBar track and a maximum
 * label, placed left to right with no gaps. The constructor fixes colors and sizes, then records
 * the bar's preferred size. Callers reach the three parts through the getters. highlightBorder
 * toggles a 2-pixel line border and narrows the bar by the 4 pixels that border takes across both
 * sides.
 */
package com.talvetro.gui;

import com.talvetro.application.GUI_Configuration;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Label + slider bar
 */
public class Slider extends JPanel {
    /**
     * Preferred width of the bar as set in the constructor, kept so highlightBorder can restore it
     * after narrowing the bar.
     */
    private final int mSlider_width;
    private final int mSlider_height;
    private javax.swing.JLabel jLabel_maxValue;
    private javax.swing.JLabel jLabel_minValue;
    private SliderBar jSlider_AnalogValue;

    public Slider() {
        
        this.jLabel_minValue = new javax.swing.JLabel();

        this.jSlider_AnalogValue = new SliderBar();
        
        this.jLabel_maxValue = new javax.swing.JLabel();

        setBackground(GUI_Configuration.COLOR_GREY_DARK);

        setPreferredSize(new Dimension(210, 26));

        // Zero gaps, so the three parts need 50 + 110 + 50 = 210 pixels, the panel's preferred
        // width.
        setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 0, 0));

        jLabel_minValue.setFont(new java.awt.Font("SansSerif", 0, 10)); // NOI18N
        jLabel_minValue.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_minValue.setHorizontalAlignment(SwingConstants.RIGHT);
        // Placeholder value shown until a caller sets the label through getLabel_minValue.
        jLabel_minValue.setText("-999999"); // NOI18N
        jLabel_minValue.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5));
        jLabel_minValue.setPreferredSize(new Dimension(50, 25));
        add(jLabel_minValue);

        jSlider_AnalogValue.setCursorDiameter(14);
        jSlider_AnalogValue.setPreferredSize(new Dimension(110, 20));
        jSlider_AnalogValue.setShowTicks(true);
        jSlider_AnalogValue.setTrackHeight(4);
        
        // One gap of 110 by 20, stretchable up to Short.MAX_VALUE, matching the bar's preferred
        // size set above.
        GroupLayout layout = new GroupLayout(this.jSlider_AnalogValue);
        jSlider_AnalogValue.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 110, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );
        
        add(jSlider_AnalogValue);

        jLabel_maxValue.setFont(new java.awt.Font("SansSerif", 0, 10)); // NOI18N
        jLabel_maxValue.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_maxValue.setText("999999"); // NOI18N
        jLabel_maxValue.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5));
        jLabel_maxValue.setPreferredSize(new Dimension(50, 25));
        add(jLabel_maxValue);
        
        /* Preferred size of slider */
        this.mSlider_width = this.jSlider_AnalogValue.getPreferredSize().width;
        this.mSlider_height = this.jSlider_AnalogValue.getPreferredSize().height;
        
    }

    public SliderBar getSlider_AnalogValue() {
        return this.jSlider_AnalogValue;
    }

    public JLabel getLabel_maxValue() {
        return this.jLabel_maxValue;
    }

    public JLabel getLabel_minValue() {
        return jLabel_minValue;
    }
    
    public void highlightBorder(boolean highlight) {
        if (highlight) {
            this.setBorder(BorderFactory.createLineBorder(GUI_Configuration.COLOR_HIGHLIGHTED_BORDER, 2));
            // Example: 110 - 4 = 106 pixels wide, with the height unchanged.
            this.jSlider_AnalogValue.setPreferredSize(new Dimension(this.mSlider_width-4, this.mSlider_height));
        } else {
            // A null border removes the highlight, and the bar goes back to its full recorded
            // width.
            this.setBorder(null);
            this.jSlider_AnalogValue.setPreferredSize(new Dimension(this.mSlider_width, this.mSlider_height));
        }
    }


}
