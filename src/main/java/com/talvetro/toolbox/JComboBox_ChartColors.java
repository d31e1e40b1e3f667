/*
 * A combo box offering every Chart_Enum.ChartColors constant, drawn as a blank swatch filled with
 * that constant's color. Selecting a color also paints the box's own background with it. The
 * renderer finds each color by list index, so it depends on the model holding values() in
 * declaration order.
 */
package com.talvetro.toolbox;

import com.talvetro.chart.Chart_Enum;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class JComboBox_ChartColors extends JComboBox<Chart_Enum.ChartColors>{

    public  JComboBox_ChartColors(){
        super();
        // The model holds the constants in values() order, which the renderer's index lookup
        // relies on.
        setModel(new DefaultComboBoxModel<>(Chart_Enum.ChartColors.values()));
        setRenderer(new ChartColorCellRenderer());
        setPreferredSize(new Dimension(45, 30));
    }

    /**
     * One label is reused for every cell; it is opaque so that its background fill is actually
     * painted.
     */
    private final class ChartColorCellRenderer extends JLabel implements ListCellRenderer {

        public ChartColorCellRenderer() {
            setOpaque(true);
        }

        @Override
        public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            Chart_Enum.ChartColors color = (Chart_Enum.ChartColors) value;
            int selectedIndex = index;

            // Swing passes index -1 when painting the closed box's display area; the label is then
            // returned unchanged, keeping the background and border from the previous call.
            if (selectedIndex != - 1) {
                // The color is taken from values()[index] rather than from value, which is correct
                // only while the model order matches values().
                setBackground(Chart_Enum.ChartColors.values()[selectedIndex].getColor());
                setForeground(Color.black);

                if (isSelected) {
                    setBorder(BorderFactory.createEtchedBorder());
                }else {
                    setBorder(null);
                }

                // A single space leaves the swatch without visible text.
                setText(" ");
            }

            return this;
        }
    }

    @Override
    public void setSelectedItem(Object obj){
        super.setSelectedItem(obj);

        if (obj instanceof Chart_Enum.ChartColors){
            Chart_Enum.ChartColors color = (Chart_Enum.ChartColors) obj;

            // Objects that are not ChartColors are still selected, but the background is left as
            // it was.
            setBackground(color.getColor());
        }
    }
}
