/*
 * Groups the chart enums: a palette of named colors that can also be picked by position, a
 * two-state acquisition flag, and multi-chart layouts that give how many charts a layout holds and
 * where its largest chart sits.
 */
package com.talvetro.chart;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.gui.GUI;

import java.awt.Color;

public class Chart_Enum {


    /**
     * toString returns the display name, and each color comes from a GUI_Configuration constant.
     */
    public enum ChartColors {

        BLUE                 ("Blue", GUI_Configuration.COLOR_BLUE_LOGO),
        ORANGE               ("Orange", GUI_Configuration.COLOR_ORANGE),
        GREEN                ("Green", GUI_Configuration.COLOR_GREEN),
        RED                  ("Red", GUI_Configuration.COLOR_RED_CHART),
        VIOLET               ("Violet", GUI_Configuration.COLOR_VIOLET_BLUE),
        MAUVE                ("Mauve", GUI_Configuration.COLOR_MAUVE),
        YELLOW               ("Yellow", GUI_Configuration.COLOR_YELLOW),
        GREY                 ("Grey", GUI_Configuration.COLOR_GREY_LIGHT),
        BLUE_LIGHT           ("Blue light", GUI_Configuration.COLOR_BLUE_CHART),
        ORANGE_LIGHT         ("Orange light", GUI_Configuration.COLOR_ORANGE_LIGHT),
        VIOLET_LIGHT         ("Violet light", GUI_Configuration.COLOR_VIOLET),
        MAUVE_LIGHT          ("Mauve light", GUI_Configuration.COLOR_MAUVE_LIGHT);

        private String mName;
        private Color mColor;

        ChartColors(String name, Color color) {
            mName = name;
            mColor = color;
        }

        @Override public final String toString() {
            return mName;
        }
        public final Color getColor() {
            return mColor;
        }
        /**
         * Picks a palette entry by its position; with twelve entries, index 3 gives RED's color,
         * and any index of 12 or more falls back to BLUE's color.
         */
        static public Color getColor(int color_index) {
            if (color_index < values().length) {
                return values()[color_index].getColor();
            }
            else return BLUE.getColor();
        }

    }

    public enum AcquisitionState {
        STARTED,
        STOPPED
    }


    /**
     * C1, both two-chart layouts and C4 carry NOT_DEFINED as the biggest-chart position, while
     * each three-chart layout names the side that holds the biggest chart.
     */
    public enum MultiChart_Layout {

        C1                   (1, GUI.ComponentPosition.NOT_DEFINED ),
        C2_VERTICAL          (2, GUI.ComponentPosition.NOT_DEFINED ),
        C2_HORIZONTAL        (2, GUI.ComponentPosition.NOT_DEFINED ),
        C3_VERTICAL_TOP      (3, GUI.ComponentPosition.TOP         ),
        C3_VERTICAL_BOTTOM   (3, GUI.ComponentPosition.BOTTOM      ),
        C3_HORIZONTAL_LEFT   (3, GUI.ComponentPosition.LEFT        ),
        C3_HORIZONTAL_RIGHT  (3, GUI.ComponentPosition.RIGHT       ),
        C4                   (4, GUI.ComponentPosition.NOT_DEFINED );

        private final int mCharts_qty;
        private final GUI.ComponentPosition mBiggestChartPosition;

        MultiChart_Layout(int charts_qty, GUI.ComponentPosition biggestChartPosition) {
            mCharts_qty = charts_qty;
            mBiggestChartPosition = biggestChartPosition;
        }

        public final int getChartsQty() {
            return mCharts_qty;
        }
        public final GUI.ComponentPosition getBiggestChartPosition() {
            return mBiggestChartPosition;
        }
        /**
         * Counts the constants declared before this one, which gives the same value as ordinal();
         * C2_HORIZONTAL yields 2 and C4 yields 7.
         */
        public final int getIndex() { //rank 0
            int index = 0;
            for (MultiChart_Layout item : values()) {
                if (this == item)
                    break;
                index++;
            }
            return index;
        }
    }

}
